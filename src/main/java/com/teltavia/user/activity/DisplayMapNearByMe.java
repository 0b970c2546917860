/*
 * Runs the home screen: a map of the user's position and nearby partners, a navigation drawer, and
 * a service search box whose text is matched against the service list held by meghDootManager. A
 * confirmed search goes through requestCall: it checks location, the match and login, then either
 * opens a per-service form with startActivityForResult (request codes 2 to 7) or posts a request
 * directly. A returned form lands in onActivityResult, which builds a JSON body with JsonObject
 * and hands it to one of the async task classes; results come back through the two getAsynchResult
 * callbacks, which branch on the request code. The position lives in locationCurrent. It is filled
 * from the fused location client or from an address picked in AddressList, and the service request
 * methods do nothing but ask for permission while it is null. The first fix triggers a single
 * nearby-partner lookup, guarded by booleanIsServiceCallSend.
 */
package com.teltavia.user.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.APIClient;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.CreditCard;
import com.teltavia.user.activity.services.Forex;
import com.teltavia.user.activity.services.MutualFund;
import com.teltavia.user.adapter.CustomCollectionList;
import com.teltavia.user.adapter.CustomServiceDiscriptionAdapter;
import com.teltavia.user.adapter.HLVAdapter;
import com.teltavia.user.adapter.ImageAdapter;
import com.teltavia.user.classes.AdvertiseResource;
import com.teltavia.user.classes.Service;
import com.teltavia.user.classes.SliderItems;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.GPSTracker;
import com.teltavia.user.common.JsonObject;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.firebaseAnalyticsClasses.NavigationFeatures;
import com.teltavia.user.firebaseAnalyticsClasses.OtherFeauters;
import com.teltavia.user.firebaseAnalyticsClasses.PaidServices;
import com.teltavia.user.firebaseAnalyticsClasses.SearchData;
import com.teltavia.user.firebaseAnalyticsClasses.SimfiUserDetails;
import com.teltavia.user.firebaseAnalyticsClasses.UsedService;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.interfaces.ItemClickListener;
import com.teltavia.user.model.ServiceDiscription;
import com.teltavia.user.validation.Validation;
import com.teltavia.user.webservices.NearPartnerServiceCallByAsyncTask;
import com.teltavia.user.webservices.ServiceAsynchWithSlider;
import com.teltavia.user.webservices.ServiceCall;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tooltip.Tooltip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

/**
 * Receives the callbacks this screen relies on: drawer menu selection, the async map handle,
 * AsynchResult results from the network tasks, and clicks and touches on every view registered
 * with this. onItemClick(Service) from ItemClickListener has an empty body.
 */
@SuppressWarnings({"ALL", "deprecation"})
public class DisplayMapNearByMe extends FragmentActivity implements
        NavigationView
                .OnNavigationItemSelectedListener, OnMapReadyCallback,
        AsynchResult, View.OnClickListener, View.OnTouchListener, ItemClickListener {
    // Request code for the share chooser started from the drawer. onActivityResult records a share
    // in navigationFeatures whenever this code comes back, whatever the result code is.
    public static final int INT_SHARE_APP_REQUEST_CODE = 111;
    // Request code passed with the fine and coarse location permission request.
    // onRequestPermissionsResult matches on it to start location updates, or to show the settings
    // alert when no provider is on.
    public static final int PERMISSIONS_REQUEST_LOCATION = 3;
    // First-run guide overlays for the search button, the call button and the request button.
    // Either dismiss handler in showGuideScreen cleans up all three, so the references must stay
    // set while the guide is showing.
    TourGuide tourGuide;
    TourGuide tourGuideCallUs;
    TourGuide tourGuideRequestService;
    // Position used by every service request and by getAgentsNearByMe. It is written by the
    // last-known-location listener, by the location callback, and by the address picked in
    // AddressList when the address setting is 2. While it is null, the request methods ask for
    // location permission instead of sending.
    Location locationCurrent;
    private ListView listview;
    FloatLabelEditTextView editTextMobile;
    ImageButton imageButtonFab;
    ImageButton imageButtonFab1;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    NavigationView navigationView;
    PackageInfo info;
    String strVersion;
    ImageView buttonSearch;
    RecyclerView serviceDiscriptionRecyclerView;
    // The single red "Me" marker. Later fixes move it with setPosition instead of adding another
    // marker. getCurrentAddress writes its tag, so it must exist before that method runs.
    Marker markerGlobal;
    private FusedLocationProviderClient mFusedLocationClient;
    RecyclerView.LayoutManager mLayoutManager;
    Button linearLayoutBottom;
    private LinearLayout linearLayoutFab;
    private LinearLayout linearLayoutFab1;
    private LinearLayout linearLayoutGridView;
    private AutoCompleteTextView autoCompleteTextViewSearch;
    private TextView autoTextAddress;
    private LinearLayout linearLayoutSearchButton;
    // Upper-cased service names that feed the search field's dropdown adapter. Built by
    // setArrayAdapterOfObjects.
    private ArrayList<String> arrayListServiceForAutoCombo;
    private ArrayList<Service> arrayListServerServiseList;
    // arrayListService is the list adapterForList was built on. validateRequest, doSearch and
    // afterTextChanged clear and refill it in place rather than assign a new list, so the ListView
    // can show the filtered services after notifyDataSetChanged. arrayListService1 holds the
    // campaign suggestions for the grid.
    private ArrayList<Service> arrayListService, arrayListService1;
    private SharedPrefrences sharedPreferences;
    private LinearLayout linearLayoutLogin;
    private TextView textViewLoginMSG;
    private TextView textViewLoginButton;
    private TextView textViewCallUs;
    private LinearLayout linearLayoutHeader;
    private LinearLayout linearLayoutBack;
    // Refreshed from connectionDetector at the start of each network method, so it reflects the
    // most recent check only.
    private boolean isInternetPresent = false;
    ArrayAdapter<String> adapter;
    private ArrayList<AdvertiseResource> uriArrayList;
    private LocationRequest mLocationRequest;
    private TextView textViewMsg;
    private GPSTracker gps;
    private GoogleMap mMap = null;
    private LinearLayout linearLayoutMap;
    private LinearLayout linearLayoutList;
    private LinearLayout linearLayoutList1;
    private TextView textViewNavigationNmber;
    private Tooltip tooltipforSearch;
    // strCity, strPostalCode, strAddress and strState are filled by getCurrentAddress from the
    // first geocoder result. sendCurrentLocation joins them. Before any geocode succeeds they are
    // still null, and the joined text reads "null null-null".
    private String strCity;
    private String strPostalCode;
    private String strAddress;
    private String strState;
    // Makes sure the location paths start getAgentsNearByMe only once per activity instance: the
    // first fix sets it and later fixes skip the lookup. The address-setting-1 branch of
    // onActivityResult calls getAgentsNearByMe without consulting it.
    private boolean booleanIsServiceCallSend;
    private String strMobNo;
    private DatabaseReference mDatabase;
    private NavigationFeatures navigationFeatures;
    private OtherFeauters otherFeauters;
    private PaidServices paidServices;
    private SimfiUserDetails simfiUserDetails;
    private UsedService usedService;
    private SearchData searchData;
    private LocationCallback locationCallback;
    private Typeface tfNunitoBold;
    // Most recent indefinite snackbar (location prompt, paid-service confirmation or login). Each
    // new one overwrites the reference. dismissSnackBar, onResume and text changes dismiss
    // whichever one is current.
    private Snackbar snackbar;
    private MeghDootManager meghDootManager;
    // Number dialled by checkCallPermission. The call buttons set it just before each call, so it
    // holds the last number requested.
    private String strCallingNumber;
    private AsynchResult asynchInterface;
    // Zoom level used by every camera move on this screen.
    int intMapZoom = 16;
    // Only initializeBottomSheet assigns this. onBackPressed and bootomsheetInVisible check it for
    // null before use.
    private BottomSheetBehavior mBottomSheetBehavior1;
    protected ConnectionDetector connectionDetector;
    // Slider items filled by the request-code-12 response in getAsynchResult. The same list object
    // is passed to every ServiceAsynchWithSlider call, so items appended later are in the list
    // those calls received.
    private ArrayList<SliderItems> ArrayListSliderImage = new ArrayList<>();
    // Bottom-sheet service descriptions. callServiceDiscription appends to it, and the adapter set
    // by setServiceDiscriptionAdapter displays it.
    private ArrayList<ServiceDiscription> serviceArrayList = new ArrayList<>();
    private ArrayAdapter<Service> adapterForList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_navigation);
        // The map is delivered later, in onMapReady, so mMap is still null while onCreate and the
        // first location callbacks may run. That is why every map use checks mMap first.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.displaymap);
        mapFragment.getMapAsync(this);


        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_app_icon_red);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar icon. syncState aligns the icon with the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The view lookups must come first: setListener, populateData, showGuideScreen and the
        // adapters all dereference these fields. initializeClassInstances must also precede
        // setArrayAdapterOfObjects and setAdapterToList, which read sharedPreferences and
        // meghDootManager.
        initializeComponent();
        initializeClassInstances();//Initialize class instances
        // The analytics helpers are built on a background thread. navigationFeatures, usedService,
        // searchData and the rest can still be null when an early click or lifecycle call uses
        // them; several callers wrap those uses in try/catch.
        initializeFirebaseAnalyticObjects();//Initialize Firebase instance
        firebaseSubscriptionTopics();//Subscribe to the Firebase
        getIntentData();//get data from the intent
        // Fills the dropdown before setAdapterToList binds the ListView. populateData's text
        // watcher later reads both arrayListService and adapterForList, so those must already be
        // set.
        setArrayAdapterOfObjects();

        setListener();//Adding click lisnters
        setAdapterToList();
        populateData(); //adding text changed listeners
        // Runs after setListener so the guide targets views that already have their listeners. On
        // first run the guide also defers the location permission request until it is dismissed.
        showGuideScreen();
        sendFirebaseAnalytics();
        sendDataToFireBase();
        setNavigationProfileNumber();
        initializeNavigationComponent();//initializeNavigationComponent
        // Starts the slider request (request code 12). Its items are needed later by the service
        // request tasks.
        callSliderService();
        // Needs the fragment's view, which exists after setContentView inflated the layout
        // containing the fragment.
        setZhoomControlAlighment(mapFragment);
    }


    // Builds five fixed AdvertiseResource entries (car insurance, credit card, loan, mutual fund,
    // bike insurance) and shows them in a horizontal list on grid_view_services. Tapping an entry
    // opens ServiceDetails with the tapped object under the extra key "objAdvertiseResource".
    public void loadServiceDiscriptionAdapter() {

        uriArrayList = new ArrayList<AdvertiseResource>();
        AdvertiseResource advertiseResource = new AdvertiseResource();
        advertiseResource.setIntImageId(R.drawable.services_insurance_car);
        advertiseResource.setStrName("Car Insurance");
        advertiseResource.setStrDiscription("Car Insurance gives financial protection to the car as well as " +
                "gives cover to wounds to the driver, travelers or people on foot, and " +
                "their property.\n\nIt pays for harms to your car because of accidents, " +
                "vandalism, burglary, fire, man-made/catastrophic events, and third-party " +
                "liability. Considering the over the top fix costs nowadays even minor " +
                "harm can cost a fortune.\n\nApart from your own damages, the Indian motor " +
                "vehicles act requires every car owner must provide damages to other persons " +
                "also who suffer due to accident caused by you. For it you need a type of " +
                "insurance cover that will take care of financial liabilities that arise due " +
                "to such incident. It is called third party liability cover. For example cover " +
                "that pays for substantial damage, death toll and damage to property of " +
                "a third individual that was caused by a accident with your car.");
        uriArrayList.add(advertiseResource);
        AdvertiseResource advertiseResource1 = new AdvertiseResource();
        advertiseResource1.setIntImageId(R.drawable.services_credit_card);
        advertiseResource1.setStrName("Credit Card");
        advertiseResource1.setStrDiscription("Credit Card is not just a status symbol. It is a helpful " +
                "monetary item for regular costs. Apply for credit card obliging every one of your needs extending " +
                "from travel, the way of life, dining, movies, and shopping.\n\n" +
                "Credit cards are plastic or contactless cards issued by banks that enable you to make purchases on credit. " +
                "You are required to pay your due amount to your credit card bank every month before specified due date. " +
                "Late payments attract penalty and interest on unpaid amount.\n\n" +
                "Finvora brings to you credit card offers from various banks. " +
                "Banks offers features like cashback, discounts and reward points on purchases that you make using credit card.");
        uriArrayList.add(advertiseResource1);
        AdvertiseResource advertiseResource2 = new AdvertiseResource();
        advertiseResource2.setIntImageId(R.drawable.services_loan_business);
        advertiseResource2.setStrName("Loan");
        advertiseResource2.setStrDiscription("Each business is unique & have specific requirements. Business loan is offered by various banks" +
                " & financial institutions across the country are customized & customer centric." +
                " These are made to offer the business owners with the wide array of financing alternatives." +
                "\n\nThe small business loan is safest & easiest option to appropriately finance the business objectives." +
                " Banks & financial institutions offer tailor made loans based on nature, scope & goal of the requirements.");
        uriArrayList.add(advertiseResource2);

        AdvertiseResource advertiseResource5 = new AdvertiseResource();
        advertiseResource5.setIntImageId(R.drawable.services_mutual_fund);
        advertiseResource5.setStrName("Mutual Fund");
        advertiseResource5.setStrDiscription("A tax saving mutual fund also called the Equity Linked Savings Scheme (ELSS), " +
                "is a mutual fund scheme that puts resources into equity and equity related securities" +
                "\n\nMutual fund experts recommend that it is in every case better to begin your tax-planning " +
                "exercise toward the beginning of the new financial year." +
                "\n\nIt makes even more sense if you are planning to invest in Equity Linked Saving Schemes or " +
                "ELSSs (they are otherwise called tax-saving mutual fund schemes) to spare taxes under Section 80C " +
                "in this financial year.");
        uriArrayList.add(advertiseResource5);

        AdvertiseResource advertiseResource6 = new AdvertiseResource();
        advertiseResource6.setIntImageId(R.drawable.services_insurance_motorbike);
        advertiseResource6.setStrDiscription("Bike Insurance gives financial protection for the bike damages, repairs as well as " +
                "gives cover to injuries to driver, travelers or walkers and their property" +
                ".\n\nIt pays for damages to your bike caused due to accidents, vandalism, " +
                "burglary, fire, man-made/cataclysmic events, and third party liability. " +
                "Nowadays even a minor damage can cost a fortune as bike cost has gone up." +
                "\n\nApart from your own damages, the Indian motor vehicles act " +
                "requires every bike owner must provide damages to other persons also" +
                " who suffer due to accident caused by you. For it you need a type " +
                "of insurance cover that will take care of financial " +
                "liabilities that arise due to such incident. It is " +
                "called third party liability cover. For example cover " +
                "that pays for substantial damage, death toll and damage " +
                "to property of a third individual that was caused by a " +
                "accident with your bike");
        advertiseResource6.setStrName("Bike Insurance");
        uriArrayList.add(advertiseResource6);

        LinearLayoutManager posterHorizontalLinerLayoutM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        serviceDiscriptionRecyclerView = findViewById(R.id.grid_view_services);
        serviceDiscriptionRecyclerView.setLayoutManager(posterHorizontalLinerLayoutM);
        serviceDiscriptionRecyclerView.setAdapter(new ImageAdapter(this, uriArrayList, new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdvertiseResource advertiseResource) {
                Intent serviceDetailsIntent = new Intent(DisplayMapNearByMe.this, ServiceDetails.class);
                serviceDetailsIntent.putExtra("objAdvertiseResource", advertiseResource);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                startActivity(serviceDetailsIntent);

            }
        }));
    }

    // Binds serviceArrayList to the same grid_view_services recycler as a horizontal list with an
    // empty item click handler. It must be set before callServiceDiscription responds, because
    // that callback notifies whatever adapter the recycler currently holds.
    public void setServiceDiscriptionAdapter() {
        LinearLayoutManager posterHorizontalLinerLayoutM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        serviceDiscriptionRecyclerView = (RecyclerView) findViewById(R.id.grid_view_services);
        serviceDiscriptionRecyclerView.setLayoutManager(posterHorizontalLinerLayoutM);
        serviceDiscriptionRecyclerView.setAdapter(new CustomServiceDiscriptionAdapter(this, serviceArrayList, new CustomServiceDiscriptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ServiceDiscription serviceDiscription) {

            }
        }));
    }

    // Fetches bottom-sheet service descriptions with Retrofit. enqueue runs the request off the
    // main thread and delivers the callback on it, so the recycler can be notified directly. Every
    // returned item is appended to serviceArrayList; a failure is ignored and leaves the list
    // unchanged.
    private void callServiceDiscription() {

        Call<List<ServiceDiscription>> call = APIClient.getClient().create(Services.class).getServiceForBottomSheet();
        call.enqueue(new Callback<List<ServiceDiscription>>() {
            @Override
            public void onResponse(Call<List<ServiceDiscription>> call, Response<List<ServiceDiscription>> response) {
                List<ServiceDiscription> serviceDiscriptionList = response.body();
                for (ServiceDiscription serviceDiscription : serviceDiscriptionList) {
                    serviceArrayList.add(serviceDiscription);
                }
                serviceDiscriptionRecyclerView.getAdapter().notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<List<ServiceDiscription>> call, Throwable t) {

            }
        });

    }


    /**
     * @apiNote Initialize the firebase object  in the separate thread
     */
    private void initializeFirebaseAnalyticObjects() {
        // A named background thread keeps the database reference lookup off onCreate. The fields
        // it assigns are read later from the main thread.
        new Thread("Firebase Analytic classes Thread") {
            @Override
            public void run() {
                super.run();
                mDatabase = FirebaseDatabase.getInstance().getReference();
                // Each helper receives the sharedPreferences instance that
                // initializeClassInstances created earlier in onCreate.
                navigationFeatures = new NavigationFeatures(mDatabase, sharedPreferences, getApplicationContext());
                otherFeauters = new OtherFeauters(mDatabase, sharedPreferences, getApplicationContext());
                paidServices = new PaidServices(mDatabase, sharedPreferences, getApplicationContext());
                simfiUserDetails = new SimfiUserDetails(getApplicationContext());
                usedService = new UsedService(mDatabase, sharedPreferences, getApplicationContext());
                searchData = new SearchData(mDatabase, sharedPreferences, getApplicationContext());

            }
        }.start();

    }


    /**
     * @apiNote set custom margine for the google map zhoom button
     */
    private void setZhoomControlAlighment(SupportMapFragment mapFragment) {
        // Looks up the map's built-in zoom control view by a fixed id inside the fragment's view
        // hierarchy. If it is absent or not inside a RelativeLayout, nothing changes.
        View zoomControls = mapFragment.getView().findViewById(1);
        if (zoomControls != null && zoomControls.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // ZoomControl is inside of RelativeLayout
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zoomControls.getLayoutParams();
            // Align it to - parent top|left
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // 10dp margins, with a fixed top offset
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            params.setMargins(margin, 450, margin, margin);
        }
    }


    /**
     * @apiNote load the slider image  slider
     */
    private void callSliderService() {
        // Requests slider data with request code 12. getAsynchResult(String,int,String) parses the
        // returned array into ArrayListSliderImage.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String sliderRequestObject = JsonObject.objSlider();
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetSliders";
                // ServiceCall receives this activity twice, as context and as the AsynchResult
                // receiver, plus request code 12 that picks the slider branch.
                new ServiceCall(DisplayMapNearByMe.this, DisplayMapNearByMe.this, sliderRequestObject, 12).execute(url);

            } catch (Exception e) {

                showOperatorCircleToastMessage(e.toString());
            }
        } else if (!isInternetPresent) {
            // Reached only when the connectivity check failed; it shows the no-internet message
            // and sends no request.
            showOperatorCircleToastMessage(getString(R.string.internet_con_msg));
        }

    }


    /**
     * @apiNote initialize the navigation view listener
     */
    private void initializeNavigationComponent() {
        // Header view 0 holds the custom drawer rows. Their clicks go to this activity's onClick,
        // which switches on the row id.
        if (navigationView != null) {
            final View headerLayout = navigationView.getHeaderView(0);
            final LinearLayout linearLayoutHistory = headerLayout.findViewById(R.id.linear_layout_history);
            LinearLayout linearLayoutShare = headerLayout.findViewById(R.id.linear_layout_share);
            LinearLayout linearLayoutFAQ = headerLayout.findViewById(R.id.linear_layout_faqs);
            LinearLayout linearLayoutContactUs = headerLayout.findViewById(R.id.linear_layout_contact_us);
            LinearLayout linearLayoutAddress = headerLayout.findViewById(R.id.linear_layout_address);
            linearLayoutHistory.setOnClickListener(this);
            linearLayoutShare.setOnClickListener(this);
            linearLayoutAddress.setOnClickListener(this);
            linearLayoutContactUs.setOnClickListener(this);
            linearLayoutFAQ.setOnClickListener(this);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                }

                // Each time the drawer opens, the keyboard is hidden, the screen is put back into
                // map mode with the list hidden, and the version label is refreshed from the
                // package manager.
                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    hideKeyBoard(getCurrentFocus());
                    setListInVisible();
                    setMapVisible();
                    if (autoCompleteTextViewSearch != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(autoCompleteTextViewSearch.getWindowToken(), 0);
                    }
                    try {
                        TextView textViewVersion = headerLayout.findViewById(R.id.text_view_version);
                        // The package info is read only for versionName; the signatures the flag
                        // also asks for are not used.
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                        textViewVersion.setText("Version " + pInfo.versionName);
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

    // Any menu item just closes the drawer. Returning true marks the item as selected; real
    // navigation comes from the header rows handled in onClick.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // addListener runs after the two setOnClickListener(this) calls for the search buttons. A view
    // keeps only its last click listener, so the anonymous listeners from addListener are the ones
    // that handle those two views.
    private void setListener() {
        linearLayoutBottom.setOnClickListener(this);
        buttonSearch.setOnClickListener(this);
        linearLayoutSearchButton.setOnClickListener(this);
        addListener();
        // The touch listener returns false, so the header's click listener still receives the same
        // gesture.
        linearLayoutHeader.setOnTouchListener(this);
        linearLayoutHeader.setOnClickListener(this);
    }


    // linear_layout_back is stored as linearLayoutHeader; onTouch matches on this id to act as the
    // back control.
    private void initializeComponent() {
        linearLayoutHeader = findViewById(R.id.linear_layout_back);
        textViewCallUs = findViewById(R.id.text_view_call_us);
        linearLayoutBottom = findViewById(R.id.linear_layout_bottom);
        autoCompleteTextViewSearch = findViewById(R.id.auto_text_services);
        autoTextAddress = findViewById(R.id.auto_text_address);
        linearLayoutMap = findViewById(R.id.linear_layout_map);
        linearLayoutList = findViewById(R.id.linear_layout_list);
        linearLayoutFab = findViewById(R.id.linear_layout_fab);
        imageButtonFab1 = findViewById(R.id.image_button_fab1);
        linearLayoutFab1 = findViewById(R.id.linear_layout_fab1);
        linearLayoutGridView = findViewById(R.id.linear_layout_grid_view);
        linearLayoutSearchButton = findViewById(R.id.linear_layout_search_button);
        listview = findViewById(R.id.list_service);
        buttonSearch = findViewById(R.id.button_search);
        imageButtonFab = findViewById(R.id.image_button_fab);
        // AllCaps upper-cases typed text so it matches the upper-cased names in the dropdown and
        // the upper-case comparison in doSearch.
        autoCompleteTextViewSearch.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        linearLayoutList1 = findViewById(R.id.linear_layout_list1);
        // The clear button starts hidden; onTextChanged shows it when characters are inserted.
        buttonSearch.setVisibility(View.GONE);
    }


    /**
     * @apiNote shows the user's mobile number in the navigation header
     */
    private void setNavigationProfileNumber() {
        // Writes the stored mobile number into the drawer header only when one has been saved, so
        // the layout default stays in place until login.
        View headerLayout = navigationView.getHeaderView(0);
        textViewNavigationNmber = headerLayout.findViewById(R.id.text_view_number);
        if (!sharedPreferences.getPrefUserMobileNo().equals("")) {
            textViewNavigationNmber.setText(sharedPreferences.getPrefUserMobileNo());
        }
    }


    // Shows an address passed by the launching screen, upper-cased, in the address field. With no
    // extras or no "strAddress" key the field keeps its layout text.
    private void getIntentData() {
        Bundle intentDataBund = getIntent().getExtras();
        if (intentDataBund != null) {
            if (intentDataBund.getString("strAddress") != null) {
                if (intentDataBund.getString("strAddress") != null) {
                    autoTextAddress.setText(intentDataBund
                            .getString("strAddress").toUpperCase());
                } else {
                    autoTextAddress.setText(intentDataBund
                            .getString("strAddress").toUpperCase());
                }
            }
        }
    }


    /**
     * @apiNote initialize the class instance
     */
    private void initializeClassInstances() {
        // Creates the helpers that almost every other method uses. It must run before anything
        // that touches sharedPreferences, connectionDetector or meghDootManager.
        arrayListServerServiseList = new ArrayList<>();
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        meghDootManager = new MeghDootManager(getApplicationContext());

    }

    /**
     * @apiNote reads the installed application version code
     */

    private void sendDataToFireBase() {
        // Only reads the installed version code into info and strVersion; versionCode 12 gives
        // "Version12", with no space. Nothing is sent from here, and a lookup failure leaves both
        // fields unchanged.
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            strVersion = "Version" + info.versionCode;
        } catch (Exception ex) {

        }
    }

    /**
     * @apiNote send FCM event when user open the map screen
     */

    private void sendFirebaseAnalytics() {
        // A throwaway BaseActivity instance supplies the analytics helpers. It logs a
        // select_content event labelled "Home Screen" each time this screen is created.
        String strEventName = "select_content";
        BaseActivity baseObject = new BaseActivity();
        Bundle bundle = baseObject.getFCMSelectEventObj(strEventName, "Home Screen");
        baseObject.sendEventToFCMAnalytical(bundle, DisplayMapNearByMe.this, "Home Screen");
    }


    // Attaches behaviour to bottom_sheet1 with a peek height of 150 px. The callback restores that
    // peek height on every state change, so whatever else changes it, the sheet collapses back to
    // 150 px.
    private void initializeBottomSheet() {
        View bottomSheet1 = findViewById(R.id.bottom_sheet1);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(bottomSheet1);
        serviceDiscriptionRecyclerView = (RecyclerView) bottomSheet1.findViewById(R.id.grid_view_services);
        mBottomSheetBehavior1.setPeekHeight(150);
        mBottomSheetBehavior1.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                mBottomSheetBehavior1.setPeekHeight(150);
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * @apiNote guide screen to show all the option
     */

    private void showGuideScreen() {
        // The guide shows only while the first-time flag is false. onMapReady asks for location
        // only when the flag is true, so on first run the permission prompt comes from dismissing
        // the guide instead.
        if (!sharedPreferences.getPrefIsFirstTimeUser()) {
            // Tooltips slide 20 px upward into place over 100 ms with a bounce and stay at the end
            // position because of setFillAfter.
            TranslateAnimation display_animation = new TranslateAnimation(0, 0, 20, 0);
            display_animation.setDuration(100);
            display_animation.setFillAfter(true);
            display_animation.setInterpolator(new BounceInterpolator());
            display_animation.initialize(5, 5, 5, 5);
            // The overlay dims the screen with a translucent dark colour and blocks taps,
            // including taps through the highlighted hole, so dismissing the guide is the only way
            // forward.
            Overlay overlay = new Overlay();
            overlay.setMDisableClick(true);
            overlay.setMDisableClickThroughHole(true);
            overlay.setBackgroundColor(Color.parseColor("#cc222222"));
            overlay.setHoleRadius(30);

            tourGuide = TourGuide.init(this)
                    .setPointer(new Pointer(Gravity.CENTER, Color.parseColor("#872D8C")))
                    .setToolTip_2(new ToolTip()
                            .setTitle_2("SEARCH INTERESTED SERVICE")
                            .setDescription_2("")
                            .setShadow(false)
                            .setEnterAnimation(display_animation)
                            .setTextColor(Color.parseColor("#000000")))
                    .playOn(buttonSearch);
            tourGuide.getToolTip().setMTextColor(Color.WHITE);
            tourGuide.getToolTip().setMShadow(false);
            tourGuide.getToolTip().setBackgroundColor(0);
            tourGuide.getToolTip().setMBackgroundColor(Color.parseColor("#872D8C"));
            tourGuide.getToolTip().setGravity(Gravity.LEFT);
            tourGuide.setOverlay(overlay);
            ViewGroup searchService = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tooltip_search_service, null, false);
            tourGuide.getToolTip().setCustomView(searchService);
            // Tapping the tooltip tears down all three guides, stores the first-time flag as true
            // so the guide never reappears, requests location, and then shows the plain search
            // tooltip.
            tourGuide.getToolTip().setMOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tourGuide != null) {
                        tourGuide.cleanUp();
                    }

                    if (tourGuideCallUs != null) {
                        tourGuideCallUs.cleanUp();
                    }

                    if (tourGuideRequestService != null) {
                        tourGuideRequestService.cleanUp();
                    }
                    sharedPreferences.setPrefIsFirstTimeUser(true);
                    try {
                        askForLocationPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initalizeToolTip();
                    hideToolTip();
                }
            });


            // The overlay tap does the same work as the tooltip tap, so tapping anywhere on the
            // dimmed screen also finishes the guide.
            tourGuide.getOverlay().setMOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tourGuide != null) {
                        tourGuide.cleanUp();
                    }

                    if (tourGuideCallUs != null) {
                        tourGuideCallUs.cleanUp();
                    }

                    if (tourGuideRequestService != null) {
                        tourGuideRequestService.cleanUp();
                    }
                    sharedPreferences.setPrefIsFirstTimeUser(true);
                    try {
                        askForLocationPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initalizeToolTip();
                    hideToolTip();
                }

            });

            ViewGroup callUs = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tooltip_call_us, null, false);
            // Second guide anchored on the call button, with its own inflated layout and placed to
            // the left and above.
            tourGuideCallUs = TourGuide.init(this)
                    .setPointer(new Pointer(Gravity.CENTER, Color.parseColor("#872D8C")))
                    .setToolTip_2(new ToolTip()
                            .setTitle_2("SEARCH INTERESTED SERVICE")
                            .setDescription_2("")
                            .setShadow(false)
                            .setEnterAnimation(display_animation)
                            .setTextColor(Color.parseColor("#000000"))
                            .setCustomView(callUs)
                            .setGravity(Gravity.LEFT | Gravity.TOP))
                    .playOn(imageButtonFab);


            ViewGroup requestService = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tooltip_request_service, null, false);
            TextView TextViewTitle = (TextView) requestService.findViewById(R.id.text_view_title);
            TextViewTitle.setText(R.string.tooltip_request);
            // Third guide anchored on the request button; its title text is set from
            // R.string.tooltip_request before it is attached.
            tourGuideRequestService = TourGuide.init(this)
                    .setPointer(new Pointer(Gravity.CENTER, Color.parseColor("#872D8C")))
                    .setToolTip_2(new ToolTip()
                            .setTitle_2("SEARCH INTERESTED SERVICE")
                            .setDescription_2("")
                            .setShadow(false)
                            .setEnterAnimation(display_animation)
                            .setTextColor(Color.parseColor("#000000"))
                            .setCustomView(requestService)
                            .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL))
                    .playOn(linearLayoutBottom);
        } else {
            // Returning users skip the guide and get only the search-field tooltip.
            initalizeToolTip();
        }

    }


    /**
     * @param agentMobileNo
     * @apiNote calling the agent
     */
    public void checkCallPermissionForAgent(String agentMobileNo) {
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DisplayMapNearByMe.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        Constant.PERMISSIONS_REQUEST_CALL);


            } else {
                String uri = "tel:" + agentMobileNo;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                startActivity(intent);
            }
        } catch (Exception ex) {
            System.out.println("Exception1:" + ex.toString());
        }
    }


    /**
     * @param intent
     * @apiNote Intent return form the forex screen
     */
    private void serviceCallForexRequest(Intent intent) {
        // Sends the forex form returned with request code 6. Like the other form senders, it needs
        // connectivity and a non-null locationCurrent; without a location it only asks for
        // permission, so the user has to submit the form again.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    // A missing extra gives -1, and that is what gets passed to
                    // getServiceVerificationType and sent as the service id text.
                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);
                    System.out.println("*********** Return Service ID " + intServiceId);
                    System.out.println("***************** Verification Type - " + intVerificationType);
                    // verification type 1 leads to the OTP screen (10), anything else to registration (3)
                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }
                    // The mapped value becomes the task's request code.
                    // getAsynchResult(String,int,String) handles 10 by opening
                    // RegisterVerification and 3 by storing the assigned order and starting
                    // TrackService.
                    asynchInterface = DisplayMapNearByMe.this;
                    // Mixes form extras with document values and types held in sharedPreferences.
                    // Missing numeric extras fall back to 0.0 or 0, and missing string extras are
                    // sent as null.
                    String strObjJson = JsonObject.sendRequestForForexService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), intent.getStringExtra("strCustomerName"), intent.getDoubleExtra("doubleAmount", 0.0), intent.getStringExtra("strCurrency"), intent.getStringExtra("strPanNo"), intent.getStringExtra("strPassportNumber"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiForexService";
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }


    /**
     * @param intent
     * @apiNote Credit card request return from respective screen
     */
    private void serviceCallCreditCardRequest(Intent intent) {
        // Sends the credit card form returned with request code 7. It follows the forex pattern
        // but passes three document values, which it reads from sharedPreferences in the order
        // one, three, two, along with income, previous-card and employment extras.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);

                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }
                    Log.i("Aadhar",""+sharedPreferences.getLoanDocTwoType());
                    Log.i("Salary Slip ",""+sharedPreferences.getLoanDocThreeType());
                    Log.i("docuemt ",""+sharedPreferences.getLoanDocThreeType());
                    Log.i("SimfiCreditCardRequest", "");
                    String strObjJson = JsonObject.sendRequestForCreditCardService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), intent.getStringExtra("strCustomerName"), intent.getDoubleExtra("dblMonthlyIncome", 0.0), intent.getStringExtra("strPanNo"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_THREE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocThreeType(), sharedPreferences.getLoanDocTwoType(), intent.getIntExtra("intIsPrevCard", 0), intent.getStringExtra("strCurrentEmployment"), intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiCreditCardRequest";
                    Log.i("URL",strUrl);
                    asynchInterface = DisplayMapNearByMe.this;
                    // The tag passed here is "SimfiCreditCardRequest", where the other form
                    // senders pass "CreateFingelAccount"; the request code still comes from the
                    // verification mapping above.
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "SimfiCreditCardRequest", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * @param intent
     * @apiNote Loan request return data from the respective screen
     */
    private void serviceCallLoanRequest(Intent intent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {

                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);

                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }

                    String strObjJson = JsonObject.sendRequestForLoanService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName(), intent.getStringExtra("strName"), intent.getStringExtra("strPanNo"), intent.getStringExtra("strAadharNo"), intent.getDoubleExtra("doubleLoanAMT", 0.0), intent.getStringExtra("strIncomArea"), intent.getDoubleExtra("doubleCurrentIncome", 0.0), intent.getStringExtra("strRemark"), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), intent.getStringExtra("strAddress"), sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"), intent.getStringExtra("strUserCompanyName"), intent.getIntExtra("intSalaryCreditMode", 0));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiLoanServiceRequest";
                    asynchInterface = DisplayMapNearByMe.this;
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * @param intent
     * @apiNote CashOn call request return data from the respective screen
     */
    private void serviceCallCashRequest(Intent intent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);

                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }

                    String strObjJson = JsonObject.sendRequestForCashService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName(), intent.getStringExtra("strAadharCardNo"), intent.getDoubleExtra("dblAmount", 0.0), intent.getStringExtra("strRemark"), intent.getStringExtra("strAddress"), intent.getIntExtra("isDebitCard", 3), intent.getIntExtra("isAadharLinkBank", 3), intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiCashOnCallRequest";
                    asynchInterface = DisplayMapNearByMe.this;
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * @param intent
     * @apiNote Insurance request return data from the respective screen
     */
    private void serviceCallInsuranceRequest(Intent intent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);

                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }

                    String strObjJson = JsonObject.sendRequestForInsuranceService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), intent.getStringExtra("strCustomerName"), intent.getStringExtra("strRemark"), intent.getStringExtra("strAddress"), intent.getIntExtra("intVehicleType", 0), intent.getIntExtra("intPolicyType", 0), sharedPreferences.getPREF_LOAN_DOC_ONE(), sharedPreferences.getPREF_LOAN_DOC_TWO(), intent.getStringExtra("strVehicleNo"), "", sharedPreferences.getLoanDocOneType(), sharedPreferences.getLoanDocTwoType(), intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiInsuranceService";
                    asynchInterface = DisplayMapNearByMe.this;
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    /**
     * @param intent
     * @apiNote mutual fund request data reurn from the mutual screen
     */
    private void serviceCallMutualFundRequest(Intent intent) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {

                    int intServiceId = intent.getIntExtra("intServiceTypeId", -1);
                    int intVerificationType = meghDootManager.getServiceVerificationType(intServiceId);

                    if (intVerificationType == 1) {
                        intVerificationType = 10;
                    } else {
                        intVerificationType = 3;
                    }

                    String strObjJson = JsonObject.sendRequestForMutualFundService(locationCurrent.getLatitude(), locationCurrent.getLongitude(), "" + intServiceId, sharedPreferences.getPrefUserMobileNo(), intent.getStringExtra("strCustomerName"), intent.getStringExtra("strAddress"), intent.getStringExtra("strPanNo"), intent.getDoubleExtra("doubleAnnualIncome", 0.0), "", intent.getIntExtra("intUserPreferenceType", 0), intent.getStringExtra("strUserPreferenceDate"), intent.getStringExtra("strUserPreferenceTime"));
                    String strUrl = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/SimfiMutualFundRequest";

                    asynchInterface = DisplayMapNearByMe.this;
                    new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(strUrl);

                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    // Routes a validated service name either to its form screen or straight to a request. The
    // current coordinates are saved to sharedPreferences first, so later screens can read them.
    private void getAgentDetailsServiceCall() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    sharedPreferences.setPrefUserLat("" + locationCurrent.getLatitude());
                    sharedPreferences.setPrefUserLong("" + locationCurrent.getLongitude());
                    String strFolder = "services";
                    // Picks the service folder for the language setting: 0 uses services_ma, 2
                    // uses services_hi, and any other value keeps services.
                    int intLang = sharedPreferences.getPrefrencesConvertLanguage();
                    if (intLang == 0) {
                        strFolder = "services_ma";
                    } else if (intLang == 2) {
                        strFolder = "services_hi";
                    }
                    // Two lookups on the same text: the selected id is stored and sent to the
                    // server, while the type id from the language folder picks the screen.
                    int intSelectedServiceId = meghDootManager.getServiceId(autoCompleteTextViewSearch.getText().toString().trim(), sharedPreferences.getPrefrencesConvertLanguage());
                    sharedPreferences.setPREF_SERVICE_TYPE(intSelectedServiceId);
                    int intActualServiceId = meghDootManager.getRequestServiceType(autoCompleteTextViewSearch.getText().toString().trim(), strFolder);
                    // usedService is created on the background thread and may still be null; the
                    // catch keeps that from aborting the routing.
                    try {
                        usedService.setIntServiceId(intSelectedServiceId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Type 4 opens the loan form with request code 2, 13 cash with 3, 3 insurance
                    // with 4, 9 mutual fund with 5, 5 forex with 6, and 14 credit card with 7. For
                    // example, type 9 starts MutualFund, and its result returns to
                    // serviceCallMutualFundRequest. Any other type posts a plain request right
                    // away.
                    if (intActualServiceId == 4) {
                        Intent serviceLoanRequest = new Intent();
                        serviceLoanRequest.setClass(getApplicationContext(), LoanRequirement.class);
                        serviceLoanRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceLoanRequest, 2);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intActualServiceId == 13) {
                        Intent serviceCashRequest = new Intent();
                        serviceCashRequest.setClass(getApplicationContext(), CashOnCallRequest.class);
                        serviceCashRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceCashRequest, 3);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else if (intActualServiceId == 3) {
                        Intent serviceInsuranceRequest = new Intent();
                        serviceInsuranceRequest.setClass(getApplicationContext(), InsuranceRequest.class);
                        serviceInsuranceRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceInsuranceRequest, 4);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    } else if (intActualServiceId == 9) {
                        Intent serviceMutualRequest = new Intent();
                        serviceMutualRequest.setClass(getApplicationContext(), MutualFund.class);
                        serviceMutualRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceMutualRequest, 5);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else if (intActualServiceId == 5) {

                        Intent serviceForexRequest = new Intent();
                        serviceForexRequest.setClass(getApplicationContext(), Forex.class);
                        serviceForexRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceForexRequest, 6);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else if (intActualServiceId == 14) {
                        Intent serviceCreditCardRequest = new Intent();
                        serviceCreditCardRequest.setClass(getApplicationContext(), CreditCard.class);
                        serviceCreditCardRequest.putExtra("intServiceTypeId", intSelectedServiceId);
                        startActivityForResult(serviceCreditCardRequest, 7);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    } else {
                        // Same verification mapping as the form senders: 1 becomes request code
                        // 10, and anything else becomes 3.
                        int intVerificationType = meghDootManager.getServiceVerificationType(intSelectedServiceId);

                        if (intVerificationType == 1) {
                            intVerificationType = 10;
                        } else {
                            intVerificationType = 3;
                        }
                        String strObjJson = JsonObject.sendRequestForService(locationCurrent.getLatitude(), locationCurrent.getLongitude(),
                                "" + intSelectedServiceId, sharedPreferences.getPrefUserMobileNo(), sharedPreferences.getPrefUserName());
                        asynchInterface = DisplayMapNearByMe.this;
                        String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/CreateFingelAccount";
                        new ServiceAsynchWithSlider(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, intVerificationType, "CreateFingelAccount", ArrayListSliderImage, DisplayMapNearByMe.this).execute(url);
                    }
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }

    }

    // Binds the ListView to the service list for the current language. arrayListService is later
    // refiltered in place, and adapterForList is notified.
    private void setAdapterToList() {
        arrayListService = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
        adapterForList = new CustomCollectionList(this, arrayListService);
        listview.setAdapter(adapterForList);
    }

    @Override
    public void onClick(View view) {
        // Handles the drawer header rows and every other view registered with this, dispatching on
        // view id; unknown ids fall to default and do nothing.
        int id = view.getId();
        switch (id) {
            case R.id.linear_layout_bottom:
                requestCall();
                break;
            case R.id.linear_layout_contact_us:
                // navigationFeatures is built on the analytics thread. Unlike the history row,
                // this use is not wrapped in a try/catch.
                navigationFeatures.setIntContactUs(1);
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent cuIntent = new Intent();
                cuIntent.setClass(getApplicationContext(), AboutUs.class);
                // CLEAR_TOP removes activities above an existing AboutUs in the task instead of
                // stacking a second copy.
                cuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(cuIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_faqs:
                navigationFeatures.setIntFAQ(1);
                drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent faqIntent = new Intent();
                faqIntent.setClass(getApplicationContext(), FAQS.class);
                faqIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(faqIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_share:
                drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                // The chooser wraps the send intent before the text and type are set. That works
                // because the chooser holds this same intent object, so the later changes are
                // still applied when it is used.
                Intent intentForDeepLinkingShareB = new Intent(Intent.ACTION_SEND);
                Intent chooser = Intent.createChooser(intentForDeepLinkingShareB, getString(R.string.share_app));
                intentForDeepLinkingShareB.putExtra(Intent.EXTRA_TEXT, "https://share.example/share");
                intentForDeepLinkingShareB.setType("text/plain");
                // Opens the chooser only if some app can handle a plain-text send; otherwise it
                // shows a toast.
                if (intentForDeepLinkingShareB.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooser, INT_SHARE_APP_REQUEST_CODE);
                } else {
                    showOperatorCircleToastMessage("Not available");
                }

                break;
            case R.id.linear_layout_history:
                try {
                    navigationFeatures.setIntHistory(1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent crIntent = new Intent();
                crIntent.setClass(getApplicationContext(), POSStatement.class);
                crIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(crIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.linear_layout_address:
                drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent addCommand = new Intent();
                addCommand.setClass(getApplicationContext(), AddressList.class);
                // AddressList returns its pick with Constant.INT_GET_LAT_LNG, and onActivityResult
                // turns it into locationCurrent.
                startActivityForResult(addCommand, Constant.INT_GET_LAT_LNG);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.button_search:
            case R.id.linear_layout_search_button:
                // Clears the search text; the text watcher then switches the screen back to map
                // mode.
                hideToolTip();
                autoCompleteTextViewSearch.setText("");
                break;
            case R.id.linear_layout_fab:
                otherFeauters.setbooleanIsCustomerCall(true);
                // The fixed number used by both call buttons.
                strCallingNumber = "5550100100";
                checkCallPermission();
                break;
            case R.id.dialog_cancel:
                paidServices.isPaid(autoCompleteTextViewSearch.getText().toString(), false);
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.linear_layout_bottom_login:
                // Same login steps as the snackbar submit in setSnackBarLogin: validate the
                // number, store it, then register it with the current address.
                if (registrationValidate()) {
                    sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                    simfiUserDetails.setStrNumber(editTextMobile.getText().toString().trim());
                    sendCurrentLocation();
                }
                break;
            case R.id.dialog_ok:
                // Blank text does nothing here. Otherwise it records the paid choice and sends the
                // request only for a stored login; the bottom sheet collapses either way.
                if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                    hideKeyBoard(getCurrentFocus());
                    if (validateRequest()) {
                        paidServices.isPaid(autoCompleteTextViewSearch.getText().toString(), true);
                        boolean isLoggedIn = sharedPreferences.getPrefUserMobileNo().length() > 1;
                        if (isLoggedIn) {
                            getAgentDetailsServiceCall();
                        }
                    } else {
                        setListInVisible();
                        setMapVisible();
                        snackBarNoAction(getString(R.string.please_enter_service_for_request));
                        autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
                    }
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            default:
                break;
        }
    }


    /**
     * @apiNote validate  the service request
     */
    private void requestCall() {
        try {
            if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                if (locationStatus()) {
                    if (validateRequest()) {
                        setListInVisible();
                        setMapVisible();
                        // paid services (2) ask the user to confirm the charges first
                        if (2 == meghDootManager.getServiceObject(autoCompleteTextViewSearch.getText().toString().trim(), sharedPreferences.getPrefrencesConvertLanguage()).getIntIsPaid()) {
                            // Indefinite length keeps the charge prompt up until Confirm or Cancel
                            // is pressed, or until dismissSnackBar or a text change closes it.
                            snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                            layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                            final View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
                            TextView textViewMessage = snackView.findViewById(R.id.text_view_message);
                            // The message is the service's charge value followed by the rupee and
                            // "for this service" strings. The service object is looked up by the
                            // id found for the same text and language.
                            String strMessage = (meghDootManager.getServiceObject(autoCompleteTextViewSearch.getText().toString().trim(), sharedPreferences.getPrefrencesConvertLanguage(),
                                    meghDootManager.getServiceId(autoCompleteTextViewSearch.getText().toString().trim(), sharedPreferences.getPrefrencesConvertLanguage())).getDoubleCharges() + " " +
                                    getResources().getString(R.string.rupees_charges_will_be_apply) + " " + getResources().getString(R.string.for_this_service));
                            textViewMessage.setText(strMessage);
                            Button button = (Button) snackView.findViewById(R.id.button_permission);
                            button.setText(getText(R.string.confirm));
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Repeats the checks at confirm time, because the search text
                                    // may have changed while the snackbar was showing.
                                    if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                                        hideKeyBoard(getCurrentFocus());
                                        if (validateRequest()) {
                                            paidServices.isPaid(autoCompleteTextViewSearch.getText().toString(), true);
                                            // A stored mobile number longer than one character
                                            // counts as logged in.
                                            boolean isLoggedIn = sharedPreferences.getPrefUserMobileNo().length() > 1;
                                            if (isLoggedIn) {
                                                snackbar.dismiss();
                                                getAgentDetailsServiceCall();

                                            } else {
                                                snackbar.dismiss();
                                                setSnackBarLogin();

                                            }
                                        } else {
                                            setListInVisible();
                                            setMapVisible();
                                            snackbar.dismiss();
                                            snackBarNoAction(getString(R.string.please_enter_service_for_request));
                                            autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
                                        }
                                    }
                                }
                            });
                            Button buttonAddress = (Button) snackView.findViewById(R.id.button_address);
                            buttonAddress.setText(getText(R.string.cancel));
                            buttonAddress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    snackbar.dismiss();
                                }
                            });

                            layout.addView(snackView);
                            snackbar.show();


                        } else {
                            boolean isLoggedIn = sharedPreferences.getPrefUserMobileNo().length() > 1;
                            if (isLoggedIn) {
                                getAgentDetailsServiceCall();
                            } else {
                                setSnackBarLogin();
                            }
                        }
                    } else {
                        snackBarNoAction(getString(R.string.service_not_available));
                    }
                    // The search is logged once the location check passes, including when the name
                    // matched nothing. It is skipped when no messaging key is stored.
                    try {
                        if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "onButtonSearch", autoCompleteTextViewSearch.getText().toString().trim()));
                        }
                    } catch (Exception ex) {
                        System.out.println("************** Firebase Error =" + ex);
                    }
                }
            } else {
                setListInVisible();
                setMapVisible();
                snackBarNoAction(getString(R.string.please_enter_service_for_request));
                autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Exception in request call method- " + ex);
        }


    }

    // Builds the login snackbar and assigns editTextMobile from it. registrationValidate and
    // sendCurrentLocation read that field, so this snackbar must have been built before either
    // runs.
    private void setSnackBarLogin() {
        snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        final View snackView = getLayoutInflater().inflate(R.layout.snackbar_login, null);
        TextView textViewName = snackView.findViewById(R.id.text_view_name);
        LinearLayout linearLayoutSunmit = snackView.findViewById(R.id.linear_layout_bottom_login);
        LinearLayout linearLayoutCancel = snackView.findViewById(R.id.linear_layout_bottom_login_cancel);
        editTextMobile = snackView.findViewById(R.id.edit_text_mobile_login);
        editTextMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView textViewLoginButton = snackView.findViewById(R.id.text_view_button_text);

        // Submit stores the number in sharedPreferences and in the user details before sending.
        // The response, request code 4, continues in getAsynchResult, which goes on to
        // getAgentDetailsServiceCall.
        linearLayoutSunmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registrationValidate()) {
                    sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                    simfiUserDetails.setStrNumber(editTextMobile.getText().toString().trim());
                    snackbar.dismiss();
                    sendCurrentLocation();
                }
            }
        });
        linearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();

            }
        });
        layout.addView(snackView);
        snackbar.show();
    }


    /**
     * @apiNote registers the entered mobile number together with the current address
     */
    private void sendCurrentLocation() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                String strObjJson = JsonObject.sendCurrentLocationObject("Empty", editTextMobile.getText().toString().trim(), "" + sharedPreferences.getPrefUserEmail(), 0.0, 0.0, strAddress, strCity + " " + strState + "-" + strPostalCode, 4, sharedPreferences.getPrefrencesConvertLanguage(), "");
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/CreateFingelAccountForOldApp";
                asynchInterface = DisplayMapNearByMe.this;
                // Request code 4 selects the registration branch of
                // getAsynchResult(String,int,String).
                new ServiceCallByAsyncTask(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, 4, "").execute(url);

            } catch (Exception ex) {
                showOperatorCircleToastMessage(BaseActivity.toTitleCase(ex.toString()));
            }
        } else {
            showOperatorCircleToastMessage(BaseActivity.toTitleCase(getString(R.string.network_connection_failed)));
        }
    }

    // Checks run in order (empty, then length, then format), and the first failure returns false.
    // Only the empty case shows an inline error on the field; the others show a toast.
    private boolean registrationValidate() {
        strMobNo = editTextMobile.getText().toString().trim();

        if (Validation.isEmpty(strMobNo)) {
            editTextMobile.setErrorText(getResources().getString(R.string.enter_mob_no));
            return false;
        }
        if (!Validation.isMobileLengthCount(strMobNo)) {
            showOperatorCircleToastMessage(getResources().getString(R.string.please_check_mobile_no));
            return false;
        }


        if (!Validation.isMobileNoValidate(strMobNo)) {
            showOperatorCircleToastMessage("PLEASE ENTER VALID MOBILE NUMBER");
            return false;
        }
        return true;
    }

    /**
     * @apiNote permission for the customer cal button
     */
    public void checkCallPermission() {
        try {
            otherFeauters.setbooleanIsCustomerCall(true);
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DisplayMapNearByMe.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        Constant.PERMISSIONS_REQUEST_CALL);
            } else {
                // ACTION_CALL places the call immediately instead of opening the dialer, which is
                // why CALL_PHONE must be granted first.
                String uri = "tel:" + strCallingNumber;
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                startActivity(intent);
            }
        } catch (Exception ex) {
            System.out.println("Exception1:" + ex.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request code 100 returns from the system location settings. Updates start only if a
        // provider is now on; otherwise nothing happens until the next attempt.
        if (requestCode == 100) {

            if (checkLocationSetting()) {
                initializeForLocationUpdate();

            }
        } else if (requestCode == INT_SHARE_APP_REQUEST_CODE) {
            navigationFeatures.setIntShare(1);

        } else if (requestCode == 2) {
            if (intent != null && intent.getStringExtra("strName") != null) {
                serviceCallLoanRequest(intent);
            }
        } else if (requestCode == 3) {
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallCashRequest(intent);
            }
        } else if (requestCode == 4) {
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallInsuranceRequest(intent);
            }
        } else if (requestCode == 5) {
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallMutualFundRequest(intent);
            }
        } else if (requestCode == 6) {
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallForexRequest(intent);
            }
        } else if (requestCode == 7) {
            if (intent != null && intent.getStringExtra("strCustomerName") != null) {
                serviceCallCreditCardRequest(intent);
            }
        } else if (requestCode == Constant.ACTIVITY_START_OTP_VERIFICATION) {
            try {
                snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                if (intent.getStringExtra("ErrorDescription") != null && intent.getStringExtra("ErrorDescription").length() > 0) {

                    if ("Dear User..No Near by Agent is available in this area to provide service.".equals(intent.getStringExtra("ErrorDescription"))) {
                        searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                        snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                    } else {
                        snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                        if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(intent.getStringExtra("ErrorDescription"))) {
                            snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                        } else {
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                        }
                    }


                } else {
                    searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                    snackBar(intent.getStringExtra("ErrorDescription"), getString(R.string.ok));
                }
            } catch (Exception ex) {
                System.out.println("OnActivity resul for Register verification " + ex);
            }
        } else if (requestCode == Constant.INT_GET_LAT_LNG) {
            // Address setting 2 means a picked address replaces the GPS position; setting 1 drops
            // the pick and goes back to the device location.
            int intAddressSetting = sharedPreferences.getAddressTypeSetting();
            System.out.println("*************------------  " + intAddressSetting);
            if (intAddressSetting == 2) {
                if (intent != null) {
                    // The coordinate keys "lat" and "logn" must match what AddressList puts. A
                    // missing key gives 0 and places the marker at latitude 0, longitude 0.
                    double dblLat = intent.getDoubleExtra("lat", 0);
                    double dblLong = intent.getDoubleExtra("logn", 0);


                    // Builds a Location from the picked coordinates, so later requests send the
                    // chosen address instead of the device position.
                    locationCurrent = new Location("");
                    locationCurrent.setLongitude(dblLong);
                    locationCurrent.setLatitude(dblLat);


                    try {
                        LatLng latLng = new LatLng(dblLat, dblLong);
                        if (markerGlobal != null && mMap != null) {
                            markerGlobal.setPosition(latLng);
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, intMapZoom));

                        } else if (mMap != null) {
                            MarkerOptions currentLocationMarker = new MarkerOptions()
                                    .position(latLng)
                                    .title("Me").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red));
                            markerGlobal = mMap.addMarker(currentLocationMarker);
                            markerGlobal.setTag(new com.teltavia.user.classes
                                    .Location("You", 0, "", dblLat,
                                    dblLong, ""));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dblLat, dblLong), intMapZoom));

                        }
                        // The picked address counts as the first fix: the nearby-partner lookup
                        // runs only if no location path has run it yet.
                        if (!booleanIsServiceCallSend) {
                            booleanIsServiceCallSend = true;
                            getAgentsNearByMe();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("Exception getting last location - " + ex);
                    }
                }
            } else if (intAddressSetting == 1) {
                if (mMap != null) {
                    // Removes every marker, then reloads partners for the current locationCurrent,
                    // and then requests a fresh device location.
                    mMap.clear();
                    getAgentsNearByMe();
                }
                askForLocationPermission();
            }
        }
    }

    // Location: if granted, updates start when a provider is on; otherwise the settings alert is
    // shown. Call: if granted, checkCallPermission runs again and dials. A denial of either
    // changes nothing.
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        try {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_LOCATION: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkLocationSetting()) {
                            initializeForLocationUpdate();

                        } else {
                            alertLocationService();
                        }
                    }
                }
                break;
                case Constant.PERMISSIONS_REQUEST_CALL: {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkCallPermission();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        }
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception ex) {
            System.out.println("Exception2:" + ex.toString());
        }
    }

    // True when the trimmed text equals a service name ignoring case; for example, "CAR INSURANCE"
    // matches "Car Insurance". As a side effect, arrayListService is refilled with just the
    // matches, so the list adapter's data changes even when the list is not refreshed.
    private boolean validateRequest() {
        if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
            ArrayList<Service> arryListServiceLocal = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
            arrayListService.clear();

            System.out.println("-------------- " + autoCompleteTextViewSearch.getText().toString().trim());
            autoCompleteTextViewSearch.getText().toString().trim();
            for (Service service : arryListServiceLocal) {
                if (service.getStrName().equalsIgnoreCase(autoCompleteTextViewSearch.getText().toString().trim())) {
                    arrayListService.add(service);
                }
            }
            if (arrayListService.size() > 0) {
                return true;
            }
            hideKeyBoard(getCurrentFocus());
            return false;

        } else {
            hideKeyBoard(getCurrentFocus());
            autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
            return false;
        }

    }

    // On an exact match, the text is replaced by the canonical name from the list, and the cursor
    // goes to the end. Otherwise the name is sent to the server as an unlisted service, and the
    // code-1 response shows "service not available".
    public void doSearch() {
        ArrayList<Service> arryListServiceLocal = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
        arrayListService.clear();

        for (Service service : arryListServiceLocal) {
            if (service.getStrName().toUpperCase().equalsIgnoreCase(autoCompleteTextViewSearch.getText().toString().trim())) {
                arrayListService.add(service);
            }
        }

        if (arrayListService.size() > 0) {
            hideKeyBoard(getCurrentFocus());
            // Setting the text fires the text watcher again, which refilters arrayListService for
            // the new text.
            autoCompleteTextViewSearch.setText(arrayListService.get(0).getStrName() + "" + "");
            autoCompleteTextViewSearch.dismissDropDown();
            autoCompleteTextViewSearch.setSelection(autoCompleteTextViewSearch.getText().toString().trim().length());
        } else {
            hideKeyBoard(getCurrentFocus());
            searchService(autoCompleteTextViewSearch.getText().toString().trim());
        }
    }

    // Request code 1; getAsynchResult answers it only with the "service not available" snackbar
    // and does not read the response body.
    private void searchService(String strService) {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                String strObjJson = JsonObject.getSearchServiceObject(sharedPreferences.getPrefUserMobileNo(), strService);
                asynchInterface = DisplayMapNearByMe.this;
                String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/AddFingelUserRequiredService";
                new ServiceCallByAsyncTask(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, 1, "").execute(url);
            } catch (Exception ex) {
                System.out.println("Exception:" + ex.toString());
            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    // Back first leaves list mode, then collapses an expanded bottom sheet. Only after that does
    // it close every activity in the task and end the process. Any search text is logged on each
    // press that does not leave list mode.
    @Override
    public void onBackPressed() {

        if (linearLayoutList.getVisibility() == View.VISIBLE) {
            setListInVisible();
            setMapVisible();
        } else {
            if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                    Date date = new Date();
                    searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(),
                            "onBackScreen", autoCompleteTextViewSearch.getText().toString().trim()));
                }
            }
            if (mBottomSheetBehavior1 != null && mBottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                this.finish();
                this.finishAffinity();
                System.exit(0);
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // True if either the GPS or the network provider is enabled; one is enough to request updates.
    private boolean checkLocationSetting() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * @apiNote handling the back button
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.linear_layout_back && event.getAction() == MotionEvent.ACTION_UP) {
            if (linearLayoutList.getVisibility() == View.VISIBLE) {
                setListInVisible();
                setMapVisible();
            } else {
                onBackPressed();
            }
        }
        return false;
    }

    // A new client is created on each call. The request asks for one high-accuracy fix, with a 100
    // ms interval and a 100 ms maximum wait. Without location permission it returns after building
    // the request and before asking for anything.
    private void initializeForLocationUpdate() {
        //Initialize for the location
        mFusedLocationClient = new FusedLocationProviderClient(this);
        try {
            mLocationRequest = new LocationRequest();
            LocationRequest.create();
            mLocationRequest.setInterval(100);
            mLocationRequest.setMaxWaitTime(100);
            mLocationRequest.setNumUpdates(1);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Two sources race: the cached last location and the first live update. Both write
            // locationCurrent, and whichever arrives first starts the nearby-partner lookup
            // through booleanIsServiceCallSend. A null cached location throws inside the try and
            // is only logged.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    System.out.println("***********************  in last location");
                    try {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        locationCurrent = location;
                        System.out.println("Last location " + latLng);
                        if (markerGlobal != null && mMap != null) {
                            markerGlobal.setPosition(latLng);

                            // The inner getCurrentAddress call sets markerGlobal's tag and the
                            // address text, and then this setTag overwrites the tag with the "You"
                            // location that carries the address.
                            markerGlobal.setTag(new com.teltavia.user.classes
                                    .Location("You", 0, getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude()), 0,
                                    0, ""));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()), intMapZoom));
                        } else if (mMap != null) {
                            MarkerOptions currentLocationMarker = new MarkerOptions()
                                    .position(latLng)
                                    .title("Me").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red));
                            // The marker is assigned before getCurrentAddress runs, because that
                            // method writes markerGlobal's tag and would throw if it were still
                            // null.
                            markerGlobal = mMap.addMarker(currentLocationMarker);

                            markerGlobal.setTag(new com.teltavia.user.classes
                                    .Location("You", 0, getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude()), 0,
                                    0, ""));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()), intMapZoom));

                        }
                        if (!booleanIsServiceCallSend) {
                            booleanIsServiceCallSend = true;
                            getAgentsNearByMe();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("Exception getting last location - " + ex);
                    }
                }
            });

            // With no Looper given, callbacks arrive on the calling thread's looper, which is the
            // main thread here, so map and view updates inside the callback can run directly.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, setLocationCallBack(), null /* Looper */);

        } catch (Exception ex) {
            System.out.println("Exception -" + ex);
        }

    }


    private LocationCallback setLocationCallBack() {
        // one-shot callback that places the user marker and then stops the updates
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Live updates are used only while the address setting is 2; with any other
                // setting, the results are ignored and the updates keep running.
                int intAddressSetting = sharedPreferences.getAddressTypeSetting();
                if (intAddressSetting == 2) {
                    if (locationResult == null) {
                        return;
                    }

                    // In a batch of several locations, each one moves the marker, and the last one
                    // is left in locationCurrent.
                    for (Location location : locationResult.getLocations()) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                        locationCurrent = location;

                        System.out.println("Getting location from location update");
                        dismissSnackBar();
                        if (markerGlobal != null && mMap != null) {
                            markerGlobal.setPosition(latLng);
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()), intMapZoom));
                            // The address field is updated only when the geocoder returned
                            // something; an empty result leaves the previous text. This branch
                            // runs the geocoder twice for the same point.
                            if (!getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude()).equals(""))
                                autoTextAddress.setText("" + getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude()).toUpperCase());
                        } else if (mMap != null) {
                            MarkerOptions currentLocationMarker = new MarkerOptions()
                                    .position(latLng)
                                    .title("Me").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red));
                            markerGlobal = mMap.addMarker(currentLocationMarker);
                            markerGlobal.setTag(new com.teltavia.user.classes
                                    .Location("You", 0, getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude()), 0,
                                    0, ""));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()), intMapZoom));
                        }
                    }
                    if (!booleanIsServiceCallSend) {
                        booleanIsServiceCallSend = true;
                        getAgentsNearByMe();
                    }

                    // Removing the callback and clearing the client, request and callback makes
                    // the next initializeForLocationUpdate call start from scratch.
                    if (locationCallback != null) {
                        mFusedLocationClient.removeLocationUpdates(locationCallback);
                        locationCallback = null;
                        mFusedLocationClient = null;
                        mLocationRequest = null;
                    }

                }
            }


            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };
        return locationCallback;
    }


    // Looks up at most one address for the point. If it returns no results, the
    // IndexOutOfBoundsException is caught, and the method returns an empty string with the fields
    // unchanged. On success it also fills the address fields, the address text and markerGlobal's
    // tag.
    private String getCurrentAddress(Double dblLat, Double dblLong) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        String strCurrentAddress = "";
        try {
            addresses = geocoder.getFromLocation(dblLat, dblLong, 1);
            strAddress = addresses.get(0).getAddressLine(0);
            strCity = addresses.get(0).getLocality();
            strState = addresses.get(0).getAdminArea();
            strPostalCode = addresses.get(0).getPostalCode();
            autoTextAddress.setText("" + strAddress.toUpperCase());
            strCurrentAddress = strAddress;
            markerGlobal.setTag(new com.teltavia.user.classes
                    .Location(strAddress, 0, "", 0, 0, ""));
        } catch (IOException | IndexOutOfBoundsException e) {
            System.out.println("Exception:  " + e.toString());
        }
        return strCurrentAddress;
    }

    // Without location permission it returns after disabling zoom controls, so the marker
    // listeners are not installed and no permission is requested from here.
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            mMap.getUiSettings().setZoomControlsEnabled(false);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Returning true consumes marker taps, so the map neither opens an info window nor
            // recentres on the marker.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return true;
                }
            });
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng arg0) {

                }
            });
            // Only users who have finished the guide are asked here; first-run users are asked
            // when they dismiss it.
            if (sharedPreferences.getPrefIsFirstTimeUser()) {
                askForLocationPermission();
            }
        } catch (Exception ex) {

        }
    }

    // Offers the location settings screen with request code 100. onActivityResult checks the
    // providers again when the user returns and starts updates if one is on.
    private void alertLocationService() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GPS Settings");
        builder.setMessage(getString(R.string.location_enable_msg));
        builder.setPositiveButton("ENABLE LOCATION", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent callGPSSettingIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(callGPSSettingIntent, 100);


            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // Requests both location permissions only when neither is granted. With either one granted, it
    // starts updates if a provider is on and otherwise shows the settings alert.
    public void askForLocationPermission() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(DisplayMapNearByMe.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST_LOCATION);


        } else {
            if (checkLocationSetting()) {
                initializeForLocationUpdate();

            } else {
                alertLocationService();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any indefinite prompt, such as the location snackbar, when returning from
        // settings or another screen.
        dismissSnackBar();
        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat
                .checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && checkLocationSetting()) {
            Location lastLocation = locationCurrent;
        }

    }

    // Posts the current coordinates with request code 0. The single-argument getAsynchResult turns
    // a lstNearestSimfipartners list into partner markers. Without a location it asks for
    // permission, and any exception shows the location-setting toast.
    private void getAgentsNearByMe() {
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                if (locationCurrent != null) {
                    String strObjJson = JsonObject.sendCurrentLocation(locationCurrent.getLatitude(), locationCurrent.getLongitude());
                    asynchInterface = DisplayMapNearByMe.this;
                    String url = BuildConfig.SERVER_URL + "Meghdoot_Service.svc/GetNearestSimfiPartners";
                    new NearPartnerServiceCallByAsyncTask(DisplayMapNearByMe.this, DisplayMapNearByMe.this, strObjJson, 0, "").execute(url);
                } else {
                    askForLocationPermission();
                }
            } catch (Exception ex) {
                showOperatorCircleToastMessage("PLEASE CHANGE LOCATION SETTING IS ON");

            }
        } else {
            showOperatorCircleToastMessage(getString(R.string.network_connection_failed));
        }
    }

    // Fills the dropdown with upper-cased service names. An empty service list shows the
    // please-wait toast and leaves the old adapter in place; after the service-list response,
    // getAsynchResult calls this again.
    private void setArrayAdapterOfObjects() {
        ArrayList<Service> arryListServiceLocal = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
        if (arryListServiceLocal.size() > 0) {
            arrayListServiceForAutoCombo = new ArrayList<>();
            for (Service servic : arryListServiceLocal) {
                arrayListServiceForAutoCombo.add(servic.getStrName().toUpperCase());
            }
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, arrayListServiceForAutoCombo);
            autoCompleteTextViewSearch.setAdapter(adapter);
        } else {
            showOperatorCircleToastMessage(getString(R.string.please_wait));
        }


    }

    private void addListener() {
        autoCompleteTextViewSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the send and search keyboard actions trigger a search. Returning
                        // false lets the field's default action handling run as well.
                        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                            hideKeyBoard(getCurrentFocus());
                            autoCompleteTextViewSearch.dismissDropDown();

                            hideToolTip();
                            if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                                hideKeyBoard(getCurrentFocus());
                                setListInVisible();
                                setMapVisible();
                                doSearch();

                                try {
                                    if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                                        searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "onKeySearch", autoCompleteTextViewSearch.getText().toString().trim()));
                                    }
                                } catch (Exception ex) {
                                    System.out.println("************** Firebase Error =" + ex);
                                }
                            } else {
                                setListInVisible();
                                setMapVisible();
                                autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
                            }

                        }

                        return false;
                    }
                });

        // Searches with the current text, returning to map mode first; blank text only sets the
        // field error.
        linearLayoutSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideToolTip();
                autoCompleteTextViewSearch.dismissDropDown();
                hideKeyBoard(getCurrentFocus());
                setListInVisible();
                setMapVisible();

                if (autoCompleteTextViewSearch.getText().toString().trim().length() > 0) {
                    doSearch();
                    try {
                        if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                            Date date = new Date();
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "onSearchButton", autoCompleteTextViewSearch.getText().toString().trim()));
                        }
                    } catch (Exception ex) {
                        System.out.println("************** Firebase Error =" + ex);
                    }
                } else {
                    autoCompleteTextViewSearch.setError(getString(R.string.please_enter_service_for_request));
                }


            }
        });

        // Clears the search text; the text watcher then restores map mode.
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoCompleteTextViewSearch.dismissDropDown();
                hideKeyBoard(getCurrentFocus());
                setListInVisible();
                setMapVisible();
                autoCompleteTextViewSearch.setText("");

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                hideToolTip();
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                // The size check keeps a stale position from reading past the end of
                // arrayListService, which other handlers may have refiltered.
                if (arrayListService.size() > 0 && arrayListService.size() - 1 >= position) {
                    hideKeyBoard(getCurrentFocus());
                    // Setting the text fires the text watcher and refilters the list for the
                    // chosen name.
                    autoCompleteTextViewSearch.setText("" + arrayListService.get(position).getStrName());
                    autoCompleteTextViewSearch.setSelection(autoCompleteTextViewSearch.getText().toString().trim().length());
                    setListInVisible();
                    setMapVisible();
                    if (arrayListService.size() >= 0) {
                        arrayListService.size();
                    }
                }
            }
        });

        // Recentres on the current position and refreshes the address from the geocoder; it does
        // nothing until both the map and a location exist.
        imageButtonFab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null && locationCurrent != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()), intMapZoom));
                    getCurrentAddress(locationCurrent.getLatitude(), locationCurrent.getLongitude());
                }
            }
        });

        imageButtonFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strCallingNumber = "5550100100";
                checkCallPermission();
            }
        });


    }


    @Override
    protected void onPause() {
        // Logs the search text when leaving the screen, but only for text of at least two
        // characters and when a messaging key is stored.
        if (autoCompleteTextViewSearch.getText().toString().trim().length() > 1) {
            if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                Date date = new Date();
                searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "onPauseScreen", autoCompleteTextViewSearch.getText().toString().trim()));
            }
        }
        super.onPause();
    }


    /**
     * @apiNote Populate the list data according as the use use te serach key in the autocompletetextview
     */
    private void populateData() {

        // Tapping the field enters suggestion mode: it loads the campaign grid, hides the map,
        // shows the list and grid, and collapses the bottom sheet.
        autoCompleteTextViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToolTip();
                loadDefaultAdapter();
                setMapInVisible();
                setListVisible();
                setGridVisible();
                setListInVisible1();
                bootomsheetInVisible();
            }
        });

        // Same switch as the click, and it also dismisses any snackbar. Returning false lets the
        // field still take focus and place the cursor.
        autoCompleteTextViewSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                hideToolTip();
                loadDefaultAdapter();
                setMapInVisible();
                setListVisible();
                setGridVisible();
                setListInVisible1();
                bootomsheetInVisible();
                return false;
            }
        });

        autoCompleteTextViewSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                hideToolTip();
                return false;
            }
        });

        autoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hideToolTip();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                hideToolTip();

                try {
                    // count is the number of characters inserted by this change, not the total
                    // length. Deleting one character gives count 0 and hides the clear button even
                    // if text remains.
                    if (count > 0) {
                        buttonSearch.setVisibility(View.VISIBLE);
                    } else {
                        buttonSearch.setVisibility(View.GONE);
                    }
                    // A change that removes more than it inserts counts as a deletion and logs the
                    // remaining text when it is at least two characters long.
                    if (before > count) {
                        if (autoCompleteTextViewSearch.getText().toString().trim().length() > 1) {
                            if (sharedPreferences.getPREF_APP_FIREBASE_KEY().length() > 0) {
                                searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(),
                                        "onBackPressed", autoCompleteTextViewSearch.getText().toString().trim()));
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                hideToolTip();
                // Non-empty text shows the filtered list and hides the map and grid; empty text
                // returns to the map with the grid.
                if (s.length() > 0) {
                    setListVisible();
                    setMapInVisible();
                    setGridInvisible();
                    setListVisible1();
                } else {
                    setListInVisible();
                    setListInVisible1();
                    setMapVisible();
                    setGridVisible();
                }
                autoCompleteTextViewSearch.dismissDropDown();
                arrayListService.clear();
                int intServiceId = meghDootManager.getServiceType(autoCompleteTextViewSearch.getText().toString().trim());
                ArrayList<Service> arryListServiceLocal = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
                // Services whose name contains the text, ignoring case, are inserted at the front,
                // so matches end up in reverse list order. For example, with services [A, B, C]
                // where A and C match, the list begins [C, A]. Services of the same type id as the
                // text's type are appended after the matches.
                for (Service service : arryListServiceLocal) {
                    if (service.getStrName().toUpperCase().contains(autoCompleteTextViewSearch.getText().toString().trim().toUpperCase())) {
                        arrayListService.add(0, service);
                    } else {
                        if (service.getIntFingelServiceTypeId() == intServiceId) {
                            arrayListService.add(service);
                        }
                    }
                }

                adapterForList.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onItemClick(Service service) {

    }


    // Subscribes to a topic built from the fixed prefix plus the stored mobile number, and to the
    // shared prefix topic.
    private void firebaseSubscriptionTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("SIMFIUSER" + sharedPreferences.getPrefUserMobileNo());
        FirebaseMessaging.getInstance().subscribeToTopic("SIMFIUSER");

    }


    // An empty result shows the network-failure message, and a two-character body such as "{}"
    // shows the blank-response message. An HTML page shows its visible text. Anything else is read
    // as a partner list and drawn as purple markers tagged with each partner's mobile number.
    @Override
    public void getAsynchResult(String result) {

        try {

            if (result.length() == 0) {
                showOperatorCircleToastMessage(getString(R.string.network_con_failed));
            } else if (result.length() == 2) {
                showOperatorCircleToastMessage(getString(R.string.response_is_blank_from_server));
            } else if (DetectHtml.isHtml(result)) {
                showOperatorCircleToastMessage(Jsoup.parse(result.toString()).body().text());
            } else {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArraySubCates = jsonObject.getJSONArray("lstNearestSimfipartners");
                for (int i = 0; i < jsonArraySubCates.length(); i++) {
                    JSONObject jsonObjectLastLocation = jsonArraySubCates.getJSONObject(i);
                    MarkerOptions currentLocationMarker = new MarkerOptions().position(new LatLng(jsonObjectLastLocation.getDouble("dblLat"), jsonObjectLastLocation.getDouble("dblLong")))
                            .title("Agent").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_purple));
                    // A null map throws here, and the catch logs it after any markers already
                    // added.
                    Marker agentMarker = mMap.addMarker(currentLocationMarker);
                    agentMarker.setTag(new com.teltavia.user.classes
                            .Location(jsonObjectLastLocation.getString("strMobileNo"), 0, "", 0, 0, ""));
                }
            }

        } catch (Exception ex) {
            System.out.println("Exception -" + ex);
        }

    }

    // Branches on the request code: 4 is registration, 1 is an unlisted-service search, 10 and 11
    // are verification responses, and 12 is the slider. Any other code is read as a StatusCode
    // response, where 2 carries the service list and 3 carries an assigned order.
    @Override
    public void getAsynchResult(String result, int requestCode, String strJson) {
        try {
            if (requestCode == 4) {
                // The response body is not read here. If the search text still names a listed
                // service, the number is stored as registered with flag "1" and the request
                // continues as a logged-in user.
                if (validateRequest()) {
                    sharedPreferences.setPrefUserName("");
                    sharedPreferences.setPrefUserMobileNo("" + editTextMobile.getText().toString().trim());
                    sharedPreferences.setPrefUserEmail("");
                    sharedPreferences.setPrefAppRegFlag("1");
                    getAgentDetailsServiceCall();
                }
            } else if (requestCode == 1) {
                snackBarNoAction(getString(R.string.service_not_available));
            } else if (requestCode != 10 && requestCode != 11) {
                if (requestCode == 12) {
                    if (!"".equals(result) && result != null) {
                        if (DetectHtml.isHtml(result)) {
                            Jsoup.parse(result.toString());
                            showOperatorCircleToastMessage(getString(R.string.exception));

                        } else {
                            JSONArray jsonArray;
                            try {
                                jsonArray = new JSONArray(result);
                                // An empty array adds nothing. Each item becomes a slider item
                                // with a fixed 100 by 400 size, and all of them are appended to
                                // the shared list in one addAll.
                                if (jsonArray.length() != 0) {
                                    ArrayList<SliderItems> tempArrayList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectSlider = jsonArray.getJSONObject(i);
                                        String strVal = jsonObjectSlider.getString("strSliderUrl");
                                        String strDataNewsSlider = jsonObjectSlider.getString("strDescription");
                                        SliderItems sliderItems = new SliderItems();
                                        sliderItems.setStrURL(strVal);
                                        sliderItems.setStrDescription(strDataNewsSlider);
                                        sliderItems.setIntHeight(100);
                                        sliderItems.setIntWidth(400);
                                        tempArrayList.add(sliderItems);
                                    }
                                    ArrayListSliderImage.addAll(tempArrayList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("StatusCode") == 0) {
                        if (requestCode == 2) {
                            // Refreshes the dropdown and reinstalls the search listeners after the
                            // service-list response.
                            JSONArray jsonArray = jsonObject.getJSONArray("lstFingelServices");

                            parseJson(jsonArray);

                            setArrayAdapterOfObjects();
                            populateData();

                        } else if (requestCode == 3) {

                            // finish only marks the activity to close, so the rest of this block
                            // still runs: the order and partner details are saved, and
                            // TrackService starts.
                            finish();
                            sharedPreferences.setOrderId(jsonObject.getString("OrderId"));
                            sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));
                            sharedPreferences.setOrderReceivedFlag("true");
                            sharedPreferences.setAgentAssignedFlag("true");
                            sharedPreferences.setOrderOutForServiceFlag("true");
                            sharedPreferences.setAgentMobileNo(jsonObject.getString("strMobileNo"));
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "Yes"));
                            Intent serviceIntent = new Intent();
                            serviceIntent.putExtra("dblLat", jsonObject.getDouble("dblLat"));
                            serviceIntent.putExtra("dblLong", jsonObject.getDouble("dblLong"));
                            serviceIntent.putExtra("strMobileNo", jsonObject.getString("strMobileNo"));
                            serviceIntent.putExtra("strOrderId", jsonObject.getString("OrderId"));
                            serviceIntent.putExtra("partnerProfileURL", jsonObject.getString("partnerProfileURL"));
                            serviceIntent.putExtra("strAge", jsonObject.getString("strAge"));

                            serviceIntent.putExtra("strDateTime", jsonObject.getString("strDateTime"));
                            serviceIntent.putExtra("strPartnerName", jsonObject.getString("strPartnerName"));

                            sharedPreferences.setPREF_APP_PARTNER_MOBILE_NUMBER(jsonObject.getString("strMobileNo"));
                            sharedPreferences.setPREF_APP_PARTNER_ORDER_ID(jsonObject.getString("OrderId"));
                            sharedPreferences.setPREF_APP_PARTNER_PARTNER_PROFILE_URL(jsonObject.getString("partnerProfileURL"));
                            sharedPreferences.setPREF_APP_PARTNER_PARTNER_AGE(jsonObject.getString("strAge"));
                            sharedPreferences.setPREF_APP_PARTNER_NAME(jsonObject.getString("strPartnerName"));
                            sharedPreferences.setPREF_APP_PARTNER_ASSIGNED_DATE(jsonObject.getString("strDateTime"));
                            // These partner and order values are written to sharedPreferences, so
                            // they stay available after this activity has finished.
                            sharedPreferences.setPREF_SERVICE_STATUS(4);
                            try {
                                sharedPreferences.setPrefIntPartnerType(meghDootManager.getPartnerAllowcationType(sharedPreferences.getPREF_SERVICE_TYPE()));
                                sharedPreferences.setPartnerWaitingTime(jsonObject.getLong("lngScheduledTime"));
                            } catch (Exception ex) {
                                System.out.println("Exception -" + ex);
                            }
                            serviceIntent.setClass(getApplicationContext(), TrackService.class);
                            serviceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(serviceIntent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            finish();

                        }
                    } else {
                        // A description matching one of the two fixed server messages is replaced
                        // by the localized "partner not available" text. Every path logs
                        // partnerAssigned "No".
                        if (jsonObject.getString("ErrorDescription") != null && jsonObject.getString("ErrorDescription").length() > 0) {

                            if ("Dear User..No Near by Agent is available in this area to provide service.".equals(jsonObject.getString("ErrorDescription"))) {
                                searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                                snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                            } else {
                                snackBar(jsonObject.getString("ErrorDescription"), getString(R.string.ok));
                                if ("Dear user, Currently our partner is not available to provide service.Please try after sometime.".equals(jsonObject.getString("ErrorDescription"))) {
                                    snackBar(getString(R.string.partner_not_available_in_this_area), getString(R.string.ok));
                                    searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                                } else {

                                    searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                                }
                            }

                        } else {
                            searchData.sendSearchData(new SearchData(BaseActivity.getCurrentDateAndTime(), "partnerAssigned", "No"));
                            snackBar(jsonObject.getString("ErrorDescription"), getString(R.string.ok));
                        }
                    }
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Two response shapes lead to the same step: intStatusCode with strOrderId, or
                    // StatusCode with OrderId. A zero status opens RegisterVerification for the
                    // stored number, and its result returns with
                    // Constant.ACTIVITY_START_OTP_VERIFICATION.
                    if (!Validation.isHas(jsonObject, "intStatusCode")) {
                        if (jsonObject.getInt("intStatusCode") == 0) {
                            Intent registerIntent = new Intent();
                            registerIntent.setClass(getApplicationContext(), RegisterVerification.class);
                            registerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            registerIntent.putExtra("strMobNo", sharedPreferences.getPrefUserMobileNo());
                            registerIntent.putExtra("strOrderId", jsonObject.getString("strOrderId"));
                            startActivityForResult(registerIntent, Constant.ACTIVITY_START_OTP_VERIFICATION);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else {
                            showOperatorCircleToastMessage(jsonObject.getString("strErrorMessage"));
                        }
                    } else if (!Validation.isHas(jsonObject, "StatusCode")) {
                        if (jsonObject.getInt("StatusCode") == 0) {
                            Intent registerIntent = new Intent();
                            registerIntent.setClass(getApplicationContext(), RegisterVerification.class);
                            registerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            registerIntent.putExtra("strMobNo", sharedPreferences.getPrefUserMobileNo());
                            registerIntent.putExtra("strOrderId", jsonObject.getString("OrderId"));
                            startActivityForResult(registerIntent, Constant.ACTIVITY_START_OTP_VERIFICATION);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        } else {
                            showOperatorCircleToastMessage(jsonObject.getString("strErrorMessage"));
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    System.out.println("Error- " + ex);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Plain message with no action, shown for the long duration in the screen's snackbar colours
    // and font.
    private void snackBarNoAction(String strMsg) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), strMsg, Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface tfOpenSans = ResourcesCompat.getFont(this, R.font.opensans_regular);
        textView.setTypeface(tfOpenSans);
        textView.setTextColor(Color.parseColor("#858585"));


        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        snackbar.show();
    }


    /**
     * @apiNote custome snackbar layout
     */

    private Snackbar snackBar(String message, String action) {
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), message, Snackbar.LENGTH_INDEFINITE);
        TextView textViewMessage = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        TextView textViewAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);

        Typeface tfOpenSans = ResourcesCompat.getFont(this, R.font.opensans_regular);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
        textViewMessage.setTypeface(tfOpenSans);
        textViewMessage.setTextColor(Color.parseColor("#858585"));
        textViewMessage.setMaxLines(5);
        textViewAction.setTextColor(Color.parseColor("#FFFFFF"));
        textViewAction.setBackgroundResource(R.drawable.recharge_button_state_change);
        snackbar.setAction(action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();

            }
        });
        snackbar.show();
        return snackbar;
    }

    // One Service per array element, with the name upper-cased and strFiller1 used as the charge
    // value. A malformed element is skipped without stopping the rest.
    public ArrayList<Service> parseJson(JSONArray jsonArray) {
        ArrayList<Service> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Service service = new Service();
                JSONObject jsonObjectService = jsonArray.getJSONObject(i);
                service.setIntFingelServiceId(jsonObjectService.getInt("intFingelServiceId"));
                service.setIntFingelServiceTypeId(jsonObjectService.getInt("intFingelServiceTypeId"));
                service.setIntIsPaid(jsonObjectService.getInt("intIsPaid"));
                service.setDoubleCharges(jsonObjectService.getString("strFiller1"));
                service.setStrName(jsonObjectService.getString("strServiceName").toUpperCase());
                service.setStrDescription("");
                service.setStrServiceTypeName(jsonObjectService.getString("strServiceTypeName"));
                list.add(service);
            } catch (Exception ex) {
                System.out.println("Exception:");
            }
        }
        return list;
    }

    // A null view (nothing focused) throws inside the try and is only logged, so callers can pass
    // getCurrentFocus without checking it.
    public void hideKeyBoard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            System.out.println(exception);
        }
    }

    // Map mode shows the map together with both floating call and recentre buttons.
    private void setMapVisible() {
        linearLayoutMap.setVisibility(View.VISIBLE);
        linearLayoutFab1.setVisibility(View.VISIBLE);
        linearLayoutFab.setVisibility(View.VISIBLE);
    }

    private void setListVisible() {
        hideToolTip();
        linearLayoutList.setVisibility(View.VISIBLE);
    }

    private void setListInVisible() {
        linearLayoutList.setVisibility(View.GONE);
    }

    private void setListVisible1() {
        linearLayoutList1.setVisibility(View.VISIBLE);
    }

    private void setListInVisible1() {
        linearLayoutList1.setVisibility(View.GONE);
    }

    private void setMapInVisible() {
        linearLayoutMap.setVisibility(View.GONE);
        linearLayoutFab1.setVisibility(View.GONE);
        linearLayoutFab.setVisibility(View.GONE);
    }

    // Hiding the grid also shows list1, and setGridVisible hides it again. The calls that follow
    // these in the handlers must therefore agree with this, or they override it.
    private void setGridInvisible() {
        linearLayoutGridView.setVisibility(View.GONE);
        linearLayoutList1.setVisibility(View.VISIBLE);
    }

    private void setGridVisible() {
        linearLayoutGridView.setVisibility(View.VISIBLE);
        linearLayoutList1.setVisibility(View.GONE);
    }

    private void bootomsheetInVisible() {
        if (mBottomSheetBehavior1 != null && mBottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // Custom toast with the asset font and title-cased text. The view is inflated against
    // linearList but not attached to it.
    public void showOperatorCircleToastMessage(String strError) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_message, (ViewGroup) findViewById(R.id.linearList));
        Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/normal_font.ttf");
        TextView toastTextView = (TextView) layout.findViewById(R.id.textView1);
        toastTextView.setText(BaseActivity.toTitleCase(strError));
        toastTextView.setTypeface(typeface);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    // Reloads the campaign suggestions every time the field is touched and binds them to a new
    // adapter.
    public void loadDefaultAdapter() {
        arrayListService1 = new ArrayList<>();
        arrayListService1 = meghDootManager.getServiceTypeListAccourdingToCampain(this, sharedPreferences.getPrefrencesConvertLanguage());
        mRecyclerView = (RecyclerView) findViewById(R.id.grid_view_service);
        mRecyclerView.setHasFixedSize(false);

        // StaggeredGrid with 3 rows, scrolling horizontally
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(new HLVAdapter(arrayListService1, new HLVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Service service) {

                // Picking a suggestion fills the field with the localized name for that service,
                // which fires the text watcher. It then returns to map mode with the keyboard
                // hidden.
                otherFeauters.setIntCustomSearchSuggestion(1);
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoCompleteTextViewSearch.getWindowToken(), 0);
                autoCompleteTextViewSearch.setText(meghDootManager.getServiceName1(service.getStrName(), sharedPreferences.getPrefrencesConvertLanguage()));
                autoCompleteTextViewSearch.setSelection(autoCompleteTextViewSearch.getText().toString().trim().length());
                setListInVisible();
                setMapVisible();

                hideKeyBoard(getCurrentFocus());

            }


        }));
    }


    // Returns true as soon as a location is known. Without one it shows a snackbar and returns
    // false: with no permission it offers permission or an address; with location switched off it
    // offers settings or an address; otherwise it asks the user to wait and offers only an
    // address.
    private boolean locationStatus() {
        if (locationCurrent == null) {
            int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));


                final View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
                Button button = (Button) snackView.findViewById(R.id.button_permission);

                // After requesting permission, the user has to press request again, because this
                // path has already returned false.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        askForLocationPermission();
                        snackbar.dismiss();

                    }
                });
                final Button buttonAddress = (Button) snackView.findViewById(R.id.button_address);
                buttonAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addCommand = new Intent();
                        addCommand.setClass(getApplicationContext(), AddressList.class);
                        startActivityForResult(addCommand, Constant.INT_GET_LAT_LNG);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();
                    }
                });
                layout.addView(snackView);

                snackbar.show();
                return false;
            }
            if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
                final View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
                TextView textViewMessage = snackView.findViewById(R.id.text_view_message);
                textViewMessage.setText(getString(R.string.location_off));
                Button button = (Button) snackView.findViewById(R.id.button_permission);
                button.setText(getString(R.string.location_setting));

                // Settings are opened with request code 100, so onActivityResult starts updates if
                // a provider is on when the user returns.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent callGPSSettingIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(callGPSSettingIntent, 100);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();
                        snackbar.dismiss();

                    }
                });
                final Button buttonAddress = (Button) snackView.findViewById(R.id.button_address);
                buttonAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addCommand = new Intent();
                        addCommand.setClass(getApplicationContext(), AddressList.class);
                        startActivityForResult(addCommand, Constant.INT_GET_LAT_LNG);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        snackbar.dismiss();
                    }
                });
                layout.addView(snackView);

                snackbar.show();
                return false;
            }
            snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color.layout_background_color));
            final View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
            TextView textViewMessage = (TextView) snackView.findViewById(R.id.text_view_message);
            textViewMessage.setText(getString(R.string.wait_for_location));
            Button button = (Button) snackView.findViewById(R.id.button_permission);
            // With permission granted and location on, the permission button is hidden, and only
            // picking an address is offered while the fix is pending.
            button.setVisibility(View.GONE);
            Button buttonAddress = (Button) snackView.findViewById(R.id.button_address);
            buttonAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addCommand = new Intent();
                    addCommand.setClass(getApplicationContext(), AddressList.class);
                    startActivityForResult(addCommand, Constant.INT_GET_LAT_LNG);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    snackbar.dismiss();
                }
            });
            layout.addView(snackView);
            snackbar.show();
            return false;
        }
        return true;
    }


    // Dismisses whichever snackbar was created last; earlier ones are no longer referenced.
    private void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }


    /**
     * @apiNote Initialize the tool tipText to search the auto complete text view
     */
    private void initalizeToolTip() {
        // Cancelable tooltip below the search field using the search hint text; a failure to build
        // it is only logged.
        try {
            tooltipforSearch = new Tooltip.Builder(autoCompleteTextViewSearch)
                    .setText(getResources().getString(R.string.search_service_you_need))
                    .setTextColor(getResources().getColor(R.color.white))
                    .setBackgroundColor(getResources().getColor(R.color.black))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .show();
        } catch (Exception ex) {
            System.out.println("Exception:" + ex.toString());
        }

    }

    private void hideToolTip() {

    }

}
