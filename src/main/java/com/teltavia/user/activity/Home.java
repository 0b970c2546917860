/*
 * Runs the app's main screen: a drawer menu, a two-column grid of services built from locally
 * stored service records, an auto-advancing image slider loaded from the server, and a line
 * showing the current address. A grid tap goes through requestCall, which checks the location
 * state, may ask the user to confirm a charge, and then either collects a name and mobile number
 * for registration or calls getAgentDetailsServiceCall. That call opens a form screen for the
 * service category or posts a request at once. Form screens return through onActivityResult, whose
 * request code picks a serviceCall* builder that posts JSON with ServiceAsynchWithSlider. Every
 * reply lands in the three-argument getAsynchResult, keyed by an integer code. The shared fields
 * locationCurrent and strSelectedServiceName must be set before those builders run.
 */
package com.teltavia.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditScore;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.activity.services.HDFCCheckEligibility;
import com.teltavia.user.activity.services.HDFCCreditCard;
import com.teltavia.user.activity.services.HDFCLoan;
import com.teltavia.user.activity.services.HDFCOffers;
import com.teltavia.user.activity.services.HomeInsurance;
import com.teltavia.user.activity.services.MutualFund;
import com.teltavia.user.adapter.CustomHomePageAdapter;
import com.teltavia.user.adapter.SliderPagerAdapter;
import com.teltavia.user.classes.HomeGridMenu;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.classes.Service;
import com.teltavia.user.classes.SliderItems;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.RetrofitObject;
import com.teltavia.user.common.SharedPreferenceMasters;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.expensemanger.MainActivity;
import com.teltavia.user.firebaseAnalyticsClasses.NavigationFeatures;
import com.teltavia.user.firebaseAnalyticsClasses.OtherFeauters;
import com.teltavia.user.firebaseAnalyticsClasses.PaidServices;
import com.teltavia.user.firebaseAnalyticsClasses.SearchData;
import com.teltavia.user.firebaseAnalyticsClasses.SimfiUserDetails;
import com.teltavia.user.firebaseAnalyticsClasses.UsedService;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.ServiceAsynchWithSlider;
import com.teltavia.user.webservices.ServiceCall;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.teltavia.user.webservices.ServiceCallLoadMasters;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callbacks. The drawer rows share this activity's onClick. Both AsynchResult
 * overloads receive replies from the background service tasks, and the integer code chosen when a
 * task is created picks the branch. The item-click callback has an empty body; grid taps instead
 * go through the listener that getListeners returns.
 */
public class Home extends BaseActivity implements View.OnClickListener, AsynchResult, AdapterView.OnItemClickListener {
    private static final String TAG = "Home";
    private TextView address;
    private GridView gridViewMenu;
    /**
     * Title text of the last chosen service. Grid taps, search results and requestCall's callers
     * set it. getAgentDetailsServiceCall and the serviceCall* builders read it later to look up
     * service and product ids, so it must still hold the right title when a form screen returns.
     */
    String strSelectedServiceName = "";

    /**
     * Cells shown in the grid. setAdapterGridMenu rebuilds it on each call: one cell per stored
     * service, followed by the fixed Track Application cell and the help cell.
     */
    private ArrayList<HomeGridMenu> listHomeGridMenu = new ArrayList<>();
    /**
     * Bullet views under the slider. addBottomDots recreates them on every page change, one per
     * slider item.
     */
    private TextView[] dots;
    private ViewPager vp_slider;
    private LinearLayout ll_dots;
    /**
     * Slider items filled by the code-12 reply. The same list backs the pager adapter and is also
     * passed to every ServiceAsynchWithSlider task created here.
     */
    private ArrayList<SliderItems> ArrayListSliderImage = new ArrayList<>();
    /**
     * Request code passed to requestPermissions, so onRequestPermissionsResult can recognise the
     * location answer.
     */
    public static final int PERMISSIONS_REQUEST_LOCATION = 3;

    SliderPagerAdapter sliderPagerAdapter;
    /**
     * Index of the slider page shown last. Each timer tick moves it forward, and it wraps back to
     * 0 after the last item.
     */
    int page_position = 0;
    /**
     * Timer that drives the slider. onDestroy cancels it so it stops posting page changes once the
     * activity is gone.
     */
    private Timer swipeTimer;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Keeps the registered callback, so initializeForLocationUpdate and onDestroy can remove that
     * same instance.
     */
    private LocationCallback locationCallback;
    /**
     * Each network method overwrites this from connectionDetector right before deciding whether to
     * call out. It holds no lasting state between calls.
     */
    private boolean isInternetPresent = false;

    /**
     * Drag state for the floating search button. lastAction records whether the finger moved since
     * it went down. dX and dY hold the offset between the view position and the raw touch point,
     * so the button follows the finger without jumping.
     */
    int lastAction;
    float dX;
    float dY;

    /**
     * Fields of the login snackbar. They are assigned only when setSnackBarLogin inflates it.
     * signWithCustomToken and sendCurrentLocation read them later, so those paths depend on that
     * snackbar having been built first.
     */
    FloatLabelEditTextView editTextMobile;
    FloatLabelEditTextView editTextUserName;

    /**
     * Location used in every request body. It is null until getLastLocation, a location update or
     * a saved address (from the address-list screen) supplies one. While it is null, the request
     * builders call askForLocationPermission instead of posting.
     */
    Location locationCurrent;

    /**
     * The most recent custom prompt (location, charge or login). onBackPressed dismisses it while
     * it is showing instead of leaving the screen. Snackbars from snackBar() and parseObject are
     * local and are not kept here.
     */
    Snackbar snackbar;

    /**
     * Request code for the share chooser. onActivityResult has an empty branch for it, so
     * returning from sharing does nothing.
     */
    public static final int INT_SHARE_APP_REQUEST_CODE = 111;

    private NavigationView navigationView;

    /**
     * Source of service records, service ids, request types, verification types, product ids and
     * partner types. Nearly every routing decision in this class goes through it.
     */
    private MeghDootManager meghDootManager;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Analytics helpers that a background thread assigns in initializeFirebaseAnalyticObjects.
     * Main-thread code that uses them, such as the code-3 reply handler and the registration path,
     * relies on that thread having finished by then.
     */
    private UsedService usedService;
    private DatabaseReference mDatabase;
    private NavigationFeatures navigationFeatures;
    private OtherFeauters otherFeauters;
    private PaidServices paidServices;
    private SimfiUserDetails simfiUserDetails;
    private SearchData searchData;
    /**
     * Firebase Auth handle. getToken uses it to refresh the ID token, and signWithCustomToken uses
     * it to sign in during registration.
     */
    private FirebaseAuth mAuth;

    /**
     * Builds the screen and starts all background work in one pass: preferences and helpers,
     * messaging topics, views, drawer, grid, slider request, location, analytics, the open-request
     * check and the notification bell.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A window feature must be requested before any content is added, which is why this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.home);
        mAuth = FirebaseAuth.getInstance();


        // Must run first: the topic subscription, grid building, slider request and location code
        // below all read sharedPreferences, connectionDetector or meghDootManager, which are
        // created here.
        initializeClassInstances();

        firebaseSubscriptionTopics();

        initializeComponent();

        setActionBarAndNavigation();

        initializeNavigationComponent();

        setAdapterGridMenu();

        // Only requests the slider data. The pager and its timer start later, when the code-12
        // reply arrives in getAsynchResult.
        callSliderService();

        // Either asks for permission or starts location updates. The first address text comes from
        // getLastLocation inside initializeForLocationUpdate.
        askForLocationPermission();

        initializeFirebaseAnalyticObjects();

        sendFirebaseAnalytics();

        searchViewClick();

        backupDatabase();

        // Asks the server for the user's open request. If one exists, a snackbar linking to its
        // details appears.
        showCurrentRequest();

        notificationShow();

        flavorChanges();
    }

    /**
     * Forces a fresh ID token for the signed-in user and stores it in preferences. getMasters
     * later appends the stored token as the auth query parameter. If the task fails, the old token
     * stays. If no user is signed in, getCurrentUser returns null, and the resulting exception is
     * caught and printed.
     */
    private void getToken() {
        try {
            mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(this, new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(@NonNull Task<GetTokenResult> task) {
                    // A failed refresh is ignored here, so the previously stored token remains in
                    // use.
                    if (!task.isSuccessful()) return;
                    String tk = task.getResult().getToken();

                    sharedPreferences.setPrefToken(tk);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the screen, so the bell reflects notifications read elsewhere and
     * the token is refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        notifications();
        getToken();
    }

    /**
     * Stops the slider timer and location updates before teardown. Otherwise they would keep
     * calling back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Reads the stored notifications JSON and chooses the bell icon from its isNotificationShow
     * flag. A missing preference value, unparsable text or a missing key throws, and the exception
     * is only printed, so the icon from the layout stays.
     */
    private void notifications() {
        try {

            JSONObject jsonObject = new JSONObject(sharedPreferences.getNotifications());

            // false selects the filled bell and true selects the outline bell.
            if (!jsonObject.getBoolean("isNotificationShow")) {


                ImageView imageView = findViewById(R.id.image_view_notification);
                imageView.setImageResource(R.drawable.ic_notifications_black_24dp);


            } else {
                ImageView imageView = findViewById(R.id.image_view_notification);
                imageView.setImageResource(R.drawable.ic_notifications_none_black_24dp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the toolbar logo and the drawer's bottom logo by comparing a flavor name with fixed
     * values. The drawer header must already exist, which is why onCreate calls this after
     * setActionBarAndNavigation.
     */
    private void flavorChanges() {
        View headerView = navigationView.getHeaderView(0);
        final ImageView imageViewHomeLogo = findViewById(R.id.image_view_home_logo);

        // Both sides of this comparison are string literals, so this first branch is the one taken
        // and the creditcard branch is not reached.
        if("dealsloan".equalsIgnoreCase("dealsloan")){

            imageViewHomeLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_dol_logo));
            ((ImageView)headerView.findViewById(R.id.image_view_bottom_logo)).setImageDrawable(getResources().getDrawable(R.drawable.ic_dol_logo));


        }else if("dealsloan".equalsIgnoreCase("creditcard")){
            imageViewHomeLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_ccq_logo_white));
            ((ImageView)headerView.findViewById(R.id.image_view_bottom_logo)).setImageDrawable(getResources().getDrawable(R.drawable.ic_red_logo));
        }
    }

    /**
     * Opens the notification list on a bell tap. No onActivityResult branch handles request code
     * 10, so only onResume's bell refresh follows the return.
     */
    private void notificationShow() {

        ImageView imageView = findViewById(R.id.image_view_notification);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Home.this, NotificationActivity.class);
                    // startActivityForResult lets the bell screen return a result, although
                    // nothing reads it.
                    startActivityForResult(intent, 10);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    /**
     * Fetches a masters JSON document from the project data URL through ServiceCallLoadMasters,
     * created with code 2 and this activity. It is skipped when offline, and any exception is
     * swallowed without a message.
     */
    private void getMasters() {

        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                ServiceCallLoadMasters serviceCallLoadMasters = new ServiceCallLoadMasters(this, this, 2, "");

                SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());

                // The stored ID token from getToken goes in the auth query parameter, so a stale
                // or empty token affects this request.
                String url = BuildConfig.PROJECT_DATA_URL + "HDFC_MASTERS.json?auth=" + sharedPrefrences.getPrefToken();

                serviceCallLoadMasters.execute(url);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shares an invite link. If no reference code is stored, it builds a short dynamic link whose
     * deep link carries the user's mobile number in the invitedby parameter. When the link arrives
     * asynchronously it opens a share chooser, and on failure it shows a toast. If a reference
     * code is stored, the code itself is shared at once, without a network call.
     */
    private void createDynamicLink() {


        // An empty reference code selects the dynamic-link path. Any non-empty value is shared
        // as-is.
        if (this.sharedPreferences.getPrefReferenceCode().isEmpty()) {


            DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder().setDescription("Get instant cash back  on Cashly App -Sign up for more rewards like referral , Request and Earn").setImageUrl(Uri.parse("https://cdn.shortpixel.ai/client/q_lossy,ret_img/https://images.example/wp-content/uploads/2020/01/cropped-Logo.jpg")).setTitle("Instant cash back on Cashly app").build();


            // The deep link names the inviter by the stored mobile number, so a user without a
            // stored number produces a link with an empty invitedby value.
            final String parse = "https://cardsite.example/?invitedby=" + this.sharedPreferences.getPrefUserMobileNo();
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(parse)).setDomainUriPrefix("https://invite.example").setSocialMetaTagParameters(socialMetaTagParameters).setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).build()).setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder().setSource("sharing_app").setMedium("sms").setCampaign("application-share").build()).buildShortDynamicLink().addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                @Override
                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                    Uri parse = shortDynamicLink.getShortLink();
                    Intent intent = new Intent("android.intent.action.SEND");
                    String string = Home.this.getString(R.string.share_app);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Invite your friend and Earn upto Rs.50");
                    Intent intent2 = Intent.createChooser(intent, sb.toString());
                    intent.putExtra("android.intent.extra.TEXT", parse.toString());
                    intent.setType("text/plain");
                    Log.i(Home.TAG, "Duanamic Link-" + parse.toString());
                    // Opens the chooser only if some app can take a plain-text SEND intent.
                    // Otherwise a short message replaces it.
                    if (intent.resolveActivity(Home.this.getPackageManager()) != null) {
                        Home.this.startActivityForResult(intent2, Home.INT_SHARE_APP_REQUEST_CODE);
                    } else {
                        Home.this.showOperatorCircleToastMessage("Not available");
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exc) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("***************************-failed");
                    sb.append(exc);
                    System.out.println(sb.toString());
                    Home.this.showOperatorCircleToastMessage("Unable to create invite link, please try again");
                }
            });
        } else {
            // Same share flow as the success callback above, but the text is the stored reference
            // code rather than a new short link.
            Intent intent = new Intent("android.intent.action.SEND");
            String string = getString(R.string.share_app);
            StringBuilder sb = new StringBuilder();
            sb.append("Invite your friend and Earn upto Rs.50");
            Intent intent2 = Intent.createChooser(intent, sb.toString());
            intent.putExtra("android.intent.extra.TEXT", this.sharedPreferences.getPrefReferenceCode());
            intent.setType("text/plain");
            Log.i(TAG, "Duanamic Link-" + this.sharedPreferences.getPrefReferenceCode());
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent2, INT_SHARE_APP_REQUEST_CODE);
            } else {
                showOperatorCircleToastMessage("Not available");
            }
        }
    }

    /**
     * Sets one analytics user property to the given value.
     */
    private void logUserProperties(String strUserProperty, String applicationGooglePlay) {
        mFirebaseAnalytics.setUserProperty(strUserProperty, applicationGooglePlay);
    }


    /**
     * Makes the floating button open the service search. The chosen Service comes back to
     * onActivityResult under Constant.ACTIVITY_START_SEARCH_DATA, which runs requestCall for it.
     */
    private void searchViewClick() {

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setBackgroundColor(Color.parseColor("#b91e0f"));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, SearchService.class);

                // The result code routes the returned Service into requestCall.
                startActivityForResult(intent, Constant.ACTIVITY_START_SEARCH_DATA);
            }

        });

        // Lets the button be dragged around; a tap without movement still counts as a click
        fab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // A drag and a tap share one listener. DOWN records the offset, MOVE repositions
                // the view, and UP fires the click only when no MOVE came in between.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Offset example: with the view at x=300 and the finger at raw x=320, dX
                        // is -20. A move to raw x=400 then places the view at 380, keeping the
                        // finger at the same spot on the button.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        lastAction = MotionEvent.ACTION_DOWN;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Raw screen coordinates are used because the view itself moves, which
                        // would make view-relative coordinates shift during the drag.
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        lastAction = MotionEvent.ACTION_MOVE;
                        break;

                    case MotionEvent.ACTION_UP:
                        // Any MOVE event, however small, marks the gesture as a drag and
                        // suppresses the click.
                        if (lastAction == MotionEvent.ACTION_DOWN)
                            view.performClick();
                        break;

                    default:
                        // Other actions, such as cancel, are left unconsumed, so the view's
                        // default handling still applies.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Logs one select_content analytics event for the search feature each time the screen is
     * created.
     */
    private void sendFirebaseAnalytics() {

        sendEventToFCMAnalytical(getFCMSelectEventObj("select_content", "Search Service"), this, "Search Service");
    }

    /**
     * Creates the database reference and the analytics helper objects on a separate thread, so
     * their construction does not block onCreate. The fields become usable only after this thread
     * has run.
     */
    private void initializeFirebaseAnalyticObjects() {
        Thread thread = new Thread("Firebase Analytic classes Thread") {
            @Override
            public void run() {
                super.run();
                mDatabase = FirebaseDatabase.getInstance().getReference();

                navigationFeatures = new NavigationFeatures(mDatabase, sharedPreferences, getApplicationContext());

                otherFeauters = new OtherFeauters(mDatabase, sharedPreferences, getApplicationContext());

                paidServices = new PaidServices(mDatabase, sharedPreferences, getApplicationContext());

                simfiUserDetails = new SimfiUserDetails(getApplicationContext());

                usedService = new UsedService(mDatabase, sharedPreferences, getApplicationContext());

                searchData = new SearchData(mDatabase, sharedPreferences, getApplicationContext());

            }
        };
        thread.start();

    }

    /**
     * Returns the HMAC-SHA256 of message under secret as lowercase hex. Both strings are encoded
     * as UTF-8 bytes, the MAC is computed over the message, and the 32-byte digest becomes a
     * 64-character string through Hex.encodeHex. Provider or encoding exceptions are passed to the
     * caller.
     */
    public static String HMAC_SHA256(String secret, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256");

        mac.init(secret_key);

        // encodeHex yields two characters per byte, so the output length is always twice the
        // digest length.
        return new String(Hex.encodeHex(mac.doFinal(message.getBytes("UTF-8"))));
    }

    /**
     * Subscribes the device to three messaging topics: one per user, one shared by all users, and
     * one per app build.
     */
    private void firebaseSubscriptionTopics() {

        // The per-user topic joins a fixed prefix and the stored mobile number, so a user without
        // a stored number shares this topic with other unregistered users.
        FirebaseMessaging.getInstance().subscribeToTopic("DOLUSER" + this.sharedPreferences.getPrefUserMobileNo());


        FirebaseMessaging.getInstance().subscribeToTopic("DOLUSER");

        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

            // The build topic is the prefix plus "Version" plus versionCode; versionCode N gives
            // "CCQUSERVersionN". If package info cannot be read, only this third subscription is
            // skipped.
            final String strVersion = "Version" + packageInfo.versionCode;

            FirebaseMessaging.getInstance().subscribeToTopic("CCQUSER" + strVersion);


        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Asks for both location permissions only when neither is held, so either one alone is enough
     * to continue. With a permission it starts updates if a provider is on, and otherwise shows
     * the dialog that sends the user to location settings. The user's answer arrives in
     * onRequestPermissionsResult under PERMISSIONS_REQUEST_LOCATION.
     */
    public void askForLocationPermission() {
        // The && means the request is made only when both fine and coarse permissions are missing.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST_LOCATION);

        } else {


            // Updates start only when GPS or network location is switched on. Otherwise the user
            // is sent to settings, and the return is handled under request code 100.
            if (checkLocationSetting()) {
                initializeForLocationUpdate();
            } else {
                alertLocationService();

            }
        }
    }

    /**
     * Handles permission answers. For the location request it follows the same provider check as
     * askForLocationPermission. A denial, or an empty result array from a cancelled request, does
     * nothing, so no location is fetched until the user tries again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {
            switch (requestCode) {

                // Only grantResults[0], the fine-location answer, is tested, because fine location
                // is first in the requested array.
                case PERMISSIONS_REQUEST_LOCATION:
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        if (checkLocationSetting()) {
                            initializeForLocationUpdate();

                        } else {
                            alertLocationService();

                        }

                    }

                    break;

                // For a CALL_PHONE request, a denial only calls
                // shouldShowRequestPermissionRationale on API 23 and above. Nothing else happens.
                case 6:
                    if (!(grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println("Exception2:" + e.toString());
        }

    }

    /**
     * Returns true when either the GPS provider or the network provider is enabled; one is enough
     * for fused updates.
     */
    private boolean checkLocationSetting() {
        LocationManager lm = (LocationManager) getSystemService(
                Context.LOCATION_SERVICE);
        return
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Restarts location tracking. It is called after a permission grant, on return from location
     * settings, and when address type 1 is chosen. It removes any earlier callback, creates a new
     * client, fills the address line from the last known location, then registers a callback for
     * one fresh fix.
     */
    private void initializeForLocationUpdate() {

        // Removing the old callback first keeps repeated calls from stacking several live
        // callbacks on the old client.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mFusedLocationClient = new FusedLocationProviderClient(this);

        try {

            // Asks for a single update (setNumUpdates(1)) with a 100 ms interval and a 100 ms
            // maximum wait, at balanced power accuracy. The callback therefore fires once soon
            // after a fix and then stops.
            LocationRequest locationRequest = new LocationRequest();
            LocationRequest.create();
            locationRequest.setInterval(100);
            locationRequest.setMaxWaitTime(100);
            locationRequest.setNumUpdates(1);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // The location APIs need a granted permission. Without either one the method returns
            // here, and the new client has no callback.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }

            // getLastLocation can deliver null when no fix is cached. setAddress then only prints
            // a message and leaves the text unchanged.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {

                    locationCurrent = location;
                    setAddress(address);

                }
            });


            // The callback is stored in the field before registration, so onDestroy and the next
            // restart can remove it.
            locationCallback = setLocationCallBack();
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } catch (Exception e) {
            System.out.println("Exception -" + e);
        }
    }

    /**
     * Builds the callback for fresh fixes. It stores the newest delivered location in
     * locationCurrent but does not refresh the address text, so the visible address still comes
     * from getLastLocation or a saved address.
     */
    private LocationCallback setLocationCallBack() {
        return new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Keeps the latest reported location
                for (Location location : locationResult.getLocations()) {
                    locationCurrent = location;

                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };
    }

    /*
    If location is not enabled redirect to location setting screen
     */
    private void alertLocationService() {
        // Explains that location is off and offers the system location settings. The return comes
        // back under request code 100, and onActivityResult then checks the providers again and
        // starts updates if one is now on.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GPS Settings");
        builder.setMessage(getString(R.string.location_enable_msg));
        builder.setPositiveButton("ENABLE LOCATION", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 100 is the one onActivityResult checks to retry location after the
                // settings screen closes.
                startActivityForResult(intent, 100);
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Creates the helpers that most other methods read, so onCreate calls this before anything
     * else. The preference and connection helpers are stored in fields declared elsewhere, since
     * this class reads but does not declare them.
     */
    private void initializeClassInstances() {
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        meghDootManager = new MeghDootManager(getApplicationContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    /**
     * Shows the grid container and binds the grid and the address line. Tapping the address opens
     * the saved-address list, whose result arrives under Constant.INT_GET_LAT_LNG.
     */
    private void initializeComponent() {
        LinearLayout llGridView = (LinearLayout) findViewById(R.id.linear_layout_grid_view);
        llGridView.setVisibility(View.VISIBLE);
        gridViewMenu = (GridView) findViewById(R.id.grid_view_menu);
        address = findViewById(R.id.edit_text_view_address);
        address.setSelected(true);
        // The address line also opens the address list, so users can switch between live and saved
        // locations from the main screen.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this, AddressList.class);
                startActivityForResult(intent, Constant.INT_GET_LAT_LNG);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });
    }

    /**
     * Reverse-geocodes locationCurrent to one address and writes its first line, in sentence case,
     * into the given view. With no location it only prints a message. An empty geocoder result
     * (get(0) throws), an I/O failure or a missing line leaves the text unchanged, and the
     * exception is caught.
     */
    public void setAddress(TextView editTextAddress) {
        try {


            if (locationCurrent != null) {
                LatLng initialPosition = new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude());

                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // Asks for at most one result, so only the best match is used.
                List<Address> addresses = geocoder.getFromLocation(locationCurrent.getLatitude(), locationCurrent.getLongitude(), 1);
                String address = addresses.get(0).getAddressLine(0);

                // An empty address line is skipped, so an earlier address stays visible rather
                // than being blanked.
                if (!Validation.isEmpty(address))
                    editTextAddress.setText(toSentenceCase(address));

            } else {
                System.out.println("location not found");
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Posts the stored mobile number as {"strMobileNo": ...} to the loyalty-points endpoint with
     * code 101. The reply updates the stored points and the drawer header. It is skipped silently
     * when offline.
     */
    private void getTotalPoints() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                String strJson = "";
                try {
                    SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());

                    JSONObject jsonObject = new JSONObject();
                    // accumulate on a new JSONObject adds the key once as a plain value, giving a
                    // single-field body.
                    jsonObject.accumulate("strMobileNo", sharedPrefrences.getPrefUserMobileNo());
                    strJson = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 101 routes the reply to the loyalty branch of the three-argument
                // getAsynchResult.
                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(this, this, strJson, 101, "");
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetLoyaltyPoints");

            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets up the drawer header. It shows the stored points at once, makes this activity the click
     * handler for the thirteen menu rows, and, each time the drawer opens, shows the app's
     * versionName and requests fresh points. It does nothing if setActionBarAndNavigation did not
     * find the navigation view.
     */
    private void initializeNavigationComponent() {
        if (navigationView != null) {
            View view = navigationView.getHeaderView(0);
            ((TextView) view.findViewById(R.id.text_view_number)).setText(sharedPreferences.getstrLoyaltyPoints() + " " + getString(R.string.points));
            final LinearLayout linear_layout_profile = (LinearLayout) view.findViewById(R.id.linear_layout_profile);
            final LinearLayout linear_layout_history = (LinearLayout) view.findViewById(R.id.linear_layout_history);
            final LinearLayout linear_layout_share = (LinearLayout) view.findViewById(R.id.linear_layout_share);
            final LinearLayout linear_layout_faqs = (LinearLayout) view.findViewById(R.id.linear_layout_faqs);
            final LinearLayout linear_layout_contact_us = (LinearLayout) view.findViewById(R.id.linear_layout_contact_us);
            final LinearLayout linear_layout_address = (LinearLayout) view.findViewById(R.id.linear_layout_address);
            final LinearLayout linear_layout_blogs = (LinearLayout) view.findViewById(R.id.linear_layout_blogs);
            final LinearLayout linear_layout_loyalty = (LinearLayout) view.findViewById(R.id.linear_layout_loyalty);
            final LinearLayout linear_layout_lang = (LinearLayout) view.findViewById(R.id.linear_layout_lang);
            final LinearLayout linear_layout_earn_info = (LinearLayout) view.findViewById(R.id.linear_layout_earn_info);
            final LinearLayout linear_layout_expense_manager = (LinearLayout) view.findViewById(R.id.linear_layout_expense_manager);
            final LinearLayout linear_layout_utility = (LinearLayout) view.findViewById(R.id.linear_layout_utility);
            final LinearLayout linear_layout_points = (LinearLayout) view.findViewById(R.id.linear_layout_points);


            // All rows share onClick, which dispatches on the view id.
            linear_layout_profile.setOnClickListener(this);
            linear_layout_points.setOnClickListener(this);
            linear_layout_loyalty.setOnClickListener(this);
            linear_layout_history.setOnClickListener(this);
            linear_layout_share.setOnClickListener(this);
            linear_layout_address.setOnClickListener(this);
            linear_layout_blogs.setOnClickListener(this);
            linear_layout_contact_us.setOnClickListener(this);
            linear_layout_faqs.setOnClickListener(this);
            linear_layout_utility.setOnClickListener(this);
            linear_layout_lang.setOnClickListener(this);
            linear_layout_earn_info.setOnClickListener(this);
            linear_layout_expense_manager.setOnClickListener(this);

            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);


            // Of the four drawer callbacks, only onDrawerOpened does any work.
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                }

                // Each opening re-reads versionName and sends another points request, so the
                // header points refresh while the user looks at them.
                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    try {
                        TextView textViewVersion = view.findViewById(R.id.text_view_version);
                        textViewVersion.setText(getString(R.string.version) + " " + getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).versionName);
                        getTotalPoints();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        }
    }

    /**
     * Handles drawer rows. Each row closes the drawer first, then starts its screen with the
     * slide-in animation. The address row uses INT_GET_LAT_LNG so its result updates the location.
     * The share row builds an invite instead of opening a screen. The language row also finishes
     * Home. The loyalty row and the earn-info row open the same tab screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_layout_profile:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Profile.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.linear_layout_points:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent intentPoints = new Intent();
                intentPoints.setClass(this, SimfiPoints.class);
                startActivity(intentPoints);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.linear_layout_history:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent historyPage = new Intent();
                historyPage.setClass(getApplicationContext(), POSStatement.class);
                startActivity(historyPage);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_share:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                // Share opens a chooser rather than a screen of this app, and its result code
                // leads to an empty branch.
                createDynamicLink();
                break;
            case R.id.linear_layout_address:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itSendingAddress = new Intent();
                itSendingAddress.setClass(getApplicationContext(), AddressList.class);
                startActivityForResult(itSendingAddress, Constant.INT_GET_LAT_LNG);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_blogs:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itBlogs = new Intent();
                itBlogs.setClass(getApplicationContext(), WebViewBlogs.class);
                // Both sides are literals, so the first URL is always the one passed to the blog
                // screen.
                if("dealsloan".equalsIgnoreCase("dealsloan")) {
                    itBlogs.putExtra("strBlogURL", "https://www.loansite.example/blog");
                }else{
                    itBlogs.putExtra("strBlogURL", "http://cardsite.example/blog.html");
                }


                startActivity(itBlogs);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_contact_us:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itContacts = new Intent();
                itContacts.setClass(getApplicationContext(), AboutUs.class);
                // Contact passes intActivityType 2, while the help cell in the grid passes 1 to
                // the same screen.
                itContacts.putExtra("intActivityType", 2);
                startActivity(itContacts);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_faqs:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itFaq = new Intent();
                itFaq.setClass(getApplicationContext(), FAQS.class);
                startActivity(itFaq);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.linear_layout_loyalty:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itSiskEarn = new Intent();
                itSiskEarn.setClass(getApplicationContext(), LoyaltyTabsActivity.class);
                startActivity(itSiskEarn);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_utility:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itUtilityPayment = new Intent();
                itUtilityPayment.setClass(getApplicationContext(), UtilityPayments.class);
                // FLAG_ACTIVITY_CLEAR_TOP means that if the utility screen is already in the task,
                // the activities above it are closed and that instance is reused.
                itUtilityPayment.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(itUtilityPayment);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_lang:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent historyLang = new Intent();
                historyLang.setClass(getApplicationContext(), LanguageSelection.class);
                startActivity(historyLang);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // Finishing here removes Home from the back stack, so pressing back on the
                // language screen does not return to this screen.
                finish();
                break;

            case R.id.linear_layout_earn_info:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itLoylty = new Intent();
                itLoylty.setClass(getApplicationContext(), LoyaltyTabsActivity.class);
                startActivity(itLoylty);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;
            case R.id.linear_layout_expense_manager:
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                Intent itExpenseManager = new Intent();
                itExpenseManager.setClass(getApplicationContext(), MainActivity.class);
                startActivity(itExpenseManager);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            default:
                break;

        }
    }

    /**
     * Rebuilds the grid. Services come from meghDootManager for the stored language. Each one
     * becomes a cell whose icon is chosen by its service type id and, for some types, its service
     * id; unmatched values get a default icon. The Track Application cell and the help cell are
     * appended last, and the grid shows two columns. Any exception leaves the grid as it was.
     */
    private void setAdapterGridMenu() {
        try {
            // Clearing first means repeated calls rebuild the list instead of appending duplicate
            // cells.
            if (listHomeGridMenu != null && listHomeGridMenu.size() > 0) {
                listHomeGridMenu.clear();
            }


            int intFingelServiceTypeId;
            // The language setting decides which campaign's service list, and therefore which
            // titles, appear. Later lookups by title must use the same language.
            ArrayList<Service> groupServiceTypes = meghDootManager.getServiceTypeListAccourdingToCampain(this,
                    sharedPreferences.getPrefrencesConvertLanguage());
            for (Service services : groupServiceTypes) {
                HomeGridMenu homeGridMenu = new HomeGridMenu();
                intFingelServiceTypeId = services.getIntFingelServiceTypeId();
                int intFingelServiceId = services.getIntFingelServiceId();

                homeGridMenu.setStrTitle(services.getStrName());
                homeGridMenu.setStrSubTitle("");
                homeGridMenu.setIntIsServiceOffer(services.getIntIsServiceOffer());
                homeGridMenu.setStrShortServiceOffer(services.getStrShortServiceOffer());
                homeGridMenu.setIntServiceSubType(intFingelServiceId);
                // Icon example: type 4 with service id 19 gets ic_deol_car_loan, type 4 with id 99
                // falls to ic_deol_loan_default, type 14 with id 62 gets the eligibility icon, and
                // an unlisted type such as 20 gets default_menu.
                switch (intFingelServiceTypeId) {
                    case 3:
                        switch (intFingelServiceId) {
                            case 15:
                                homeGridMenu.setIntImageID(R.drawable.two_wheeler);
                                break;
                            case 16:
                                homeGridMenu.setIntImageID(R.drawable.four_wheeler);
                                break;
                            case 57:
                                homeGridMenu.setIntImageID(R.drawable.home_insurance);
                                break;
                            default:
                                homeGridMenu.setIntImageID(R.drawable.default_menu);
                                break;
                        }
                        break;

                    case 9:
                        homeGridMenu.setIntImageID(R.drawable.mutual_fund);
                        break;

                    // Several service ids share an icon here: 55 and 71, 5 and 18, and 65 and 73.
                    case 4:

                        switch (intFingelServiceId) {
                            case 55:
                            case 71:
                                homeGridMenu.setIntImageID(R.drawable.ic_deol_home_loan);

                                break;
                            case 19:

                                homeGridMenu.setIntImageID(R.drawable.ic_deol_car_loan);

                                break;

                            case 59:

                                homeGridMenu.setIntImageID(R.drawable.ic_deol_education_loan);

                                break;

                            case 61:

                                homeGridMenu.setIntImageID(R.drawable.ic_deol_business_loan);

                                break;

                            case 5:
                            case 18:

                                homeGridMenu.setIntImageID(R.drawable.ic_deol_loan_default);

                                break;

                            case 65:
                            case 73:

                                homeGridMenu.setIntImageID(R.drawable.ic_deol_mortgage_loan);

                                break;

                            default:
                                homeGridMenu.setIntImageID(R.drawable.ic_deol_loan_default);
                                break;
                        }
                        break;

                    case 5:
                        homeGridMenu.setIntImageID(R.drawable.forex);
                        break;

                    case 13:
                        homeGridMenu.setIntImageID(R.drawable.default_menu);
                        break;

                    // Within type 14, ids 63 and 62 have their own icons, and every other id uses
                    // the card icon.
                    case 14:
                        switch (intFingelServiceId) {
                            case 63:

                                homeGridMenu.setIntImageID(R.drawable.hdfc_offers);

                                break;
                            case 62:

                                homeGridMenu.setIntImageID(R.drawable.hdfc_check_eligibility);

                                break;

                            default:

                                homeGridMenu.setIntImageID(R.drawable.hdfc_credit_card);

                                break;
                        }

                        break;

                    case 16:
                        homeGridMenu.setIntImageID(R.drawable.hdfc_refer_earn);
                        break;

                    // Type 17 is the only type that sets a subtitle, showing "Under Process..."
                    // under its title.
                    case 17:
                        homeGridMenu.setIntImageID(R.drawable.ic_credit_score);
                        homeGridMenu.setStrSubTitle("Under Process...");
                        break;

                    default:
                        homeGridMenu.setIntImageID(R.drawable.default_menu);
                        break;
                }

                listHomeGridMenu.add(homeGridMenu);
            }

            // The fixed cells are recognised later only by their title text in getListeners, so
            // these titles must match those comparisons exactly.
            HomeGridMenu homeGridMenuHelp = new HomeGridMenu();
            homeGridMenuHelp.setIntIsServiceOffer(0);
            homeGridMenuHelp.setStrTitle(getApplicationContext().getResources().getString(R.string.help1));
            homeGridMenuHelp.setIntImageID(R.drawable.hdfc_help);


            HomeGridMenu homeGridMenuHelpTrack = new HomeGridMenu();
            homeGridMenuHelpTrack.setIntIsServiceOffer(0);
            homeGridMenuHelpTrack.setStrTitle("Track Application");
            homeGridMenuHelpTrack.setIntImageID(R.drawable.ic_track_request_new);

            // Track Application is added before help, so help is always the last cell.
            listHomeGridMenu.add(homeGridMenuHelpTrack);
            listHomeGridMenu.add(homeGridMenuHelp);
            // The adapter receives the list, the click listener from getListeners and this
            // activity. Replacing the adapter drops the old cells.
            gridViewMenu.setAdapter(new CustomHomePageAdapter(this, listHomeGridMenu, getListeners(), this));
            gridViewMenu.setNumColumns(2);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns a new listener that reads the tapped cell's title and acts on it. The help and Track
     * Application titles open their screens directly. requestCall then runs for every title,
     * including those two.
     */
    @NotNull
    @Contract(pure = true, value = " -> new")
    private View.OnClickListener getListeners() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the title here is what later lets the form results map back to a service
                // id through strSelectedServiceName.
                strSelectedServiceName = ((TextView) v.findViewById(R.id.text_view_title)).getText().toString();

                if (strSelectedServiceName.equals(getApplicationContext().getResources().getString(R.string.help1))) {
                    Intent itContacts = new Intent();
                    itContacts.setClass(getApplicationContext(), AboutUs.class);
                    itContacts.putExtra("intActivityType", 1);
                    startActivity(itContacts);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else if (strSelectedServiceName.equals("Track Application")) {
                    Intent itTrackRequest = new Intent();
                    itTrackRequest.setClass(getApplicationContext(), POSStatement.class);
                    startActivity(itTrackRequest);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }


                // The title is read again from the view and passed to requestCall, which handles
                // location, charge confirmation and login before routing.
                requestCall(((TextView) v.findViewById(R.id.text_view_title)).getText().toString());

            }
        };
    }

    /**
     * Links the drawer to the toolbar and finds the navigation view. initializeNavigationComponent
     * and flavorChanges both use that view, so onCreate runs this before them.
     */
    private void setActionBarAndNavigation() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_app_icon_red);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle opens and closes the drawer from the toolbar's navigation button, and as a
        // drawer listener it keeps the icon in step with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState copies the drawer's current open or closed state onto the toolbar icon after
        // setup.
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);


    }


    /**
     * Posts the slider request built by JsonObject.objSlider to the sliders endpoint with code 12.
     * When offline it shows a connection message instead. A setup exception is shown to the user
     * as raw text.
     */
    private void callSliderService() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                String jsonObjectSendSliderImages = JsonObject.objSlider();

                // Code 12 sends the reply to the slider branch of the three-argument
                // getAsynchResult.
                ServiceCall serviceCall = new ServiceCall(this, this, jsonObjectSendSliderImages, 12);
                serviceCall.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetSliders");
            } catch (Exception e) {
                e.printStackTrace();
                showOperatorCircleToastMessage(e.toString());
            }
        } else if (!isInternetPresent) {
            showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
        }
    }

    /**
     * Starts the slider once ArrayListSliderImage is filled. It sets up the pager and dots, then,
     * after 7 seconds, advances one page every 3 seconds. The timer runs on its own thread and
     * cannot touch views, so each tick posts the Update runnable to a Handler bound to the thread
     * running this method, the same one that set up the pager.
     */
    private void doSlider() {
        try {

            init();
            // Draws the dots with the first one highlighted, matching the pager's starting page.
            addBottomDots(0);
            addBottomDots(0);

            // The Handler takes the looper of the thread that creates it, so views are only
            // changed on that thread.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Wrap example with 3 items: page_position goes 1, 2, then 0 because 2 >= 3-1,
                    // then 1 again.
                    if (page_position >= ArrayListSliderImage.size() - 1) {
                        page_position = 0;
                    } else {
                        page_position = page_position + 1;
                    }
                    vp_slider.setCurrentItem(page_position, true);
                    vp_slider.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.slider_margin));

                }
            };

            swipeTimer = new Timer();
            // The 7000 ms delay and 3000 ms period are in milliseconds. The timer keeps firing
            // until onDestroy cancels it.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    handler.post(Update);

                }
            }, 7000, 3000);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Finds the pager and dots container, creates the adapter over the shared slider list, and
     * keeps the dots in step with the selected page. Failures are printed and leave the pager
     * without an adapter.
     */
    private void init() {
        try {
            vp_slider = (ViewPager) findViewById(R.id.vp_slider);
            ll_dots = (LinearLayout) findViewById(R.id.ll_dots);

            LinearLayout ll = (LinearLayout) findViewById(R.id.linear_layout_pager);


            // The adapter holds the same list object, so items added to ArrayListSliderImage
            // belong to it.
            sliderPagerAdapter = new SliderPagerAdapter(Home.this, ArrayListSliderImage, 4);
            vp_slider.setAdapter(sliderPagerAdapter);


            // Both swipes and timer-driven page changes end in onPageSelected, so the dots follow
            // either.
            vp_slider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    addBottomDots(position);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }

    /**
     * Redraws one white bullet per slider item and colours the bullet at currentPage purple.
     * currentPage must be below the item count. With no items the container is simply emptied.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[ArrayListSliderImage.size()];

        ll_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(Color.parseColor("#FFFFFF"));
            ll_dots.addView(dots[i]);
        }

        // The length check keeps an empty slider from indexing into an empty array.
        if (dots.length > 0)
            dots[currentPage].setTextColor(getResources().getColor(R.color.purple));
    }

    /**
     * One-argument reply handler. An empty string counts as a network failure. A two-character
     * reply counts as blank, for example "[]" or "{}". An HTML body is reduced to its text with
     * Jsoup and shown. Anything else is parsed as an object holding an lstNearestSimfipartners
     * array.
     */
    @Override
    public void getAsynchResult(String strResultData) {
        try {
            // Length checks come before parsing, so an empty or two-character reply never reaches
            // the JSON parser.
            if (strResultData.length() == 0) {

                showOperatorCircleToastMessage(getString(R.string.network_con_failed));
            } else if (strResultData.length() == 2) {
                showOperatorCircleToastMessage(getString(R.string.response_is_blank_from_server));
            } else if (DetectHtml.isHtml(strResultData)) {

                // Jsoup extracts the readable body text, so an HTML error page appears as plain
                // text rather than markup.
                org.jsoup.nodes.Document doc = Jsoup.parse(strResultData.toString());


                showOperatorCircleToastMessage(doc.body().text());


            } else {

                // getJSONArray throws when the key is missing, and the catch below only prints the
                // exception.
                JSONObject rootJsonObject = new JSONObject(strResultData);
                JSONArray jsonArray_list = rootJsonObject.getJSONArray("lstNearestSimfipartners");

                for (int iCount = 0; iCount < jsonArray_list.length(); iCount++) {

                    JSONObject test = jsonArray_list.getJSONObject(iCount);
                }

            }
        } catch (Exception e) {
            System.out.println("Exception -" + e);
        }
    }

    /**
     * Shows a reward message, such as the strFiller1 text of a code-102 reply, in a cancelable
     * dialog. The close icon and the proceed button both just dismiss it.
     */
    private void alertRewardPoints(String strRewardMSG) {
        final Dialog dialogLogout = new Dialog(this, R.style.Theme_Dialog);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogLogout.setContentView(R.layout.dailog_offer_show);
        // setCancelable(true) also lets back or an outside touch close the dialog.
        dialogLogout.setCancelable(true);

        final TextView textViewPoints = (TextView) dialogLogout.findViewById(R.id.test_view_points);
        textViewPoints.setText(strRewardMSG);


        final ImageView imageViewClose = (ImageView) dialogLogout.findViewById(R.id.image_view_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
            }
        });

        final Button buttonProceed = (Button) dialogLogout.findViewById(R.id.button_proceed);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
            }
        });

        dialogLogout.show();

    }

    /**
     * Second step of registration, after the code-4 reply. Behind a non-cancelable progress dialog
     * it signs in with the server's custom token, then forces a fresh ID token. On success it
     * stores the token, the mobile number from the login form, the reply's account id and the
     * registration flag. It then calls getAgentDetailsServiceCall for the remembered service, so
     * the request the user tapped continues without another tap. Each failure closes the dialog
     * and shows a toast.
     */
    private void signWithCustomToken(String token, final JSONObject jsonObject){

        // setCancelable(false) keeps the user from leaving mid sign-in while the two async steps
        // run.
        final ProgressDialog progressDialog = new ProgressDialog(Home.this, R.style.transparent_alertDialog1);

        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
       System.out.println("******************** Token received");

        // Passing the activity ties the listener to its lifecycle, so it is removed when the
        // activity stops.
        mAuth.signInWithCustomToken(token)
                .addOnCompleteListener(Home.this,new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            progressDialog.dismiss();

                            Log.d(TAG, "signInWithCustomToken:success");



                            // true forces a refresh instead of returning a cached token, so the
                            // stored token belongs to the newly signed-in user.
                            mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(Home.this, new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    try {
                                        String idToken = task.getResult().getToken();

                                        System.out.println("***************** idtoken received");
                                        progressDialog.dismiss();


                                        sharedPreferences.setPrefToken(idToken);
                                        sharedPreferences.setPrefUserName("");
                                        // The mobile number comes from the login snackbar field,
                                        // so that field must still be bound when this callback
                                        // runs.
                                        sharedPreferences.setPrefUserMobileNo("" + editTextMobile.getText().toString().trim());
                                        sharedPreferences.setPrefUserEmail("");
                                        sharedPreferences.setPrefAppRegFlag("1");
                                        // getInt throws if the reply lacks intAccountid. The catch
                                        // then skips everything after it, including the follow-up
                                        // request.
                                        sharedPreferences.setAccountID(String.valueOf(jsonObject.getInt("intAccountid")));
                                        sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                                        // The analytics helper is assigned on the background
                                        // thread, so this line depends on that thread having
                                        // finished.
                                        simfiUserDetails.setStrNumber(editTextMobile.getText().toString().trim());
                                        // Continues the tapped service. strSelectedServiceName was
                                        // set when the grid cell or search result was chosen.
                                        getAgentDetailsServiceCall(strSelectedServiceName);

                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                                        mFirebaseAnalytics.setUserId(editTextMobile.getText().toString().trim());

                                        mFirebaseAnalytics.setUserProperty("registered","yes");


                                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).addOnFailureListener(Home.this, new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {

                                    progressDialog.dismiss();
                                    Toast.makeText(Home.this, "Registration failed please try again", Toast.LENGTH_SHORT).show();
                                }
                            });


                        } else {
                            // If sign in fails, display a message to the user.
                            progressDialog.dismiss();

                            Log.w(TAG, "signInWithCustomToken:failure", task.getException());
                            Toast.makeText(Home.this, "Authentication failed please try again", Toast.LENGTH_SHORT).show();

                        }
                    }
                });



    }


    /**
     * Main reply handler, dispatched on intAppCode. 12 is the slider, 102 a reward message, 101
     * loyalty points, 4 registration, and 10 or 11 verification-first requests. Any other code is
     * read as a request result, and only code 3 acts on success. Exceptions in any branch are
     * caught and printed.
     */
    @Override
    public void getAsynchResult(String strResultData, final int intAppCode, String strStringToParse) {
        try {
            // The slider reply is a JSON array of objects with strSliderUrl, strDescription and
            // strBlogLink. Each becomes a SliderItems with a fixed 100 by 400 size, the batch is
            // appended to the shared list, and doSlider starts the pager.
            if (intAppCode == 12) {
                String strAPIResponse = strResultData;
                // An empty reply returns early and leaves the slider blank.
                if ("".equals(strAPIResponse) || strAPIResponse == null) {
                    return;
                } else if (DetectHtml.isHtml(strAPIResponse)) {
                    org.jsoup.nodes.Document doc = Jsoup.parse(strAPIResponse.toString());
                    showOperatorCircleToastMessage(getString(R.string.exception));
                } else {
                    JSONArray resArray = null;
                    try {
                        // A malformed array throws JSONException, which is printed, so no items
                        // are added and doSlider is not called.
                        resArray = new JSONArray(strAPIResponse);
                        ArrayList<SliderItems> arrayListSliderItems = new ArrayList<>();

                        // With no items there is nothing to show, so doSlider and its timer never
                        // start.
                        if (resArray.length() == 0) {
                            return;
                        }
                        for (int resCount = 0; resCount < resArray.length(); resCount++) {
                            JSONObject jsonObject = resArray.getJSONObject(resCount);

                            String strImageURL = jsonObject.getString("strSliderUrl");
                            String strDescription = jsonObject.getString("strDescription");

                            SliderItems sliderItems = new SliderItems();
                            sliderItems.setStrURL(strImageURL);
                            sliderItems.setStrDescription(strDescription);
                            // Every item gets the same fixed height and width, whatever the
                            // image's real size.
                            sliderItems.setIntHeight(100);
                            sliderItems.setIntWidth(400);
                            sliderItems.setStrBlogLink(jsonObject.getString("strBlogLink"));

                            arrayListSliderItems.add(sliderItems);
                        }
                        // Items are appended, not replaced, so the adapter created in init sees
                        // the whole list.
                        ArrayListSliderImage.addAll(arrayListSliderItems);
                        doSlider();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            } else if (intAppCode == 102) {

                // getString throws if strFiller1 is missing, and the outer catch then prints the
                // exception and shows no dialog.
                final JSONObject jsonObject = new JSONObject(strResultData);
                alertRewardPoints(jsonObject.getString("strFiller1"));
            } else if (intAppCode == 101) {
                // The points sit inside GetLoyaltyPointsResult as a double.
                final JSONObject jsonObject = new JSONObject(strResultData);
                final JSONObject jsonLoyaltyObject = jsonObject.getJSONObject("GetLoyaltyPointsResult");

                SharedPrefrences sharedPrefrences = new SharedPrefrences(getApplicationContext());
                // String.valueOf on a double keeps a decimal part, for example 25 points is stored
                // and shown as "25.0".
                sharedPrefrences.setLoyaltyPoints(String.valueOf(jsonLoyaltyObject.getDouble("dblLoyaltyPoints")));
                sharedPrefrences.setLoyaltyPoints(String.valueOf(jsonLoyaltyObject.getDouble("dblLoyaltyPoints")));


                // The header may not exist if the navigation view was not found, which is why it
                // is checked before being updated.
                if (navigationView != null) {
                    View view = navigationView.getHeaderView(0);
                    ((TextView) view.findViewById(R.id.text_view_number)).setText(String.valueOf(jsonLoyaltyObject.getDouble("dblLoyaltyPoints")) + " " + getString(R.string.points));
                }


            } else if (intAppCode == 4) {

                // The registration reply must carry strUniqueToken. The whole object goes along so
                // intAccountid can be read after sign-in.
                try {
                    final JSONObject jsonObject = new JSONObject(strResultData);

                   // A missing token throws here, and the catch below shows a retry toast instead
                   // of signing in.
                   signWithCustomToken(jsonObject.getString("strUniqueToken"),jsonObject);

                }
                catch (Exception e){
                    e.printStackTrace();

                    Toast.makeText(this,"Error in processing please try again",
                            Toast.LENGTH_SHORT).show();
                }

            }

            else if (intAppCode == 10 || intAppCode == 11) {
                // Two reply shapes are accepted, one using intStatusCode and strOrderId, the other
                // StatusCode and OrderId. Validation.isHas picks between them. Status 0 opens the
                // OTP screen, and any other status shows strErrorMessage.
                try {
                    final JSONObject jsonObject = new JSONObject(strResultData);

                    // If neither branch condition holds, the reply is dropped with no message.
                    if (!Validation.isHas(jsonObject, "intStatusCode")) {
                        if (jsonObject.getInt("intStatusCode") == 0) {
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), RegisterVerification.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("strMobNo", sharedPreferences.getPrefUserMobileNo());
                            intent.putExtra("strOrderId", jsonObject.getString("strOrderId"));
                            // The OTP screen's result comes back under
                            // Constant.ACTIVITY_START_OTP_VERIFICATION, where indirect-service and
                            // error outcomes are handled.
                            startActivityForResult(intent, Constant.ACTIVITY_START_OTP_VERIFICATION);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else {
                            // Only the error text is shown. The user stays on Home and can tap the
                            // service again.
                            snackBar(jsonObject.getString("strErrorMessage"), getString(R.string.ok));
                        }
                    } else if (!Validation.isHas(jsonObject, "StatusCode")) {
                        if (jsonObject.getInt("StatusCode") == 0) {
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), RegisterVerification.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("strMobNo", sharedPreferences.getPrefUserMobileNo());
                            intent.putExtra("strOrderId", jsonObject.getString("OrderId"));
                            startActivityForResult(intent, Constant.ACTIVITY_START_OTP_VERIFICATION);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else {
                            snackBar(jsonObject.getString("strErrorMessage"), getString(R.string.ok));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Error- " + e);
                }

            } else {
                // Every other code lands here and must carry StatusCode. getInt throws if it is
                // missing, and the outer catch prints the exception.
                JSONObject jsonObject = new JSONObject(strResultData);
                // Status 0 is success, and the success path below runs only for code 3.
                if (jsonObject.getInt("StatusCode") == 0) {
                    // Code 3 is the result of a request sent without verification. It saves the
                    // order and partner details, logs that a partner was assigned, and opens live
                    // tracking.
                    if (intAppCode == 3) {
                        // finish() only marks the activity to close, so the preferences and the
                        // TrackService start below still run.
                        finish();
                        sharedPreferences.setOrderId(jsonObject.getString("OrderId"));
                        sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));
                        sharedPreferences.setOrderReceivedFlag("true");
                        sharedPreferences.setAgentAssignedFlag("true");
                        sharedPreferences.setOrderOutForServiceFlag("true");
                        sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));

                        // The search-data helper is assigned on the background thread, so this
                        // line depends on that thread having finished.
                        searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "Yes"));

                        Intent intent = new Intent();

                        intent.putExtra("dblLat", jsonObject.getDouble("dblLat"));
                        intent.putExtra("dblLong", jsonObject.getDouble("dblLong"));
                        intent.putExtra("strMobileNo", jsonObject.getString("strMobileNo"));
                        intent.putExtra("strOrderId", jsonObject.getString("OrderId"));
                        intent.putExtra("partnerProfileURL", jsonObject.getString("partnerProfileURL"));
                        intent.putExtra("strAge", jsonObject.getString("strAge"));
                        intent.putExtra("strDateTime", jsonObject.getString("strDateTime"));
                        intent.putExtra("strPartnerName", jsonObject.getString("strPartnerName"));
                        // The partner details are kept in preferences as well as in the intent
                        // extras, so they remain available after this intent is gone.
                        sharedPreferences.setPREF_APP_PARTNER_MOBILE_NUMBER(jsonObject.getString("strMobileNo"));
                        sharedPreferences.setPREF_APP_PARTNER_ORDER_ID(jsonObject.getString("OrderId"));
                        sharedPreferences.setPREF_APP_PARTNER_PARTNER_PROFILE_URL(jsonObject.getString("partnerProfileURL"));
                        sharedPreferences.setPREF_APP_PARTNER_PARTNER_AGE(jsonObject.getString("strAge"));
                        sharedPreferences.setPREF_APP_PARTNER_NAME(jsonObject.getString("strPartnerName"));
                        sharedPreferences.setPREF_APP_PARTNER_ASSIGNED_DATE(jsonObject.getString("strDateTime"));
                        sharedPreferences.setPREF_SERVICE_STATUS(4);

                        // The partner type and waiting time are optional. A lookup failure or a
                        // missing lngScheduledTime is printed and does not stop the tracking
                        // screen from opening.
                        try {
                            sharedPreferences.
                                    setPrefIntPartnerType(meghDootManager.getPartnerAllowcationType
                                            (sharedPreferences.getPREF_SERVICE_TYPE()));
                            sharedPreferences.setPartnerWaitingTime(jsonObject.getLong("lngScheduledTime"));
                        } catch (Exception e) {
                            System.out.println("Exception -" + e);
                        }

                        // TrackService receives coordinates, mobile number, order id, profile URL,
                        // age, time and partner name as extras.
                        intent.setClass(getApplicationContext(), TrackService.class);

                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing tracking screen in the task
                        // instead of stacking a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                        startActivity(intent);

                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        finish();

                    }
                } else {
                    // getString throws if ErrorDescription is absent. The outer catch then prints
                    // the exception and no message is shown.
                    if (jsonObject.getString("ErrorDescription") != null && jsonObject.getString("ErrorDescription").length() > 0) {
                        // Server messages are matched by exact text. This one is replaced with a
                        // localized message, and the assignment is logged as No.
                        if ("Dear User..No Near by Agent is available in this area to provide service.".equals(jsonObject.getString("ErrorDescription"))) {

                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                            snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                        } else {
                            // The raw message is shown first. For the second known text, the
                            // localized message follows and takes its place, since a new snackbar
                            // replaces the one showing.
                            snackBar(jsonObject.getString("ErrorDescription"), getString(R.string.ok));
                            if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(jsonObject.getString("ErrorDescription"))) {

                                snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));

                                searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                            } else {
                                searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));

                            }

                        }
                    } else {

                        // An empty ErrorDescription is still logged as No and shown, as an empty
                        // snackbar.
                        searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                        snackBar(jsonObject.getString("ErrorDescription"), getString(R.string.ok));

                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a chosen service by its title. It needs a network and locationCurrent; without a
     * location it calls askForLocationPermission, and the user must tap again. It stores the
     * coordinates and service id, asks meghDootManager for the service's request type, and opens
     * the matching form with a request code that onActivityResult maps back to a builder. Types
     * without a form are posted at once.
     */
    private void getAgentDetailsServiceCall(String strUserRequestedService) {

        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // All request bodies need coordinates, so every route below depends on a location
                // already being known.
                if (locationCurrent != null) {
                    sharedPreferences.setPrefUserLat("" + locationCurrent.getLatitude());
                    sharedPreferences.setPrefUserLong("" + locationCurrent.getLongitude());


                    // Campaign example: language 0 gives "services_ma", 2 gives "services_hi", and
                    // any other value keeps "services". The key must match the language the grid
                    // titles came from.
                    String strCampain = "services";
                    int intSelectedLanguage = sharedPreferences.getPrefrencesConvertLanguage();
                    if (intSelectedLanguage == 0) {
                        strCampain = "services_ma";
                    } else if (intSelectedLanguage == 2) {
                        strCampain = "services_hi";
                    }
                    // The id stored as the service type is the one getPartnerAllowcationType reads
                    // later in the code-3 reply.
                    int intServiceID = meghDootManager.getServiceId(strUserRequestedService.trim(), sharedPreferences.getPrefrencesConvertLanguage());
                    sharedPreferences.setPREF_SERVICE_TYPE(intServiceID);
                    // The request type is looked up by trimmed title and campaign key. It decides
                    // which form, if any, opens next.
                    int intServiceType = meghDootManager.getRequestServiceType(strUserRequestedService.trim(), strCampain);
                    try {
                        usedService.setIntServiceId(intServiceID);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // The loan form returns under request code 22, which leads to
                    // serviceCallDOLLoanRequest. The product id is looked up by title and language
                    // and passed with the service id.
                    if (intServiceType == 4) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), HDFCLoan.class);

                        // This uses strSelectedServiceName rather than the argument, so the two
                        // must name the same service.
                        int intBankProductID = meghDootManager.getProductID(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage());

                        intent.putExtra("intServiceTypeId", intServiceID);
                        intent.putExtra("intProductId", intBankProductID);
                        startActivityForResult(intent, 22);


                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intServiceType == 13) {

                        // Request code 3 returns to serviceCallCashRequest when the result carries
                        // strCustomerName.
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), CashOnCallRequest.class);
                        intent.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intent, 3);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intServiceType == 16) {

                        // Shares request code 3 with the cash form, so onActivityResult handles
                        // its result with serviceCallCashRequest as well.
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), ReferAndEarn.class);
                        intent.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intent, 3);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intServiceType == 3) {

                        // Ids 4, 15 and 16 use the general insurance form and 57 the home
                        // insurance form. All return under request code 4, where the result code
                        // separates home insurance from the rest.
                        Intent intentInsurance = new Intent();
                        switch (intServiceID) {
                            case 4:
                                intentInsurance.setClass(getApplicationContext(), InsuranceRequest.class);
                                break;
                            case 15:
                                intentInsurance.setClass(getApplicationContext(), InsuranceRequest.class);
                                break;
                            case 16:
                                intentInsurance.setClass(getApplicationContext(), InsuranceRequest.class);
                                break;
                            case 57:
                                intentInsurance.setClass(getApplicationContext(), HomeInsurance.class);
                                break;
                        }
                        // The service id goes with the intent so the form can echo it back as
                        // intServiceTypeId for the verification lookup.
                        intentInsurance.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intentInsurance, 4);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);


                    } else if (intServiceType == 9) {

                        // Mutual fund results return under request code 5 to
                        // serviceCallMutualFundRequest.
                        final Intent intentMutualFund = new Intent();
                        intentMutualFund.setClass(getApplicationContext(), MutualFund.class);
                        intentMutualFund.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intentMutualFund, 5);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intServiceType == 5) {

                        // Forex results return under request code 6 to serviceCallForexRequest.
                        final Intent intentForex = new Intent();
                        intentForex.setClass(getApplicationContext(), Forex.class);
                        intentForex.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intentForex, 6);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intServiceType == 14) {

                        // Within this type, ids 54, 63 and 62 open three different card screens,
                        // all returning under request code 7. Any other id opens nothing.
                        if (intServiceID == 54) {
                            final Intent intentHDFCCreditCard = new Intent();
                            intentHDFCCreditCard.setClass(getApplicationContext(), HDFCCreditCard.class);
                            intentHDFCCreditCard.putExtra("intServiceTypeId", intServiceID);
                            startActivityForResult(intentHDFCCreditCard, 7);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        } else if (intServiceID == 63) {
                            final Intent intentHDFCCreditOffers = new Intent();
                            intentHDFCCreditOffers.setClass(getApplicationContext(), HDFCOffers.class);
                            intentHDFCCreditOffers.putExtra("intServiceTypeId", intServiceID);
                            startActivityForResult(intentHDFCCreditOffers, 7);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        } else if (intServiceID == 62) {
                            Intent intentHDFCCheckEligiblity = new Intent();
                            intentHDFCCheckEligiblity.setClass(getApplicationContext(), HDFCCheckEligibility.class);
                            intentHDFCCheckEligiblity.putExtra("intServiceTypeId", intServiceID);

                            System.out.println("************* eligible service id " + intServiceID);
                            startActivityForResult(intentHDFCCheckEligiblity, 7);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }

                    } else if (intServiceType == 17) {

                        // Request code 8 has no branch in onActivityResult, so this screen's
                        // result is not read.
                        Intent intentCibilScore = new Intent();
                        intentCibilScore.setClass(getApplicationContext(), CreditScore.class);
                        intentCibilScore.putExtra("intServiceTypeId", intServiceID);
                        startActivityForResult(intentCibilScore, 8);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else {

                        //Check whether it's a verification request or not
                        int intverficationType=meghDootManager.getServiceVerificationType(intServiceID);


                        //Verification type is 1 go to otp page
                        int intServiceCallCode;
                        System.out.println("*************-- ---- "+intverficationType);
                        // Verification type 1 sends the reply to code 10, which opens OTP entry.
                        // Every other type uses code 3, which goes straight to partner assignment.
                        if(intverficationType==1){
                            intServiceCallCode=10;
                        }
                        else {
                            intServiceCallCode = 3;
                        }



                        // The body carries coordinates, service id, mobile number and stored name.
                        // No form is involved for these service types.
                        String jsonRequestJson = JsonObject.sendRequestForService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceID, sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName());
                        // The integer code chosen above is what later selects the getAsynchResult
                        // branch for this reply.
                        ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                        serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/CreateFingelAccount");
                    }


                } else {
                    // Asking again can start updates, but this tap is not retried once a location
                    // arrives.
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Returns true as soon as a location is known. Otherwise it shows one of three persistent
     * prompts and returns false: no permission (ask again, or choose a saved address), location
     * mode off (open settings, or choose an address), or waiting for a fix (address only). A saved
     * address returns through INT_GET_LAT_LNG and can supply the location.
     */
    private boolean locationStatus() {
        if (locationCurrent == null) {


            // LOCATION_MODE 0 means location is switched off. The default 0 also applies if the
            // setting cannot be read.
            int locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


                // LENGTH_INDEFINITE keeps the prompt until a button or back dismisses it, and
                // storing it in the field lets onBackPressed close it.
                snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
                Button buttonAllow = (Button) snackView.findViewById(R.id.button_permission);
                buttonAllow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        askForLocationPermission();
                        snackbar.dismiss();
                    }
                });

                Button buttonSaveAddress = (Button) snackView.findViewById(R.id.button_address);
                buttonSaveAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), AddressList.class);
                        startActivityForResult(intent, Constant.INT_GET_LAT_LNG);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();


                    }
                });

                snackbarLayout.addView(snackView);
                snackbar.show();
                return false;
            } else if (locationMode == 0) {
                // The layout's default message text is kept in the permission branch, while here
                // it is replaced with the location-off text.
                snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);

                TextView textViewAlertMessage = (TextView) snackView.findViewById(R.id.text_view_message);
                textViewAlertMessage.setText(getString(R.string.location_off));

                Button buttonAllow = (Button) snackView.findViewById(R.id.button_permission);
                buttonAllow.setText(getString(R.string.location_setting));
                buttonAllow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 100);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();
                        snackbar.dismiss();
                    }
                });
                Button buttonSaveAddress = (Button) snackView.findViewById(R.id.button_address);
                buttonSaveAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), AddressList.class);
                        startActivityForResult(intent, Constant.INT_GET_LAT_LNG);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();


                    }
                });
                snackbarLayout.addView(snackView);
                snackbar.show();
                return false;
            } else {

                // Permission is granted and location is on, but no fix has come yet, so the
                // permission button is hidden.
                snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
                TextView textViewAlertMessage = (TextView) snackView.findViewById(R.id.text_view_message);
                textViewAlertMessage.setText(getString(R.string.wait_for_location));
                Button buttonAllow = (Button) snackView.findViewById(R.id.button_permission);

                // GONE also removes the button's space, leaving only the address option.
                buttonAllow.setVisibility(View.GONE);

                Button buttonSaveAddress = (Button) snackView.findViewById(R.id.button_address);
                buttonSaveAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), AddressList.class);
                        startActivityForResult(intent, Constant.INT_GET_LAT_LNG);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();


                    }
                });

                snackbarLayout.addView(snackView);
                snackbar.show();
                return false;

            }
        }

        // Only a known location lets a request go ahead, and callers stop on false.
        return true;
    }

    /**
     * Entry point for a chosen service title. Once locationStatus passes, it finds the service id
     * and then that id's paid flag. Flag 2 shows the charge and waits for confirmation. Login is
     * judged from the stored mobile number: without one, the login prompt collects details first;
     * with one, getAgentDetailsServiceCall runs. An unknown title throws, and the exception is
     * printed.
     */
    private void requestCall(String strServiceName) {
        try {
            // A false result already shows a prompt, so nothing else happens on this tap.
            if (locationStatus()) {

                // The first lookup uses title and language to get the service id.
                int intVas = meghDootManager.getServiceObject(strServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage()).getIntFingelServiceId();

                // The second lookup fetches the record by id alone, with an empty name and
                // language 0, to read its paid flag.
                intVas = meghDootManager.getServiceObject("", 0, intVas).getIntIsPaid();

                // Paid services ask for confirmation of the charges first
                if (2 == intVas) {

                    snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                    Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                    snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                    View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);

                    TextView textViewAlertMessage = (TextView) snackView.findViewById(R.id.text_view_message);
                    // The message is the charge followed by two localized strings; a charge of 50
                    // reads "50.0" and then those texts.
                    textViewAlertMessage.setText(meghDootManager.getServiceObject(strServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage(), meghDootManager.getServiceId(strServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())).getDoubleCharges() + " " + getResources().getString(R.string.rupees_charges_will_be_apply) + " " + getResources().getString(R.string.for_this_service));

                    Button buttonAllow = (Button) snackView.findViewById(R.id.button_permission);
                    buttonAllow.setText(getText(R.string.confirm));

                    buttonAllow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Guards against a blank title before routing.
                            if (strServiceName.trim().length() > 0) {
                                hideKeyBoard(getCurrentFocus());

                                boolean isLogin;
                                String strPREF_USER_MOB_NO_TEMP = sharedPreferences.getPrefUserMobileNo();
                                // length() > 1 means a stored value of one character also counts
                                // as not logged in.
                                if (strPREF_USER_MOB_NO_TEMP.length() > 1) {
                                    isLogin = true;
                                } else {
                                    isLogin = false;
                                }
                                if (!isLogin) {
                                    snackbar.dismiss();
                                    setSnackBarLogin();
                                } else {
                                    snackbar.dismiss();
                                    getAgentDetailsServiceCall(strServiceName);
                                }


                            }
                        }
                    });

                    Button buttonNoThanks = (Button) snackView.findViewById(R.id.button_address);
                    buttonNoThanks.setText(getText(R.string.cancel));
                    buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();
                        }
                    });

                    snackbarLayout.addView(snackView);
                    snackbar.show();
                } else {

                    // Unpaid services skip confirmation but follow the same login check.
                    boolean isLogin;
                    String strPREF_USER_MOB_NO_TEMP = sharedPreferences.getPrefUserMobileNo();
                    if (strPREF_USER_MOB_NO_TEMP.length() > 1) {
                        isLogin = true;
                    } else {
                        isLogin = false;
                    }
                    if (!isLogin) {
                        setSnackBarLogin();
                    } else {
                        getAgentDetailsServiceCall(strServiceName);
                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in request call method- " + e);
        }


    }

    /**
     * Shows the login form in a persistent prompt and binds editTextMobile and editTextUserName,
     * which signWithCustomToken and sendCurrentLocation read later. Submitting validates and sends
     * the registration. Cancel only closes the prompt, so the tapped service is not requested.
     */
    private void setSnackBarLogin() {
        snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        View snackView = getLayoutInflater().inflate(R.layout.snackbar_login, null);

        TextView textViewName = (TextView) snackView.findViewById(R.id.text_view_name);

        LinearLayout linearLayoutLogin = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login);
        LinearLayout linearLayoutLoginCancel = (LinearLayout) snackView.findViewById(R.id.linear_layout_bottom_login_cancel);
        editTextMobile = (FloatLabelEditTextView) snackView.findViewById(R.id.edit_text_mobile_login);

        // The numeric input type brings up a number keyboard for the mobile field.
        editTextMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView textViewButton = (TextView) snackView.findViewById(R.id.text_view_button_text);

        editTextUserName = (FloatLabelEditTextView) snackView.findViewById(R.id.edit_text_name);
        editTextUserName.setTextEditTextFilter(0);
        linearLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The prompt closes only after validation passes, so invalid input stays editable.
                if (registrationValidate()) {
                    snackbar.dismiss();
                    sendCurrentLocation();
                }

            }
        });


        linearLayoutLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });

        snackbarLayout.addView(snackView);
        snackbar.show();
    }

    /**
     * Posts the registration body with code 4: name, mobile number, stored email and language,
     * with coordinates sent as 0.0 and 0.0. The reply carries the token that signWithCustomToken
     * uses. When offline it shows a connection message.
     */
    private void sendCurrentLocation() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {


                // Name and mobile number are read from the login fields, so this must run while
                // they are still bound.
                String jsonObjectCurrentLocation = JsonObject.sendCurrentLocationObject(editTextUserName.getEditCustomText().trim(), editTextMobile.getText().toString().trim(), "" + sharedPreferences.getPrefUserEmail(), 0.0, 0.0, "", " -", 4, sharedPreferences.getPrefrencesConvertLanguage(), "");
                // Code 4 sends the reply to the registration branch, which signs in and continues
                // the request.
                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(this, this, jsonObjectCurrentLocation, 4, "");


                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/DolUserRegistration");

            } catch (Exception e) {
                showOperatorCircleToastMessage(BaseActivity.toTitleCase(e.toString()));
            }
        } else {

            showOperatorCircleToastMessage(BaseActivity.toTitleCase(getString(R.string.network_connection_failed)));
        }
    }

    /**
     * Runs its checks in order and stops at the first failure: empty name, empty mobile number,
     * mobile length, then mobile format. Only the first problem is reported. Returns true only
     * when all pass.
     */
    private boolean registrationValidate() {

        final String strMobNo = editTextMobile.getText().toString().trim();
        boolean isValidate = false;

        // The name field is given its own error message, and an empty name takes this branch,
        // leaving the result false.
        if (editTextUserName.isEmpty("Please enter a name")) {
        } else if (Validation.isEmpty(strMobNo)) {
            editTextMobile.setErrorText(getResources().getString(R.string.enter_mob_no));
        } else if (!Validation.isMobileLengthCount(strMobNo)) {
            showOperatorCircleToastMessage(getResources().getString(R.string.please_check_mobile_no));
        } else if (!Validation.isMobileNoValidate(strMobNo)) {
            showOperatorCircleToastMessage("PLEASE ENTER VALID MOBILE NUMBER");
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Back first closes a visible prompt, and only when none is showing does it leave the screen.
     * Only the prompt stored in the field counts.
     */
    @Override
    public void onBackPressed() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();

            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps each returning screen by request code: 100 location settings, search, share (ignored),
     * 2 and 22 loans, 3 cash and refer, 4 insurance, 5 mutual fund, 6 forex, 7 cards, OTP
     * verification, and address choice. A form result is posted only when the returned intent
     * carries its expected field, so backing out of a form sends nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Returning from settings retries location only if a provider is now enabled.
        if (requestCode == 100) {
            if (checkLocationSetting()) {
                initializeForLocationUpdate();
            }
        } else if (requestCode == Constant.ACTIVITY_START_SEARCH_DATA) {

            // A null intent means the search closed without a choice, and nothing happens.
            if (intent != null) {

                Service service = (Service) intent.getSerializableExtra("strSearchService");

                String strServiceName = service.getStrName();

                String strServiceType = strServiceName;
                // Storing the title lets the builders called later from the form results find this
                // service's id.
                strSelectedServiceName = strServiceName;

                if (strServiceType != null && strServiceType.length() > 0) {

                    requestCall(strServiceType);


                }
            }


        } else if (requestCode == INT_SHARE_APP_REQUEST_CODE) {

        } else if (requestCode == 2) {//Loan result code
            // The loan builder under code 2 needs strName in the result.
            if (intent != null && intent.getStringExtra("strName") != null) {
                serviceCallLoanRequest(intent);
            }


        } else if (requestCode == 22) {
            // The code-22 loan form must return a UserBasicDetails object, which
            // serviceCallDOLLoanRequest reads field by field.
            if (intent != null && (UserBasicDetails) intent.getSerializableExtra("objUserBasicDetails") != null) {
                serviceCallDOLLoanRequest(intent);
            }

        } else if (requestCode == 3) {
            // Results from both the cash form and the refer form come back under request code 3.
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallCashRequest(intent);
            }

        } else if (requestCode == 4) {
            // Both insurance forms return under code 4, and resultCode 55 selects the home
            // insurance builder.
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                //Home insurance request
                if (resultCode == 55) {
                    serviceCallHomeInsuranceRequest(intent);
                }
                //Other insurance request
                else {
                    serviceCallInsuranceRequest(intent);
                }
            }

        } else if (requestCode == 5) {
            // Mutual fund results must carry strCustomerName to be sent.
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallMutualFundRequest(intent);
            }

        } else if (requestCode == 6) {
            // Forex results must carry strCustomerName to be sent.
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallForexRequest(intent);
            }

        } else if (requestCode == 7) {
            // All three card screens share this code and its builder.
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallCreditCardRequest(intent);
            }

        } else if (requestCode == Constant.ACTIVITY_START_OTP_VERIFICATION) {

            try {
                // An indirect-service result hides the grid and shows the returned message with an
                // OK button that brings the grid back. Any other result shows ErrorDescription,
                // mapping the two known texts to a localized message. A null intent throws and is
                // caught and printed.
                if (resultCode == Constant.ACTIVITY_START_OTP_VERIFICATION_INDIRECT_SERVICE_RESULT) {

                    LinearLayout linearLayoutMainMenu = (LinearLayout) findViewById(R.id.linear_layout_grid_view);
                    linearLayoutMainMenu.setVisibility(View.GONE);

                    LinearLayout linearLayoutIndirectMsg = (LinearLayout) findViewById(R.id.linear_layout_indirect_msg);
                    linearLayoutIndirectMsg.setVisibility(View.VISIBLE);

                    TextView textViewIndirectMessage = (TextView) findViewById(R.id.text_view_indirect_msg);
                    // The message comes from the strIndirectMessage extra of the OTP screen's
                    // result.
                    textViewIndirectMessage.setText(intent.getStringExtra("strIndirectMessage"));

                    Button button = (Button) findViewById(R.id.button_ok);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            LinearLayout linearLayoutMainMenu = (LinearLayout) findViewById(R.id.linear_layout_grid_view);
                            linearLayoutMainMenu.setVisibility(View.VISIBLE);

                            LinearLayout linearLayoutIndirectMsg = (LinearLayout) findViewById(R.id.linear_layout_indirect_msg);
                            linearLayoutIndirectMsg.setVisibility(View.GONE);

                        }
                    });

                } else {
                    // The raw message shows first, and the branches below may follow it with
                    // another snackbar that takes its place.
                    snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                    if (intent.getStringExtra("ErrorDescription") != null && intent.getStringExtra("ErrorDescription").length() > 0) {
                        if ("Dear User..No Near by Agent is available in this area to provide service.".equals(intent.getStringExtra("ErrorDescription"))) {
                            snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                        } else {
                            snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                            if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(intent.getStringExtra("ErrorDescription"))) {
                                snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                            }
                        }
                    } else {
                        snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                    }
                }
            } catch (Exception e) {
                System.out.println("OnActivity resul for Register verification " + e);
            }

        } else if (requestCode == Constant.INT_GET_LAT_LNG) {
            // Address type 1 restarts live location updates. Type 2 takes the chosen address's
            // coordinates from the returned intent.
            int intAddressType = sharedPreferences.getAddressTypeSetting();

            // Type 1 refreshes the address text through getLastLocation inside
            // initializeForLocationUpdate.
            if (intAddressType == 1) {
                initializeForLocationUpdate();

            } else if (intAddressType == 2) {
                if (intent != null) {
                    // Coordinates arrive as the "lat" and "logn" extras, and a missing extra
                    // becomes 0.0.
                    double dblLatitudeSavedAddress = intent.getDoubleExtra("lat", 0.0);
                    double dblLongitudeSavedAddress = intent.getDoubleExtra("logn", 0.0);

                    Location location = new Location("");
                    location.setLongitude(dblLongitudeSavedAddress);
                    location.setLatitude(dblLatitudeSavedAddress);

                    // Replacing locationCurrent makes every later request use the saved address
                    // instead of the device position, until updates deliver a new fix.
                    locationCurrent = location;
                    try {
                        LatLng latLng = new LatLng(dblLatitudeSavedAddress, dblLongitudeSavedAddress);
                        setAddress(this.address);
                    } catch (Exception e) {

                        e.printStackTrace();
                        System.out.println("Exception getting last location - " + e);
                    }

                }
            }
            // Refreshes the address text for every address type, using whatever locationCurrent
            // now holds.
            setAddress(this.address);

        }


    }

    /**
     * Shows a persistent styled snackbar with one action that dismisses it, and returns it. The
     * text allows up to five lines so long server messages fit.
     */
    private Snackbar snackBar(String msg, String actionTitle) {

        // This local variable hides the field, so onBackPressed does not see these snackbars.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), msg, Snackbar.LENGTH_INDEFINITE);

        TextView textViewSnack = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        TextView textViewAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
        Typeface font = ResourcesCompat.getFont(this, R.font.opensans_regular);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        textViewSnack.setTypeface(font);
        textViewSnack.setTextColor(Color.parseColor("#858585"));
        textViewSnack.setMaxLines(5);

        textViewAction.setTextColor(Color.parseColor("#FFFFFF"));
        textViewAction.setBackgroundResource(R.drawable.recharge_button_state_change);
        // The action closes only this snackbar and does nothing else.
        snackbar.setAction(actionTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the local snackbar created above, not the field.
                snackbar.dismiss();
            }
        });
        snackbar.show();
        return snackbar;
    }

    /**
     * Posts a forex request. The body has the current coordinates, the service id found from
     * strSelectedServiceName, the stored mobile number, the form's extras (name, amount, currency,
     * PAN, passport, contact preference) and the stored document paths and types. It needs a
     * network and a location; without a location it asks for permission.
     */
    private void serviceCallForexRequest(Intent intentMutualFundRequestData) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Missing numeric extras default to 0 and missing strings to null, which the
                    // JSON builder receives as they are.
                    String jsonRequestJson = JsonObject.sendRequestForForexService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), intentMutualFundRequestData.getStringExtra("strCustomerName"), intentMutualFundRequestData.getDoubleExtra("doubleAmount", 0.0), intentMutualFundRequestData.getStringExtra("strCurrency"), intentMutualFundRequestData.getStringExtra("strPanNo"), intentMutualFundRequestData.getStringExtra("strPassportNumber"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intentMutualFundRequestData.getIntExtra("intUserPreferenceType", 0), intentMutualFundRequestData.getStringExtra("strUserPreferenceDate"), intentMutualFundRequestData.getStringExtra("strUserPreferenceTime"));

                    int intServiceCallCode;
                    // The id for the verification lookup comes from the form's extra, defaulting
                    // to -1, while the body's id comes from the title, so both should name the
                    // same service.
                    int intServiceId = intentMutualFundRequestData.getIntExtra("intServiceTypeId", -1);

                    // Verification type 1 sends the reply to code 10 (OTP first), and any other
                    // type to code 3 (direct assignment).
                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);

                    System.out.println("*********** Return Service ID " + intServiceId);
                    System.out.println("***************** Verification Type - " + intverficationType);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }

                    // The label passed to the task is the account-creation one, while the URL
                    // targets the forex endpoint.
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiForexService");
                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a card request. The body has coordinates, service id, mobile number, name, monthly
     * income, PAN, three stored documents with their types, previous-card flag, employment and
     * contact preference. Verification type 1 routes the reply to code 10, and anything else to
     * code 3.
     */
    private void serviceCallCreditCardRequest(Intent intentMutualFundRequestData) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Document two and document three are passed in a different order from their
                    // type values, so the builder's parameter order decides which path pairs with
                    // which type.
                    String jsonRequestJson = JsonObject.sendRequestForCreditCardService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), intentMutualFundRequestData.getStringExtra("strCustomerName"), intentMutualFundRequestData.getDoubleExtra("dblMonthlyIncome", 0.0), intentMutualFundRequestData.getStringExtra("strPanNo"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_THREE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocThreeType(), sharedPreferences.getLoanDocTwoType(), intentMutualFundRequestData.getIntExtra("intIsPrevCard", 0), intentMutualFundRequestData.getStringExtra("strCurrentEmployment"), intentMutualFundRequestData.getIntExtra("intUserPreferenceType", 0), intentMutualFundRequestData.getStringExtra("strUserPreferenceDate"), intentMutualFundRequestData.getStringExtra("strUserPreferenceTime"));


                    int intServiceCallCode;
                    int intServiceId = intentMutualFundRequestData.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }

                    Log.i("Aadhar", "" + sharedPreferences.getLoanDocTwoType());
                    Log.i("Salary Slip ", "" + sharedPreferences.getLoanDocThreeType());

                    Log.i("docuemt ", "" + sharedPreferences.getLoanDocThreeType());

                    Log.i("SimfiCreditCardRequest", jsonRequestJson);
                    Log.i("URL", BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiCreditCardRequest");
                    // This task carries its own card label, unlike most builders here.
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "SimfiCreditCardRequest", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiCreditCardRequest");

                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a loan request from the code-2 form. The body has coordinates, service id, mobile
     * number, stored and entered names, PAN and national ID numbers, loan amount, income area and
     * amount, remark, address, two stored documents, contact preference, company name and salary
     * credit mode.
     */
    private void serviceCallLoanRequest(Intent intFingelLoanIntent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Loan amount and income default to 0.0 when the form omits them, and salary
                    // credit mode defaults to 0.
                    String jsonRequestJson = JsonObject.sendRequestForLoanService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName(), intFingelLoanIntent.getStringExtra("strName"), intFingelLoanIntent.getStringExtra("strPanNo"), intFingelLoanIntent.getStringExtra("strAadharNo"), intFingelLoanIntent.getDoubleExtra("doubleLoanAMT", 0.0), intFingelLoanIntent.getStringExtra("strIncomArea"), intFingelLoanIntent.getDoubleExtra("doubleCurrentIncome", 0.0), intFingelLoanIntent.getStringExtra("strRemark"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), intFingelLoanIntent.getStringExtra("strAddress"), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intFingelLoanIntent.getIntExtra("intUserPreferenceType", 0), intFingelLoanIntent.getStringExtra("strUserPreferenceDate"), intFingelLoanIntent.getStringExtra("strUserPreferenceTime"), intFingelLoanIntent.getStringExtra("strUserCompanyName"), intFingelLoanIntent.getIntExtra("intSalaryCreditMode", 0));


                    int intServiceCallCode;
                    int intServiceId = intFingelLoanIntent.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }
                    // As in the other builders, the verification type of the form's returned id
                    // picks reply code 10 or 3.
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiLoanServiceRequest");

                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a loan request from the code-22 form by building the JSON here, field by field, from
     * the returned UserBasicDetails and the stored documents. Employment and gender are mapped to
     * ids through the stored masters. Fixed defaults fill the remark, contact preference and
     * salary credit mode.
     */
    private void serviceCallDOLLoanRequest(Intent intFingelLoanIntent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {
                    String jsonRequestJson = "";
                    // The object must be present, since onActivityResult checked for it before
                    // calling this.
                    UserBasicDetails userBasicDetails = (UserBasicDetails) intFingelLoanIntent.getSerializableExtra("objUserBasicDetails");

                    try {
                        JSONObject jsonObject = new JSONObject();

                        // accumulate adds each key once as a plain value. Calling it again with
                        // the same key would turn the value into an array, which is why each key
                        // appears once.
                        jsonObject.accumulate("dblLatitude", locationCurrent.getLatitude());
                        jsonObject.accumulate("dblLongitude", locationCurrent.getLongitude());

                        // The product id is looked up by the remembered title, just as when the
                        // form was opened.
                        int bankProductID = meghDootManager.getProductID(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage());

                        System.out.println("*************** Product ID " + bankProductID);
                        jsonObject.accumulate("intProductId", bankProductID);
                        jsonObject.accumulate("strLocation", "");

                        jsonObject.accumulate("strServices", Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())));
                        jsonObject.accumulate("strMobileNo", sharedPreferences.getPrefUserMobileNo());

                        jsonObject.accumulate("strCustomerName", userBasicDetails.getStrCustomerName());
                        jsonObject.accumulate("strEmail", userBasicDetails.getStremailid());
                        jsonObject.accumulate("strPanNo", userBasicDetails.getStrPan());


                        jsonObject.accumulate("strAadharCardNo", userBasicDetails.getStrAadhar());

                        jsonObject.accumulate("dblLoanAmount", userBasicDetails.getDblLoanAMT());

                        try {
                            SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(getApplicationContext());

                            // Scans the stored occupation map for a key equal to the chosen
                            // employment, ignoring case. If the map holds key K with id N and the
                            // choice equals K, intCurrentEmployment becomes N. With no match, the
                            // key is left out.
                            for (Map.Entry<String, Integer> entry : sharedPreferenceMasters.getPrefOccupations().entrySet()) {

                                if (entry.getKey().equalsIgnoreCase(userBasicDetails.getStrCurrentEmployment()))
                                    jsonObject.accumulate("intCurrentEmployment", entry.getValue());
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        jsonObject.accumulate("dblMonthlyIncome", userBasicDetails.getDblMonthlyIncome());


                        jsonObject.accumulate("strAddress", userBasicDetails.getStrAddressLineOne() + " " + userBasicDetails.getStrAddressLineTwo());
                        jsonObject.accumulate("strRemark", "");
                        jsonObject.accumulate("strdocument1", sharedPreferences.getPREF_LOAN_DOC_ONE());
                        jsonObject.accumulate("intDoc1Type", sharedPreferences.getLoanDocOneType());
                        jsonObject.accumulate("strdocument2", sharedPreferences.getPREF_LOAN_DOC_TWO());
                        jsonObject.accumulate("intDoc2Type", sharedPreferences.getLoanDocTwoType());
                        jsonObject.accumulate("intUserPreferenceType", 0);
                        jsonObject.accumulate("strUserPreferenceDate", "");
                        jsonObject.accumulate("strUserPreferenceTime", "");
                        jsonObject.accumulate("intSalaryCreditMode", 0);


                        // Documents three to five are sent here as well, with their types, so all
                        // five stored documents go with this request.
                        jsonObject.accumulate("strdocument3", sharedPreferences.getPREF_LOAN_DOC_THREE());
                        jsonObject.accumulate("strdocument4", sharedPreferences.getPREF_LOAN_DOC_FOUR());
                        jsonObject.accumulate("strdocument5", sharedPreferences.getPREF_LOAN_DOC_FIVE());
                        jsonObject.accumulate("intDoc3Type", sharedPreferences.getLoanDocThreeType());
                        jsonObject.accumulate("intDoc4Type", sharedPreferences.getLoanDocFourType());
                        jsonObject.accumulate("intDoc5Type", sharedPreferences.getLoanDocFiveType());
                        jsonObject.accumulate("strDOB", userBasicDetails.getStrDOB());


                        try {
                            SharedPreferenceMasters sharedPreferenceMasters = new SharedPreferenceMasters(getApplicationContext());
                            ArrayList<String> listOfGender = new ArrayList<>();

                            // Gender is mapped the same way: a case-insensitive key match adds
                            // intGender, and no match leaves it out.
                            for (Map.Entry<String, Integer> entry : sharedPreferenceMasters.getPrefGender().entrySet()) {

                                if (entry.getKey().equalsIgnoreCase(userBasicDetails.getStrGender()))
                                    jsonObject.accumulate("intGender", entry.getValue());

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                        jsonObject.accumulate("intNatureOfBusiness", userBasicDetails.getIntBusinessNatureType());
                        jsonObject.accumulate("intFirmType", userBasicDetails.getIntFirmType());
                        jsonObject.accumulate("strFirmName", userBasicDetails.getStrFirmName());
                        jsonObject.accumulate("intPropertyType", userBasicDetails.getIntPropertyType());
                        jsonObject.accumulate("intPropertyStatus", userBasicDetails.getIntPropertyStatus());
                        jsonObject.accumulate("intResidenceType", userBasicDetails.getIntResidentialType());
                        jsonObject.accumulate("strResidenceCity", userBasicDetails.getStrCity());
                        jsonObject.accumulate("strState", userBasicDetails.getStrState());
                        jsonObject.accumulate("strPinCode", userBasicDetails.getStrPincode());
                        jsonObject.accumulate("strsalarybank", userBasicDetails.getStrSalaryBank());
                        jsonObject.accumulate("strAddress1", userBasicDetails.getStrAddressLineOne());
                        jsonObject.accumulate("strAddress2", userBasicDetails.getStrAddressLineTwo());
                        jsonObject.accumulate("strUserCompanyName", userBasicDetails.getStrCompanyname());
                        jsonObject.accumulate("dblrunningLoanEmi", userBasicDetails.getDblPreviousEMI());


                        jsonObject.accumulate("intCityid", userBasicDetails.getIntCity());
                        jsonObject.accumulate("intStateid", userBasicDetails.getIntState());
                        jsonObject.accumulate("intSalaryBank", userBasicDetails.getIntSalaryBank());


                        try {
                            // A salary mode that is not a whole number throws
                            // NumberFormatException, which is printed, and intSalaryMode is left
                            // out.
                            jsonObject.accumulate("intSalaryMode", Integer.parseInt(userBasicDetails.getStrSalaryMode()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The body is serialized only after every field is in place. A
                        // JSONException before this point leaves jsonRequestJson as an empty
                        // string.
                        jsonRequestJson = jsonObject.toString();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    int intServiceCallCode;
                    int intServiceId = intFingelLoanIntent.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }
                    // The reply code follows the same verification rule as every other builder.
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiLoanServiceRequest");

                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a cash request from the code-3 form. The body has coordinates, service id, mobile
     * number, stored name, national ID number, amount, remark, address, debit-card and bank-link
     * flags, and contact preference.
     */
    private void serviceCallCashRequest(Intent intCashIntent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // The title is not trimmed here before the lookup, unlike the other builders.
                    // The debit-card and bank-link flags default to 3 when the form omits them.
                    String jsonRequestJson = JsonObject.sendRequestForCashService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName, sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName(), intCashIntent.getStringExtra("strAadharCardNo"), intCashIntent.getDoubleExtra("dblAmount", 0.0), intCashIntent.getStringExtra("strRemark"), intCashIntent.getStringExtra("strAddress"), intCashIntent.getIntExtra("isDebitCard", 3), intCashIntent.getIntExtra("isAadharLinkBank", 3), intCashIntent.getIntExtra("intUserPreferenceType", 0), intCashIntent.getStringExtra("strUserPreferenceDate"), intCashIntent.getStringExtra("strUserPreferenceTime"));


                    int intServiceCallCode;
                    int intServiceId = intCashIntent.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiCashOnCallRequest");
                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a general insurance request from the code-4 form. The body has coordinates, service
     * id, mobile number, name, remark, address, vehicle and policy types, vehicle number, two
     * stored documents with their types, and contact preference.
     */
    private void serviceCallInsuranceRequest(Intent intInsuranceIntent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Vehicle and policy types default to 0 when missing, and an empty string
                    // fills the parameter that follows the vehicle number.
                    String jsonRequestJson = JsonObject.sendRequestForInsuranceService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName, sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), intInsuranceIntent.getStringExtra("strCustomerName"), intInsuranceIntent.getStringExtra("strRemark"), intInsuranceIntent.getStringExtra("strAddress"), intInsuranceIntent.getIntExtra("intVehicleType", 0), intInsuranceIntent.getIntExtra("intPolicyType", 0), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), intInsuranceIntent.getStringExtra("strVehicleNo"), "", sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intInsuranceIntent.getIntExtra("intUserPreferenceType", 0), intInsuranceIntent.getStringExtra("strUserPreferenceDate"), intInsuranceIntent.getStringExtra("strUserPreferenceTime"));


                    int intServiceCallCode;
                    int intServiceId = intInsuranceIntent.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    System.out.println("************************** VFT " + intverficationType);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }
                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiInsuranceService");

                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a home insurance request, chosen when the code-4 form returns resultCode 55. The body
     * has property type, building age, duration, pincode, address, burglary flag, sum assured,
     * hypothecation, insurance type, service id, three stored documents, mobile number,
     * coordinates, name and contact preference.
     */
    private void serviceCallHomeInsuranceRequest(Intent intInsuranceIntent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Coordinates come late in this builder's argument list, so the order must
                    // match that builder's parameters, not the other builders'.
                    String jsonRequestJson = JsonObject.sendRequestForHomeInsuranceService(intInsuranceIntent.getIntExtra("intPropertyType", 0), intInsuranceIntent.getDoubleExtra("dblAgeOfBuilding", 0.0), intInsuranceIntent.getDoubleExtra("dblInsuranceDuration", 0.0), intInsuranceIntent.getIntExtra("intPincode", 0), intInsuranceIntent.getStringExtra("strAddress"), intInsuranceIntent.getIntExtra("intBurglaryRequired", 0), intInsuranceIntent.getDoubleExtra("dblSumAssuredTotalAmt", 0.0), intInsuranceIntent.getIntExtra("intHypothecation", 0), intInsuranceIntent.getIntExtra("intInsuranceType", 0), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getLoanDocOneType(), sharedPreferences.getPREF_LOAN_DOC_TWO(), sharedPreferences.getLoanDocTwoType(), sharedPreferences.getPREF_LOAN_DOC_THREE(), sharedPreferences.getLoanDocThreeType(), sharedPreferences.getPrefUserMobileNo(), locationCurrent.getLatitude(), locationCurrent.getLongitude(), intInsuranceIntent.getStringExtra("strCustomerName"), intInsuranceIntent.getStringExtra("strUserPreferenceTime"), intInsuranceIntent.getStringExtra("strUserPreferenceDate"), intInsuranceIntent.getIntExtra("intUserPreferenceType", 0));


                    int intServiceCallCode;
                    int intServiceId = intInsuranceIntent.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    System.out.println("************************** VFT " + intverficationType);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }
                    // Uses its own home insurance label and the explicit Home.this context.
                    ServiceAsynchWithSlider serviceAsynchWithSlider = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "SimfiHomeInsuranceService", ArrayListSliderImage, Home.this);
                    serviceAsynchWithSlider.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiHomeInsuranceService");

                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Posts a mutual fund request from the code-5 form. The body has coordinates, service id,
     * mobile number, name, address, PAN, annual income and contact preference.
     */
    private void serviceCallMutualFundRequest(Intent intentMutualFundRequestData) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                if (locationCurrent != null) {

                    // Annual income defaults to 0.0 when missing, and an empty string is passed as
                    // one field.
                    String jsonRequestJson = JsonObject.sendRequestForMutualFundService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), Integer.toString(meghDootManager.getServiceId(strSelectedServiceName.trim(), sharedPreferences.getPrefrencesConvertLanguage())), sharedPreferences.getPrefUserMobileNo(), intentMutualFundRequestData.getStringExtra("strCustomerName"), intentMutualFundRequestData.getStringExtra("strAddress"), intentMutualFundRequestData.getStringExtra("strPanNo"), intentMutualFundRequestData.getDoubleExtra("doubleAnnualIncome", 0.0), "", intentMutualFundRequestData.getIntExtra("intUserPreferenceType", 0), intentMutualFundRequestData.getStringExtra("strUserPreferenceDate"), intentMutualFundRequestData.getStringExtra("strUserPreferenceTime"));


                    int intServiceCallCode;
                    int intServiceId = intentMutualFundRequestData.getIntExtra("intServiceTypeId", -1);

                    int intverficationType = meghDootManager.getServiceVerificationType(intServiceId);
                    //Verification type is 1 go to otp page
                    if (intverficationType == 1) {
                        intServiceCallCode = 10;
                    } else {
                        intServiceCallCode = 3;
                    }

                    ServiceAsynchWithSlider serviceAsyncTask = new ServiceAsynchWithSlider(this, this, jsonRequestJson, intServiceCallCode, "CreateFingelAccount", ArrayListSliderImage, this);
                    serviceAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiMutualFundRequest");
                } else {
                    askForLocationPermission();
                }
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * Asks through Retrofit for the user's current open request, keyed by the stored mobile
     * number. A successful body goes to parseObject, which Retrofit calls back on the main thread.
     * Failures, and exceptions while showing the prompt, are only logged.
     */
    private void showCurrentRequest() {


        final OrderList orderList = new OrderList();
        orderList.setStrMobileNo(sharedPreferences.getPrefUserMobileNo());

        // The request object carries only the mobile number.
        Call<OrderList> orderListCall = RetrofitObject.registerAPI().getSimfiUserCurrentRequest(orderList);

        orderListCall.enqueue(new Callback<OrderList>() {
            @Override
            public void onResponse(Call<OrderList> call, Response<OrderList> response) {
                try {
                    // Only 2xx responses are parsed, and other statuses end silently.
                    if (response.isSuccessful()) {

                        OrderList lstOrders = response.body();

                        parseObject(lstOrders);
                    }
                } catch (Exception e) {
                    Log.d("Exception", e.toString());

                }


            }

            @Override
            public void onFailure(Call<OrderList> call, Throwable t) {
                // Network failures are only logged, so the user sees no prompt.
                Log.d("Exception", t.toString());

            }
        });


    }

    /**
     * Shows a long snackbar naming the open request's service, only when the name is non-empty and
     * the assigned id is positive. Tapping the action opens the order details and dismisses the
     * snackbar.
     */
    private void parseObject(final OrderList orderList) {

        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), orderList.getStrServiceName(), Snackbar.LENGTH_LONG);

        TextView textViewSnack = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        TextView textViewAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
        Typeface font = ResourcesCompat.getFont(this, R.font.opensans_regular);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        textViewSnack.setTypeface(font);
        textViewSnack.setTextColor(Color.parseColor("#858585"));
        textViewSnack.setMaxLines(5);

        textViewAction.setTextColor(Color.parseColor("#FFFFFF"));
        textViewAction.setBackgroundResource(R.drawable.recharge_button_state_change);
        // setAction puts the action text and its click handling on the action view, and the
        // listener set next on that same view takes its place.
        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        // This listener is the one that runs, so the tap opens the order details before
        // dismissing.
        textViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                redirect(orderList);
                snackbar.dismiss();
            }
        });

        // Both conditions must hold. A request with assigned id 0 shows no prompt even if it has a
        // name.
        if (!Validation.isEmpty(orderList.getStrServiceName()) && orderList.getIntFingelRequestAssignedId() > 0) {
            snackbar.show();
        }
    }

    /**
     * Opens the order details for the given request with activityType 1.
     */
    private void redirect(OrderList item) {
        Intent intentOderDetails = new Intent(this, OrderDetailActivity.class);

        // The order id is filled in from the assigned id as text, for example 123 becomes "123",
        // before the item is passed along.
        item.setStrOrderId(""+item.getIntFingelRequestAssignedId());
        intentOderDetails.putExtra("itemData", item);
        intentOderDetails.putExtra("activityType", 1);
        startActivity(intentOderDetails);


    }

    /**
     * Maps a status code to its label.
     */
    private String getStatus(int code) {
        String status = "";
        switch (code) {
            case 1:
                status = "Accepted";
                break;

            case 2:
                status = "Rejected";
                break;

            case 3:
                status = "In Progress";
                break;

            case 5:
                status = "Requested";
                break;

            case 8:
                status = "Delivered";
                break;


            case 11:
                status = "Document Verified";
                break;

            case 12:
                status = "Document Processed";
                break;

            // Codes 4, 6 and 7 all map to "Cancelled".
            case 4:
            case 6:
            case 7:
                status = "Cancelled";
                break;

            case 9:
                status = "Failed";
                break;


        }

        // Unlisted codes, such as 10 or 0, return an empty string.
        return status;
    }

    /**
     * Empty body. Grid taps are handled by the listener from getListeners, which is handed to the
     * adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
