/*
 * Shows a survey notification whose tap and SURVEY button both open WebViewBlogs on a link from
 * the payload. onMessageReceived reads the title and message and fills a Notification object for
 * the intent. It creates the shared channel on Android 8.0 and later and posts the result with id
 * 0. Unlike the advert classes, it stores nothing in SharedPrefrences.
 */
package com.teltavia.user.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.activity.WebViewBlogs;
import com.teltavia.user.classes.Notification;
import com.facebook.FacebookSdk;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class NotificationSurvey {
    private static final String TAG = "MessagingService";

    RemoteMessage remoteMessage;
    Context context;

    public NotificationSurvey(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    public void onMessageReceived() throws ExecutionException, InterruptedException {
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> dataValues = remoteMessage.getData();
            System.out.println("***************  " + dataValues);
            Set keys = dataValues.keySet();

            Intent advertiseIntent = new Intent(context, SplashScreen.class);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String msgTitle = dataValues.get("strTitle");
            String msgString = dataValues.get("strMessage");
            // Blocks on the Picasso download before the rest is built, so the call must run off
            // the main thread.
            Bitmap largeIcon = getBitmapFromURL(dataValues.get("strAdvertiseImageURI"));

            Notification objNotification = new Notification();
            // The empty catch means that if one setter throws, the later fields stay unset and the
            // method carries on.
            try {
                objNotification.setStrMessage(dataValues.get("strDiscription"));
                objNotification.setStrDate(dataValues.get("strDate"));
                objNotification.setStrImageURL(dataValues.get("strAdvertiseImageURI"));
            } catch (Exception e) {
            }

            Intent objIntent = new Intent(context, WebViewBlogs.class);
            // The page to open comes from strAdvertiseImageURI and is passed under the key
            // strBlogURL.
            objIntent.putExtra("strBlogURL", dataValues.get("strAdvertiseImageURI"));
            objIntent.putExtra("objNotification", objNotification);
            // WebViewBlogs differs from the other classes' targets, so this PendingIntent stays
            // separate despite request code 0. FLAG_UPDATE_CURRENT puts this survey's extras into
            // an earlier survey intent that is still pending, and FLAG_ONE_SHOT lets it fire once.
            PendingIntent objPendingIntent = PendingIntent.getActivity(context, 0, objIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created before the builder because the builder below receives its id
            // up front; on older versions the id is ignored.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("simfi_channel_02", "simfi_user", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            // The button and the body tap share one one-shot PendingIntent, so once either has
            // fired, the other cannot fire it again.
            NotificationCompat.Builder objNotificationBuilder = new NotificationCompat.Builder(context, "simfi_channel_02")
                    .setSmallIcon(R.drawable.ic_app_icon_red)
                    .setContentTitle(msgTitle)
                    .setContentText(msgString)
                    .addAction(0, "SURVEY", objPendingIntent)
                    .setContentIntent(objPendingIntent)
                    .setAutoCancel(true);

            notificationManager.notify(0, objNotificationBuilder.build());
        }
    }

    /**
     * Loads the image synchronously with Picasso; only IOException is caught, and it gives null.
     */
    public Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            bitmap = Picasso.with(FacebookSdk.getApplicationContext()).load(src).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
