/*
 * Turns an advert data message into a big-picture notification and records the advert in the
 * notification list kept in SharedPrefrences. onMessageReceived does all the work in one pass. It
 * downloads the advert image and fills a Notification object. It appends a JSON entry to the
 * stored list. It then posts a notification whose tap opens AdvertiseActivity with that object as
 * an extra. A message with no data does nothing, and the image load blocks, so the call must not
 * run on the main thread.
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
import androidx.core.content.ContextCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.AdvertiseActivity;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.SharedPrefrences;
import com.facebook.FacebookSdk;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertiseDefaultNotification {
    private static final String TAG = "MessagingService";

    RemoteMessage remoteMessage;
    Context context;

    public AdvertiseDefaultNotification(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    public void onMessageReceived() throws ExecutionException, InterruptedException {
        // Messages with an empty data map are ignored here, so nothing is shown or stored for
        // them.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> dataValues = remoteMessage.getData();
            System.out.println("***************  " + dataValues);
            Set keys = dataValues.keySet();
            Intent advertiseIntent = new Intent(context, SplashScreen.class);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String msgTitle = dataValues.get("strTitle");
            String msgString = dataValues.get("strMessage");
            // Blocks until Picasso returns the image; an IOException is printed and yields null,
            // and the code goes on with a null picture.
            Bitmap largeIcon = getBitmapFromURL(dataValues.get("strAdvertiseImageURI"));
            Notification objNotification = new Notification();
            // One try covers every step below, so the first failure skips the rest. If the stored
            // value is not a JSON object holding a "notifications" array, nothing is appended and
            // the id is not set, yet the notification is still posted.
            try {
                // The object's message is the description, while strMessage only becomes the
                // notification text and the stored entry's strMessage.
                objNotification.setStrMessage(dataValues.get("strDiscription"));
                objNotification.setStrDate(dataValues.get("strDate"));
                objNotification.setStrImageURL(dataValues.get("strAdvertiseImageURI"));
                SharedPrefrences sharePrefrences = new SharedPrefrences(context);
                JSONObject jsonObjectmyData = new JSONObject(sharePrefrences.getNotifications());
                // Resets isNotificationShow to false on every new advert; the flag is saved
                // together with the appended entry.
                jsonObjectmyData.put("isNotificationShow", false);
                JSONArray jsonArray = jsonObjectmyData.getJSONArray("notifications");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("strMessage", dataValues.get("strMessage"));
                jsonObject.put("strDiscription", dataValues.get("strDiscription"));
                jsonObject.put("strAdvertiseImageURI", dataValues.get("strAdvertiseImageURI"));
                jsonArray.put(jsonObject);
                // Writes the whole object back as one string; without this call the appended entry
                // would exist only in memory.
                sharePrefrences.setNotifications(jsonObjectmyData.toString());
                // Last, so an advert without intFingelServiceId is still stored and keeps 0.
                objNotification.setIntFingelServiceId(Integer.parseInt(dataValues.get("intFingelServiceId")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent objIntent = new Intent(context, AdvertiseActivity.class);
            // The Notification object travels as an extra, so it must be Serializable or
            // Parcelable for putExtra to take it.
            objIntent.putExtra("objNotification", objNotification);
            // Request code 0 is shared with the other notification classes. FLAG_UPDATE_CURRENT
            // puts this advert's extras in an earlier untapped one's intent; FLAG_ONE_SHOT lets
            // this intent fire only once.
            PendingIntent objPendingIntent = PendingIntent.getActivity(context, 0, objIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder objNotificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_app_icon_red)
                    .setContentTitle(msgTitle)
                    .setColor(ContextCompat.getColor(context, R.color.purple))
                    .setContentText(msgString)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
                    .setContentIntent(objPendingIntent)
                    .setSound(uri);
            NotificationManager objNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8.0 and later need a channel for the notification to show. Creating it again
            // on each message is allowed, and an existing simfi_channel_02 keeps the importance it
            // was first created with.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("simfi_channel_02", "simfi_user", NotificationManager.IMPORTANCE_HIGH);
                objNotificationManager.createNotificationChannel(channel);
                objNotificationBuilder.setChannelId("simfi_channel_02");
            }

            // Every notification class here posts with id 0, so this replaces whichever of their
            // notifications is still showing.
            objNotificationManager.notify(0, objNotificationBuilder.build());
        }
    }

    /**
     * Loads the image synchronously through Picasso using the SDK's application context. Only
     * IOException is caught and turned into null, so other failures reach the caller.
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
