/*
 * Handles a delivery status message. It records a service status in SharedPrefrences, posts an
 * expandable text notification, and then builds a Notification object from the payload for the
 * broadcast. The order matters on failure: the status and the notification come before any number
 * in the payload is parsed. So a bad number throws out of onMessageReceived after the user has
 * been alerted but before the broadcast is sent. getBitmapFromURL is a standalone
 * HttpURLConnection image loader.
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
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.SharedPrefrences;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Shows a delivery status notification that opens SplashScreen. It then forwards the order details
 * to in-app receivers as an ordered broadcast with action "com.teltavia.user".
 */
public class NotificationDeliveredService {
    private static final String TAG = "MessagingService";

    RemoteMessage remoteMessage;
    Context context;

    /**
     * Created once in the constructor and used at the start of each onMessageReceived call.
     */
    private SharedPrefrences sharedPrefrences;

    public NotificationDeliveredService(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;

        sharedPrefrences = new SharedPrefrences(context);
    }

    public void onMessageReceived() throws ExecutionException, InterruptedException {
        if (remoteMessage.getData().size() > 0) {
            // Status 5 is written whenever the message has data, before any field is read or
            // checked.
            sharedPrefrences.setPREF_SERVICE_STATUS(5);
            Map<String, String> dataValues = remoteMessage.getData();
            System.out.println("***************  " + dataValues);
            Set keys = dataValues.keySet();

            Intent advertiseIntent = new Intent(context, SplashScreen.class);
            // A tap opens SplashScreen with no extras. This intent targets another activity than
            // the advert and loyalty ones, so request code 0 does not make it match theirs.
            PendingIntent objPendingIntent = PendingIntent.getActivity(context, 0, advertiseIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // BigTextStyle shows the full strMessage when expanded, while the collapsed row shows
            // it truncated.
            NotificationCompat.Builder objNotificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_app_icon_red)
                    .setContentTitle(dataValues.get("strTitle"))
                    .setColor(ContextCompat.getColor(context, R.color.purple))
                    .setContentText(dataValues.get("strMessage"))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(dataValues.get("strMessage")))
                    .setContentIntent(objPendingIntent)
                    .setSound(uri);
            NotificationManager objNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("simfi_channel_02", "simfi_user", NotificationManager.IMPORTANCE_HIGH);
                objNotificationManager.createNotificationChannel(channel);
                objNotificationBuilder.setChannelId("simfi_channel_02");
            }

            // Id 0 is shared with the other notification classes, so this replaces any of their
            // notifications still showing.
            objNotificationManager.notify(0, objNotificationBuilder.build());

            Notification objNotification = new Notification();
            objNotification.setStrMessage(dataValues.get("strMessage"));
            objNotification.setStrDate(dataValues.get("strDate"));
            // Flag 1 is fixed for every delivery message; the remaining fields come from the
            // payload.
            objNotification.setIntFlag(1);
            // Integer.parseInt is unguarded here. A missing or non-numeric intNotificationType,
            // intAppVersion or intIsDeliveredStatus throws NumberFormatException after the
            // notification is up, so the broadcast below is never sent. For example, "2" parses to
            // 2, but "2.0" throws.
            objNotification.setIntNotificationType(Integer.parseInt(dataValues.get("intNotificationType")));
            objNotification.setIntAppVersion(Integer.parseInt(dataValues.get("intAppVersion")));
            objNotification.setStrOrderId(dataValues.get("strOrderId"));
            objNotification.setIntIsDeliveredStatus(Integer.parseInt(dataValues.get("intIsDeliveredStatus")));

            Intent objIntent = new Intent("com.teltavia.user");
            objIntent.setAction("com.teltavia.user");
            // Receivers must list CATEGORY_DEFAULT in their filter, since every category on the
            // intent has to match.
            objIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // The object travels as an extra, so Notification must be Serializable or Parcelable.
            objIntent.putExtra("objNotification", objNotification);
            objIntent.setPackage(context.getPackageName());
            context.sendOrderedBroadcast(objIntent, null);
        }
    }

    /**
     * Works like the loader in LoyaltyNotification, but try-with-resources closes the stream. An
     * IOException gives null, and the finally block disconnects whenever a connection was opened.
     */
    public Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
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
