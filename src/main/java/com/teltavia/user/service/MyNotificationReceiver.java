/*
 * Copies a delivered-service status from a broadcast into shared preferences. It reads the
 * Notification under "objNotification", the same extra key MyNotificationService puts on its
 * ordered broadcast, and only the delivered type updates the stored status.
 */
package com.teltavia.user.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.SharedPrefrences;

public class MyNotificationReceiver extends BroadcastReceiver {
    public MyNotificationReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra gives null and a wrong type a ClassCastException; both end in the catch,
        // which prints and stores nothing.
        try{
            Notification info = (Notification)intent.getSerializableExtra("objNotification");
            SharedPrefrences sharedPrefrences = new SharedPrefrences(context);
            // type NOTIFICATION_SERVICE_STATUS_IS_DELIVERED: delivered service
            if(info.getIntNotificationType()== Constant.NOTIFICATION_SERVICE_STATUS_IS_DELIVERED){
                sharedPrefrences.setPrefServiceDeliveredStatus(info.getIntIsDeliveredStatus());
            }

        }
        catch(Exception e){
            System.out.println(" ---- "+e);
        }
    }
}
