/*
 * Shows an advert as a notification built only from custom layouts: a small image when collapsed,
 * and the image with a header and message when expanded. onMessageReceived fills a Notification
 * object and appends a JSON entry to the list stored in SharedPrefrences. It then downloads the
 * image, binds it into both RemoteViews, and posts the result with a tap that opens
 * AdvertiseActivity. The object setup and the list update sit in separate try blocks, so a bad
 * intFingelServiceId does not stop the entry from being stored. Messages without data are ignored,
 * and the image load blocks, so calls must stay off the main thread.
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
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.AdvertiseActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseFullImage {
    private static final String TAG = "MessagingService";

    RemoteMessage remoteMessage;
    Context context;

    public AdvertiseFullImage(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        this.remoteMessage = remoteMessage;
    }

    public void onMessageReceived() throws ExecutionException, InterruptedException {
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> dataValues = remoteMessage.getData();
            System.out.println("***************  " + dataValues);
            Set keys = dataValues.keySet();

            Notification objNotification = new Notification();

            // Any failure here is swallowed and ends the setters early. parseInt runs last, so a
            // missing or non-numeric intFingelServiceId still leaves the three string fields set.
            try {
                objNotification.setStrMessage(dataValues.get("strDiscription"));
                objNotification.setStrDate(dataValues.get("strDate"));
                objNotification.setStrImageURL(dataValues.get("strAdvertiseImageURI"));
                objNotification.setIntFingelServiceId(Integer.parseInt(dataValues.get("intFingelServiceId")));
            } catch (Exception e) {

            }

            // Only JSONException is caught, so the stored value must parse as an object holding a
            // "notifications" array. The new entry is then appended and the whole object is saved
            // back with isNotificationShow reset to false.
            try {
                SharedPrefrences sharePrefrences = new SharedPrefrences(context);
                JSONObject jsonObjectmyData = new JSONObject(sharePrefrences.getNotifications());
                jsonObjectmyData.put("isNotificationShow", false);
                JSONArray jsonArray = jsonObjectmyData.getJSONArray("notifications");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("strMessage", dataValues.get("strMessage"));
                jsonObject.put("strDiscription", dataValues.get("strDiscription"));
                jsonObject.put("strAdvertiseImageURI", dataValues.get("strAdvertiseImageURI"));
                jsonArray.put(jsonObject);
                sharePrefrences.setNotifications(jsonObjectmyData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent objIntentAdvertise = new Intent(context, AdvertiseActivity.class);
            objIntentAdvertise.putExtra("objNotification", objNotification);

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String msgTitle = dataValues.get("strTitle");
            String msgString = dataValues.get("strMessage");

            // No title, text or color is set here; what the user sees comes from the custom views
            // attached below.
            NotificationCompat.Builder objNotificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_app_icon_red)
                    .setAutoCancel(true)
                    .setSound(uri);

            // One download feeds both layouts; if it fails, both image views are given a null
            // bitmap.
            Bitmap bitmap = getBitmapFromURL(dataValues.get("strAdvertiseImageURI"));

            // RemoteViews are inflated by the system UI from this package's layouts, so each view
            // id set below must exist in the layout it is set on.
            RemoteViews contractedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_advertise_image_small);
            contractedView.setImageViewBitmap(R.id.image_view_advertise, bitmap);

            RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_advertise_image);
            Uri advertiseUri = dataValues.get("strAdvertiseImageURI") != null
                    ? Uri.parse(dataValues.get("strAdvertiseImageURI")) : null;
            expandedView.setImageViewBitmap(R.id.image_view_advertise, bitmap);

            // The title is a fixed app string rather than strTitle from the payload; only the
            // message text comes from the advert.
            expandedView.setTextViewText(R.id.text_view_title, context.getString(R.string.notification_header));
            expandedView.setTextViewText(R.id.text_view_status_discription, dataValues.get("strMessage"));

            // The custom content view replaces the standard collapsed content, and the big content
            // view is used when the user expands the notification.
            objNotificationBuilder.setCustomContentView(contractedView);
            objNotificationBuilder.setCustomBigContentView(expandedView);

            // Categories count when intents are matched. This keeps the PendingIntent apart from
            // the one in AdvertiseDefaultNotification, even though both use the same activity and
            // request code 0. FLAG_UPDATE_CURRENT puts this advert's extras in an earlier untapped
            // one's intent.
            objIntentAdvertise.addCategory(Intent.CATEGORY_DEFAULT);
            PendingIntent objPendingIntent = PendingIntent.getActivity(context, 0, objIntentAdvertise,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            objNotificationBuilder.setContentIntent(objPendingIntent);

            NotificationManager objNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Same channel id, name and importance as the other notification classes, so all of
            // them share one channel.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("simfi_channel_02", "simfi_user", NotificationManager.IMPORTANCE_HIGH);
                objNotificationManager.createNotificationChannel(channel);
                objNotificationBuilder.setChannelId("simfi_channel_02");
            }

            // Id 0 again, so this replaces any earlier advert or status notification from these
            // classes still on screen.
            objNotificationManager.notify(0, objNotificationBuilder.build());
        }
    }

    /**
     * Same Picasso loader as the other advert classes: it blocks, and returns null on IOException.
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
