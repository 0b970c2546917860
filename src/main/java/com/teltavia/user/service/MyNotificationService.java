/*
 * Handles Firebase data messages and turns them into notifications, screens and stored order
 * state. onMessageReceived reads intNotificationType from the data map and hands five types to
 * dedicated notification classes. For any other type it builds a standard notification itself,
 * stores order details in SharedPrefrences for some types, sends an ordered in-app broadcast
 * carrying a Notification object, and posts the notification with a tap action.
 * checkLanguageResource and setResourceLocal switch the service's resource locale to the user's
 * saved language before resource strings are read.
 */
package com.teltavia.user.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.teltavia.user.R;
import com.teltavia.user.activity.PaymentGateway;
import com.teltavia.user.activity.ServiceFeedBack;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.classes.Notification;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.notification.AdvertiseDefaultNotification;
import com.teltavia.user.notification.AdvertiseFullImage;
import com.teltavia.user.notification.LoyaltyNotification;
import com.teltavia.user.notification.NotificationDeliveredService;
import com.teltavia.user.notification.NotificationSurvey;
import com.teltavia.user.receivers.NotificationActionReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class MyNotificationService extends FirebaseMessagingService {

	private static final String TAG = "MessagingService";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages whose data map is empty are ignored, and nothing is shown or stored.
		if (remoteMessage.getData().size() > 0) {
            Notification objNotification;
            NotificationManager notificationManager;
            NotificationCompat.Builder notificationBuilder;

			Map<String, String> params = remoteMessage.getData();
            System.out.println("***************  "+params);

			// A missing or non-numeric intNotificationType makes parseInt throw out of this method
			// before any branch runs.
			int type = Integer.parseInt(params.get("intNotificationType"));

            // 9: advertisement, 12: survey, 11: full image, 10: loyalty, 5: delivered service
            if(type == 9){

            // Each delegated type gets the application context and the raw message; the helper's
            // ExecutionException and InterruptedException are only printed, and the method then
            // returns without the default handling.
            AdvertiseDefaultNotification advertiseDefaultNotification = new AdvertiseDefaultNotification(getApplicationContext(),remoteMessage);
            try {
                advertiseDefaultNotification.onMessageReceived();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            }
            else if(type == 12){

                NotificationSurvey notificationSurvey = new NotificationSurvey(getApplicationContext(),remoteMessage);
                try {
                    notificationSurvey.onMessageReceived();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            else if(type == 11){

                AdvertiseFullImage advertiseFullImage = new AdvertiseFullImage(getApplicationContext(),remoteMessage);
                try {
                    advertiseFullImage.onMessageReceived();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            else if(type == 10){

                LoyaltyNotification loyaltyNotification = new LoyaltyNotification(getApplicationContext(),remoteMessage);
                try {
                    loyaltyNotification.onMessageReceived();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
           else if(type == 5){

                NotificationDeliveredService service = new NotificationDeliveredService(getApplicationContext(),remoteMessage);
                try {
                    service.onMessageReceived();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
           else {
               // Tapping the default notification opens SplashScreen, and the intent carries the
               // Notification object added further down.
               Intent notificationIntent = new Intent(this, SplashScreen.class);

               Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
               // A fixed id of 0 means each new default notification replaces the one still
               // showing instead of stacking.
               int notificationId = 0;

               String NOTIFICATION_CHANNEL_ID = "simfi_channel_02";

               String channelName = "simfi_user";
               String strTitle = params.get("strTitle");

               String strMsg = params.get("strMessage");

               // The builder is created without a channel; on API 26 and later the channel id is
               // attached just before building.
               notificationBuilder =
                       new NotificationCompat.Builder(this)
                               .setSmallIcon(R.drawable.ic_app_icon_red)
                               .setContentTitle(strTitle)
                               .setContentText(strMsg)
                               .setAutoCancel(true)
                               .setSound(soundUri);

               // Message, date, type and app version go into the Notification that travels with
               // both the tap intent and the broadcast; a missing or non-numeric intAppVersion
               // throws here.
               objNotification = new Notification();
               objNotification.setStrMessage(params.get("strMessage"));
               objNotification.setStrDate(params.get("strDate"));

               objNotification.setIntFlag(1);
               objNotification.setIntNotificationType(Integer.parseInt(params.get("intNotificationType")));
               objNotification.setIntAppVersion(Integer.parseInt(params.get("intAppVersion")));
               SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
               // Setting the locale here means any string read from resources afterwards comes in
               // the user's saved language.
               checkLanguageResource(sharedPrefrences);

               // 5: delivered service, 6: agent assigned, 7: out for service, 8: payment link
               switch (Integer.parseInt(params.get("intNotificationType"))) {
                   case 5:
                       notificationIntent = new Intent(this, ServiceFeedBack.class);
                       objNotification.setStrOrderId(params.get("strOrderId"));
                       objNotification.setIntIsDeliveredStatus(Integer.parseInt(params.get("intIsDeliveredStatus")));

                       final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);

                       remoteViews.setTextViewText(R.id.notification_title, "CCQ");
                       remoteViews.setTextViewText(R.id.notification_msg, params.get("strMessage"));
                       remoteViews.setTextViewText(R.id.button_ok, getString(R.string.ok));

                       final RemoteViews remoteViewsExpanded = new RemoteViews(getPackageName(), R.layout.custom_notification_expanded);
                       remoteViewsExpanded.setTextViewText(R.id.notification_title, "CCQ");
                       remoteViewsExpanded.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_DIP, 16);
                       remoteViewsExpanded.setTextViewText(R.id.notification_msg, params.get("strMessage"));
                       remoteViewsExpanded.setTextViewText(R.id.notification_sub_title, params.get("strSubHeader") + getApplicationContext().getString(R.string.delivered));
                       remoteViewsExpanded.setTextViewText(R.id.button_ok, getString(R.string.ok));
                       Intent intentYes = new Intent(MyNotificationService.this, NotificationActionReceiver.class);
                       intentYes.setAction("YES_DELIVERED");
                       remoteViewsExpanded.setOnClickPendingIntent(R.id.button_ok, PendingIntent.getBroadcast(MyNotificationService.this, 0, intentYes, PendingIntent.FLAG_ONE_SHOT));
                       notificationBuilder.setCustomContentView(remoteViews);
                       notificationBuilder.setCustomBigContentView(remoteViewsExpanded);
                       sharedPrefrences.setPREF_SERVICE_STATUS(5);

                       break;
                   // Agent assigned: the partner's contact number, order id, profile, age, name
                   // and assignment time are saved, and the three progress flags are all set to
                   // "true" at once.
                   case 6:
                       notificationBuilder.setContentText(params.get("strMessage"));
                       notificationBuilder.setContentTitle(params.get("strSubTitle"));

                       sharedPrefrences.setPREF_APP_PARTNER_MOBILE_NUMBER(params.get("strMobileNo"));
                       sharedPrefrences.setPREF_APP_PARTNER_ORDER_ID(params.get("strOrderID"));
                       sharedPrefrences.setPREF_APP_PARTNER_PARTNER_PROFILE_URL(params.get("partnerProfileURL"));
                       sharedPrefrences.setPREF_APP_PARTNER_PARTNER_AGE(params.get("strAge"));
                       sharedPrefrences.setPREF_APP_PARTNER_NAME(params.get("strPartnerName"));
                       sharedPrefrences.setPREF_APP_PARTNER_ASSIGNED_DATE(params.get("strDateTime"));
                       sharedPrefrences.setPREF_SERVICE_STATUS(6);
                       // A missing or non-numeric intPartnerType stores 0 rather than failing the
                       // whole message.
                       try {
                           sharedPrefrences.setPrefIntPartnerType(Integer.parseInt(params.get("intPartnerType")));
                       }
                       catch (Exception exception){
                           sharedPrefrences.setPrefIntPartnerType(0);
                       }

                       sharedPrefrences.setOrderReceivedFlag("true");
                       sharedPrefrences.setAgentAssignedFlag("true");
                       sharedPrefrences.setOrderOutForServiceFlag("true");

                       break;
                   // Only the notification text and the stored status change; no other details are
                   // saved.
                   case 7:
                       notificationBuilder.setContentText(params.get("strMessage"));
                       notificationBuilder.setContentTitle(params.get("strSubTitle"));

                       sharedPrefrences.setPREF_SERVICE_STATUS(7);

                       break;

                   case 8:

                       // The payment screen starts at once from the service, which needs
                       // FLAG_ACTIVITY_NEW_TASK because a service has no task of its own; the
                       // notification is still posted afterwards.
                       Intent paymentIntent = new Intent(this, PaymentGateway.class);
                       paymentIntent.putExtra("strPaymentLink", params.get("strPaymentLink"));
                       paymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       System.out.println("*********** Payment Link");
                       startActivity(paymentIntent);

                       break;
               }
               // A type with no case above keeps the strTitle and strMessage text and stores no
               // order details, yet still gets the broadcast and the notification.
               notificationIntent.putExtra("objNotification", objNotification);
               notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
               // setPackage limits delivery to this app; sendOrderedBroadcast hands it to matching
               // receivers one at a time by priority and asks no permission of them.
               Intent broadcastIntent = new Intent("com.teltavia.user");
               broadcastIntent.setAction("com.teltavia.user");
               broadcastIntent.setPackage(getPackageName());
               broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
               broadcastIntent.putExtra("objNotification", objNotification);
               sendOrderedBroadcast(broadcastIntent, null);

               // Request code 0 gives back the pending intent of an earlier message left untapped;
               // FLAG_UPDATE_CURRENT puts this message's extras in it, and FLAG_ONE_SHOT lets a tap
               // work once.
               PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

               notificationBuilder.setContentIntent(pi);

               notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
               // On API 26 and later a notification without a channel is not shown; creating a
               // channel with an id that already exists does not add a second channel.
               if(Build.VERSION.SDK_INT >=26) {

                   NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

                   notificationManager.createNotificationChannel(mChannel);
                   notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
               }
               android.app.Notification notification = notificationBuilder.build();

               // Posted with id 0 on the channel above; setAutoCancel removes it once tapped.
               notificationManager.notify(notificationId /* ID of notification */, notification);
           }
		}
    }

    /**
     * Saved language values 0, 1 and 2 map to the codes "ma", "en" and "hi" and return that same
     * value; any other value leaves the locale unchanged and returns 0.
     */
    public int checkLanguageResource(SharedPrefrences sharedPrefrences) {
        if (sharedPrefrences.getPrefrencesConvertLanguage() == 0) {
            setResourceLocal("ma");
            return 0;
        } else if (sharedPrefrences.getPrefrencesConvertLanguage() == 1) {
            setResourceLocal("en");
            return 1;
        } else if (sharedPrefrences.getPrefrencesConvertLanguage() == 2) {
            setResourceLocal("hi");
            return 2;
        }
        return 0;
    }

    /**
     * Builds a Locale from the bare language code and writes it into the configuration of this
     * service's Resources, which changes the language that later lookups through those resources
     * return.
     */
    public void setResourceLocal(String resLocal) {
        Locale locale = new Locale(resLocal);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        android.content.res.Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, displayMetrics);
    }

    /**
     * A refreshed registration token is neither stored nor sent anywhere by this override.
     */
    @Override
    public void onNewToken(String token) {
    }

}
