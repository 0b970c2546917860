/*
 * Drives MyNotificationService with FCM data messages and checks what each message leaves behind:
 * the notification posted under id 0, values saved through SharedPrefrences, broadcasts sent, and
 * the activities a tap opens. receive builds each message from key/value pairs, runs the service
 * on its own thread, then drains the main looper so work posted back to the main thread has run
 * before the asserts. setUp gives every test a fresh Application, preferences and service, while
 * StubServer is started once for the class. Tap checks take the intent saved in the notification's
 * content intent and start SplashScreen with it.
 */
package com.teltavia.user.service;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.activity.AdvertiseActivity;
import com.teltavia.user.activity.Home;
import com.teltavia.user.activity.LoyaltyRewards;
import com.teltavia.user.activity.NotificationActivity;
import com.teltavia.user.activity.PaymentGateway;
import com.teltavia.user.activity.ServiceFeedBack;
import com.teltavia.user.activity.SplashScreen;
import com.teltavia.user.activity.TrackService;
import com.teltavia.user.activity.WebViewBlogs;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.receivers.NotificationActionReceiver;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Data messages as FCM hands them to MyNotificationService, on a worker thread of its own. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Application app;
    private SharedPrefrences prefs;
    /**
     * Created anew by setUp for each test; receive calls it from a worker thread, while
     * messagesWithoutTheirNumbersShowNothing calls it directly on the test thread.
     */
    private MyNotificationService service;

    /**
     * Runs once before any test of the class; images named through image() and requests such as
     * ApplySimfiUserRequest go to StubServer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Robolectric gives each test a new Application, so the preferences and service are rebuilt
     * here and nothing a test stores carries over to the next.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefrences(app);
        service = Robolectric.setupService(MyNotificationService.class);
    }

    /**
     * Reads keyValues as alternating key and value: ("strTitle", "Welcome", "strMessage", "Hello")
     * gives {strTitle=Welcome, strMessage=Hello}. An odd count fails with an index out of bounds
     * on the last key. Any failure of the service comes back as a RuntimeException, which the
     * tests expecting failure catch.
     */
    private void receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        RemoteMessage message = new RemoteMessage.Builder("to").setData(data).build();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand its throwable back to this thread.
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.onMessageReceived(message);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        try {
            // Waiting for the worker first means everything it posted to the main looper is
            // already queued when idle runs, and its write to thrown[0] is visible here.
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the main-thread work the service queued, such as broadcast delivery or the reward
        // dialog over Home.
        shadowOf(Looper.getMainLooper()).idle();
        // Rethrown only after idle, so even a failing message has its queued work done;
        // deliveredServiceReachesMyNotificationReceiver relies on this to check the notification
        // posted before the failure.
        if (thrown[0] != null) {
            throw new RuntimeException(thrown[0]);
        }
    }

    /**
     * Every message type tested posts under id 0, so this is the latest notification; it is null
     * when nothing was posted, as messagesWithoutTheirNumbersShowNothing checks.
     */
    private Notification shown() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    /** A registered user whose catalogue is loaded: SplashScreen goes straight on. */
    private void registeredWithTheCatalogue() {
        // Registration flag, database-updated flag and the current version code together let
        // SplashScreen forward to the tapped target instead of another screen.
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefIsDatabaseUpdate(true);
        prefs.setCurrentApplicationVersion(BuildConfig.VERSION_CODE);
    }

    /**
     * The intent kept in the notification's PendingIntent, which is what a tap would start.
     */
    private static Intent tapTarget(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    /**
     * Fully qualified to tell the app's own Notification class apart from
     * android.app.Notification; it travels as the serializable extra "objNotification".
     */
    private static com.teltavia.user.classes.Notification carried(Intent intent) {
        return (com.teltavia.user.classes.Notification) intent.getSerializableExtra("objNotification");
    }

    /**
     * Appends /img/ and the name to the value of the stub.server.started system property, so the
     * service fetches the image from that address.
     */
    private static String image(String name) {
        return System.getProperty("stub.server.started") + "/img/" + name;
    }

    /**
     * Type 6 takes its title from strSubTitle, stores the partner's number, order id, partner type
     * and assigned flag, and broadcasts the app's package name as action with the notification
     * attached.
     */
    @Test
    public void assignedPartnerIsStoredAndItsTapOpensTrackService() {
        receive("intNotificationType", "6", "intAppVersion", "10018", "strTitle", "Request", "strSubTitle", "Partner assigned",
                "strMessage", "Asha will visit you", "strMobileNo", "9810017601", "strOrderID", "500123", "strPartnerName", "Asha",
                "strAge", "31", "partnerProfileURL", image("asha.png"), "strDateTime", "12-05-2024 10:30", "intPartnerType", "2");

        Notification notification = shown();
        assertEquals("Partner assigned", title(notification));
        assertEquals(6, prefs.getPREF_SERVICE_STATUS());
        assertEquals("9810017601", prefs.getPREF_APP_PARTNER_MOBILE_NUMBER());
        assertEquals("500123", prefs.getPREF_APP_PARTNER_ORDER_ID());
        assertEquals(2, prefs.getPrefIntPartnerType());
        assertEquals("true", prefs.isAgentAssigned());
        assertEquals("com.teltavia.user", broadcasts().get(0).getAction());
        assertEquals(6, carried(broadcasts().get(0)).getIntNotificationType());

        Intent tap = tapTarget(notification);
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        // Set only after the message arrived, so the stored partner values come from the service
        // alone.
        registeredWithTheCatalogue();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tap).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TrackService.class.getName(), next.getComponent().getClassName());
        TrackService track = Robolectric.buildActivity(TrackService.class, next).setup().get();
        assertEquals("Asha", ((TextView) track.findViewById(R.id.text_view_name)).getText().toString());
    }

    /**
     * Both messages post under id 0, so shown() holds the type-6 one; the test expects its tap to
     * reach TrackService, meaning the tap carries the later message rather than the earlier type-2
     * one.
     */
    @Test
    public void tapOfALaterPushCarriesItsOwnNotification() {
        receive("intNotificationType", "2", "intAppVersion", "10018", "strTitle", "Update", "strMessage", "A new version is out");
        receive("intNotificationType", "6", "intAppVersion", "10018", "strSubTitle", "Partner assigned", "strMessage", "Asha will visit you",
                "strOrderID", "500128", "strPartnerName", "Asha");

        registeredWithTheCatalogue();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapTarget(shown())).setup().get();
        assertEquals(TrackService.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Type 6 then type 7: the expected result is the first two stages filled and delivery still an
     * outline.
     */
    @Test
    public void partnerOnTheWayShowsItsStageOnTrackService() {
        registeredWithTheCatalogue();
        receive("intNotificationType", "6", "intAppVersion", "10018", "strSubTitle", "Partner assigned", "strMessage", "m",
                "strOrderID", "500128", "strPartnerName", "Asha");
        receive("intNotificationType", "7", "intAppVersion", "10018", "strSubTitle", "On the way", "strMessage", "Asha is on the way");

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapTarget(shown())).setup().get();
        TrackService track = Robolectric.buildActivity(TrackService.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.filled_circle, stage(track, R.id.image_view_accepted));
        assertEquals(R.drawable.filled_circle, stage(track, R.id.image_view_in_progress));
        assertEquals(R.drawable.outer_circle, stage(track, R.id.image_view_delivered));
    }

    /**
     * The drawable resource the stage's ImageView was inflated from, compared against
     * filled_circle or outer_circle.
     */
    private static int stage(TrackService track, int id) {
        return shadowOf(((ImageView) track.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void otherTypesTitleTheirNotificationAndKeepTheStage() {
        // 1: a plain message, titled strTitle
        receive("intNotificationType", "1", "intAppVersion", "10018", "strTitle", "Welcome", "strMessage", "Hello");
        assertEquals("Welcome", title(shown()));
        assertEquals(1, carried(tapTarget(shown())).getIntNotificationType());

        // 7: out for service, titled strSubTitle
        receive("intNotificationType", "7", "intAppVersion", "10018", "strTitle", "Request", "strSubTitle", "On the way",
                "strMessage", "Asha is on the way");
        assertEquals("On the way", title(shown()));
        assertEquals(7, prefs.getPREF_SERVICE_STATUS());

        // a partner type that is no number is stored as 0
        receive("intNotificationType", "6", "intAppVersion", "10018", "strSubTitle", "Partner assigned", "strMessage", "m",
                "strOrderID", "500124", "intPartnerType", "two");
        assertEquals(0, prefs.getPrefIntPartnerType());
        // An unparsable partner type does not stop the rest: the order id of this message still
        // replaces the earlier one.
        assertEquals("500124", prefs.getPREF_APP_PARTNER_ORDER_ID());
    }

    /**
     * Type 8 starts PaymentGateway straight from the service besides posting a notification whose
     * tap goes to SplashScreen.
     */
    @Test
    public void paymentLinkOpensThePaymentGateway() {
        receive("intNotificationType", "8", "intAppVersion", "10018", "strTitle", "Payment", "strMessage", "Pay for your request",
                "strPaymentLink", "http://127.0.0.1/pay/500125");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentGateway.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay/500125", started.getStringExtra("strPaymentLink"));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as this service.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Payment", title(shown()));
        assertEquals(SplashScreen.class.getName(), tapTarget(shown()).getComponent().getClassName());
    }

    @Test
    public void deliveredServiceReachesMyNotificationReceiver() {
        receive("intNotificationType", "5", "intAppVersion", "10018", "strTitle", "Delivered", "strMessage", "Your cash was delivered",
                "strOrderId", "500126", "intIsDeliveredStatus", "1");

        Notification notification = shown();
        assertEquals("Delivered", title(notification));
        assertEquals("Your cash was delivered", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(SplashScreen.class.getName(), tapTarget(notification).getComponent().getClassName());
        assertEquals(5, prefs.getPREF_SERVICE_STATUS());
        assertEquals("500126", carried(broadcasts().get(0)).getStrOrderId());
        assertEquals(1, prefs.getPrefServiceDeliveredStatus());
        // Exactly one receiver in the manifest matches the broadcast the delivered message sends.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(broadcasts().get(0), 0).size());

        // without the delivered status the notification still shows, but nothing is broadcast
        broadcasts().clear();
        // Without intIsDeliveredStatus the service throws, yet the notification is already posted
        // and nothing is broadcast.
        try {
            receive("intNotificationType", "5", "intAppVersion", "10018", "strTitle", "Delivered again", "strMessage", "m",
                    "strOrderId", "500127");
            fail();
        } catch (RuntimeException expected) {
        }
        assertEquals("Delivered again", title(shown()));
        assertTrue(broadcasts().isEmpty());
    }

    /**
     * After the delivered tap opens ServiceFeedBack, the next plain launch must go to Home, so the
     * rating is offered only once.
     */
    @Test
    public void aTappedDeliveredServiceOpensItsRatingOnce() {
        registeredWithTheCatalogue();
        receive("intNotificationType", "5", "intAppVersion", "10018", "strTitle", "Delivered", "strMessage", "Your cash was delivered",
                "strOrderId", "500129", "intIsDeliveredStatus", "1");

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapTarget(shown())).setup().get();
        Intent rating = shadowOf(splash).getNextStartedActivity();
        assertEquals(ServiceFeedBack.class.getName(), rating.getComponent().getClassName());
        ServiceFeedBack feedBack = Robolectric.buildActivity(ServiceFeedBack.class, rating).setup().get();
        assertTrue(feedBack.findViewById(R.id.ratingBar).isShown());
        assertFalse(feedBack.findViewById(R.id.image_view_star1).isShown()); // one row of stars: the rating bar's

        // rated (or passed by) once: the next start opens Home
        SplashScreen next = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(Home.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertIsShownStoredInTheInboxAndOpensAdvertiseActivity() throws Exception {
        // No intAppVersion here, unlike types 6 and 7; the advert types are expected to be handled
        // without it.
        receive("intNotificationType", "9", "strTitle", "Festive offer", "strMessage", "Low rates on home loans",
                "strDiscription", "Home loans from 8.4%", "strDate", "12-05-2024", "strAdvertiseImageURI", image("offer.png"),
                "intFingelServiceId", "18");

        Notification notification = shown();
        assertEquals("Festive offer", title(notification));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        Intent tap = tapTarget(notification);
        assertEquals(AdvertiseActivity.class.getName(), tap.getComponent().getClassName());
        // The tap carries strDiscription as its message, not strMessage.
        assertEquals("Home loans from 8.4%", carried(tap).getStrMessage());

        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // The advert is also stored, so the inbox lists exactly one entry.
        assertEquals(1, list.getAdapter().getItemCount());

        // Apply asks for the advertised service
        prefs.setPrefUserMobileNo("9810017603");
        AdvertiseActivity advert = Robolectric.buildActivity(AdvertiseActivity.class, tap).setup().get();
        advert.findViewById(R.id.button_view_apply).performClick();
        // The Apply request finishes off the main thread; waiting for the activity to finish
        // ensures StubServer has recorded the request, whose intServiceId comes from
        // intFingelServiceId.
        await(advert::isFinishing);
        assertEquals("18", StubServer.lastRequest("ApplySimfiUserRequest").getString("intServiceId"));
    }

    @Test
    public void fullImageAdvertHasItsOwnViewsAndOpensAdvertiseActivity() throws Exception {
        receive("intNotificationType", "11", "strTitle", "Card offer", "strMessage", "Lifetime free card",
                "strDiscription", "Apply today", "strAdvertiseImageURI", image("card.png"));

        Notification notification = shown();
        // Type 11 uses its own expanded and collapsed layouts instead of a standard style.
        assertEquals(R.layout.notification_advertise_image, notification.bigContentView.getLayoutId());
        assertEquals(R.layout.notification_advertise_image_small, notification.contentView.getLayoutId());
        Intent tap = tapTarget(notification);
        assertEquals(AdvertiseActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Apply today", carried(tap).getStrMessage());
        JSONObject stored = new JSONObject(prefs.getNotifications()).getJSONArray("notifications").getJSONObject(0);
        // The stored entry keeps strMessage, while the tap carries strDiscription.
        assertEquals("Lifetime free card", stored.getString("strMessage"));

        // a stored list that is not JSON: nothing is saved, the advert still shows
        prefs.setNotifications("broken");
        receive("intNotificationType", "11", "strMessage", "Second offer", "strAdvertiseImageURI", image("card.png"));
        // The malformed stored value is left as it was rather than replaced by a new list.
        assertEquals("broken", prefs.getNotifications());
        assertEquals(AdvertiseActivity.class.getName(), tapTarget(shown()).getComponent().getClassName());
    }

    @Test
    public void loyaltyRewardIsStoredAndPopsUpOverHome() {
        prefs.setPrefAppRegFlag("1");
        prefs.setPrefUserMobileNo("9810017602");
        // Home must be running so the reward pops up over it; dialogsBefore excludes dialogs Home
        // already showed, so await waits for a new one.
        Robolectric.buildActivity(Home.class).setup();
        int dialogsBefore = ShadowDialog.getShownDialogs().size();

        receive("intNotificationType", "10", "strTitle", "Reward", "strMessage", "You earned 50 points", "dblPointsEarn", "50",
                "strRemark", "Home loan request", "strTransactionDate", "12-05-2024");

        // Type 10 counts the unread reward, stores its data including strRemark, and broadcasts
        // com.simfi.receive.loyalty.
        assertEquals(1, prefs.getLoyaltyMessageCount());
        assertTrue(prefs.getLoyaltyData().contains("Home loan request"));
        assertEquals("com.simfi.receive.loyalty", broadcasts().get(0).getAction());
        Dialog reward = await(() -> ShadowDialog.getShownDialogs().size() > dialogsBefore ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Home loan request", ((TextView) reward.findViewById(R.id.text_view_reward)).getText().toString());
        assertEquals(LoyaltyRewards.class.getName(), tapTarget(shown()).getComponent().getClassName());
    }

    @Test
    public void surveyOpensItsPageInWebViewBlogs() {
        // For type 12 the strAdvertiseImageURI field holds the survey page address, which the tap
        // hands to WebViewBlogs as strBlogURL.
        receive("intNotificationType", "12", "strTitle", "Survey", "strMessage", "Tell us about your visit",
                "strAdvertiseImageURI", "http://127.0.0.1/survey/1");

        Notification notification = shown();
        assertEquals("Survey", title(notification));
        // The notification also carries an action button titled SURVEY.
        assertEquals("SURVEY", notification.actions[0].title.toString());
        Intent tap = tapTarget(notification);
        assertEquals(WebViewBlogs.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://127.0.0.1/survey/1", tap.getStringExtra("strBlogURL"));
        WebViewBlogs page = Robolectric.buildActivity(WebViewBlogs.class, tap).setup().get();
        assertEquals("http://127.0.0.1/survey/1", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void messagesWithoutTheirNumbersShowNothing() {
        // no data at all: ignored
        service.onMessageReceived(new RemoteMessage.Builder("to").build());
        assertNull(shown());
        // a missing type or app version stops the message before anything is posted
        try {
            receive("strTitle", "No type");
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            receive("intNotificationType", "7", "strTitle", "No version");
            fail();
        } catch (RuntimeException expected) {
        }
        // Neither failed message posted anything or changed the stored service status from its
        // default of 0.
        assertNull(shown());
        assertEquals(0, prefs.getPREF_SERVICE_STATUS());
    }

    @Test
    public void deliveredActionReachesNotificationActionReceiver() {
        // System.out is swapped for a buffer to see what NotificationActionReceiver prints; the
        // finally block puts it back even if an assert fails, so later tests still print normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            app.sendBroadcast(new Intent(app, NotificationActionReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
            // A broadcast without the YES_DELIVERED action must not print the marker line; only
            // the second broadcast should.
            assertFalse(printed.toString().contains("*******************/"));
            app.sendBroadcast(new Intent(app, NotificationActionReceiver.class).setAction("YES_DELIVERED"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("*******************/"));
    }
}
