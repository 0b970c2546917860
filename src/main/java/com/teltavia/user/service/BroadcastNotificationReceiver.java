/*
 * Receives broadcasts and only prints a marker line; the intent and its extras are ignored.
 */
package com.teltavia.user.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("********* Notification Receive");

    }
}
