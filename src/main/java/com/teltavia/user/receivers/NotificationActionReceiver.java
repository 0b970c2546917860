/*
 * Listens for broadcasts and, only when the action is YES_DELIVERED, prints a fixed marker string
 * to standard output; every other action is ignored.
 */
package com.teltavia.user.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent){
        if("YES_DELIVERED".equals(intent.getAction())){
            System.out.print("*******************/");
        }
    }
}
