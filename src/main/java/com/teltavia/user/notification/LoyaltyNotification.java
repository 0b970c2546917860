/*
 * Records a loyalty points message and alerts the user about it. onMessageReceived first stores
 * the reward through saveLoyaltyData. It then posts a plain notification that opens the
 * LoyaltyRewards screen. Last, it sends an ordered broadcast so receivers inside the app learn of
 * the new reward. Each reward takes its id from a counter in SharedPrefrences, which
 * saveLoyaltyData bumps and saves before the database insert.
 */
package com.teltavia.user.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.LoyaltyRewards;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.classes.NotificationLoyaltyRewards;
import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class LoyaltyNotification {
    private static final String TAG = "MessagingService";

    RemoteMessage remoteMessage;
    Context context;

    public LoyaltyNotification(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    public void onMessageReceived() throws ExecutionException, InterruptedException {
        if(remoteMessage.getData().size() > 0){
            Map<String, String> dataValues = remoteMessage.getData();
            System.out.println("***************  " +  dataValues);
            Set  keys= dataValues.keySet();

            // Runs before anything is shown. dblPointsEarn goes through Double.valueOf, which
            // throws on a missing or non-numeric value. Nothing here catches that, so no
            // notification or broadcast follows.
            saveLoyaltyData(dataValues);

            Intent advertiseIntent = new Intent(context, SplashScreen.class);

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String msgTitle = dataValues.get("strTitle");
            String msgString = dataValues.get("strMessage");

            Intent objIntent = new Intent(context, LoyaltyRewards.class);
            // The intent has no extras and targets another activity than the advert classes, so it
            // does not match their PendingIntents despite the shared request code 0. With only
            // FLAG_ONE_SHOT, an existing matching intent is returned unchanged.
            PendingIntent objPendingIntent = PendingIntent.getActivity(context, 0, objIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder objNotificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_app_icon_red)
                    .setContentTitle(msgTitle)
                    .setColor(ContextCompat.getColor(context, R.color.purple))
                    .setContentText(msgString)
                    .setAutoCancel(true)
                    .setContentIntent(objPendingIntent)
                    .setSound(uri);
            NotificationManager objNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("simfi_channel_02", "simfi_user", NotificationManager.IMPORTANCE_HIGH);
                objNotificationManager.createNotificationChannel(channel);
                objNotificationBuilder.setChannelId("simfi_channel_02");
            }

            // Posted with id 0 like the other notification classes, so it replaces any of theirs
            // still shown.
            objNotificationManager.notify(0, objNotificationBuilder.build());

            // Sent after the reward has been handed to addLoyalty and the notification posted.
            sendBroadcast();
        }
    }

    private void sendBroadcast() {
        Intent objIntent = new Intent("com.simfi.receive.loyalty");
        objIntent.setAction("com.simfi.receive.loyalty");
        // A receiver gets this intent only if its filter also lists CATEGORY_DEFAULT, because
        // every category on the intent must match the filter.
        objIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Limits delivery to receivers in this app's own package.
        objIntent.setPackage(context.getPackageName());
        // Ordered delivery runs receivers one at a time by priority, and any of them may abort
        // delivery to the rest.
        context.sendOrderedBroadcast(objIntent, null);
    }

    private void saveLoyaltyData(Map<String, String> dataValues) {
        SharedPrefrences sharedPrefrences = new SharedPrefrences(context);
        // The next id is the stored count plus one: with a stored count of 4, this reward gets id
        // 5 and 5 becomes the new count.
        int intLoyaltyId = sharedPrefrences.getLoyaltyMessageCount() + 1;
        NotificationLoyaltyRewards db = new NotificationLoyaltyRewards(context);
        com.teltavia.user.classes.LoyaltyRewards objLoyaltyRewards = new com.teltavia.user.classes.LoyaltyRewards();
        objLoyaltyRewards.setDblPointsEarn(Double.valueOf(dataValues.get("dblPointsEarn")));
        objLoyaltyRewards.setStrRemark(dataValues.get("strRemark"));
        objLoyaltyRewards.setIntId(intLoyaltyId);

        // The count is saved before addLoyalty, so a failing insert still uses up the id.
        sharedPrefrences.setLoyaltyMessageCount(intLoyaltyId);
        objLoyaltyRewards.setStrTransactionDate(dataValues.get("strTransactionDate"));

        db.addLoyalty(objLoyaltyRewards);
    }

    /**
     * Downloads and decodes an image on the calling thread. decodeStream yields null for data it
     * cannot decode, and an IOException is printed and also gives null. The inner finally closes
     * the stream and the outer one disconnects, on success or failure.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
