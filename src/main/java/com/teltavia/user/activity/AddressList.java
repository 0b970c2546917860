/*
 * Lets the user pick an address in one of three ways: a saved address from the server list, a
 * geocoder search result, or the device's current location. The choice goes back to the caller
 * through setResult with Constant.INT_GET_LAT_LNG. onCreate first binds views, then attaches
 * listeners. Once the map is ready, a location request draws a "You" marker. Typing in the search
 * box swaps the map for the result list and starts searches. A picked result either opens the
 * bottom sheet so it can be saved as Home, Office or Other (while one of those preference slots is
 * still empty) or is returned at once. The three addressFlag fields, filled from the server list,
 * decide whether the add button reads ADD or UPDATE.
 */
package com.teltavia.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.adapter.AddressListAdapter;
import com.teltavia.user.adapter.GetLatLongAdapter;
import com.teltavia.user.classes.ResponseObject;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.RetrofitObject;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.interfaces.SearchResult;
import com.teltavia.user.validation.Validation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Address picker. It ends with result code INT_GET_LAT_LNG and either a saved or searched address
 * ("lat"/"logn" extras), or no extras when current location is chosen. It also receives geocoder
 * search results through SearchResult.
 */
public class AddressList extends FragmentActivity implements SearchResult, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, AsynchResult {
    public static final int PERMISSIONS_REQUEST_LOCATION = 3;
    AutoCompleteTextView autoCompleteTextViewSearch;
    /**
     * Field named like its interface; initializeActivity sets it to this activity, and it is
     * handed to each SearchAdderss task as the callback target.
     */
    SearchResult SearchResult;
    /**
     * Adapter for the search-result list; getSearchResult replaces it each time a non-null result
     * list arrives.
     */
    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    /**
     * Adapter for the saved-address list; loadDefaultAdapter, updateRecyclerView and
     * loadAddressAdapter each rebuild it.
     */
    AddressListAdapter mAdapter1;
    RecyclerView mRecyclerView1;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.LayoutManager mLayoutManager1;
    LinearLayout linearLayoutSearchButton, layoutAddressList, linearLayoutSavedAddressList;
    List<Address> address;
    List<Address> address1;
    LinearLayout llBottomSheet, linear_layout_saved_address, linearLayoutMap;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Last geocoder result picked from the search list; the add and cancel buttons act only while
     * it is non-null.
     */
    Address objAddress;
    FloatLabelEditTextView editTextViewNickname, editTextViewAddress, editTextCompeteAddress;
    Button buttonAdd, buttonCancel;
    TextView textViewHome, textViewOffice, textViewOther, textViewAddressNotFound;
    SharedPrefrences sharedPreferences;
    TextView textViewSubHeader, textViewTitle;
    Location locationCurrent;
    /**
     * True once the server list holds an address of type 1, 2 or 3 respectively; the shown code
     * only ever sets them to true, so a later reload cannot clear one.
     */
    private boolean addressFlag1, addressFlag2, addressFlag3;

    /**
     * Built by the add button from the bottom-sheet fields and posted by addAddress.
     */
    com.teltavia.user.classes.Address objectSavedAddress;
    /**
     * Only the most recently created dialog is kept here, so dismissDialogbox closes that one.
     */
    private ProgressDialog progressDialog;


    private MeghDootManager meghDootManager;
    RadioButton radioButtonCurrentLocation;
    LinearLayout linearLayoutBack;

    private GoogleMap mMap = null;
    /**
     * Zoom used for "You" markers from location fixes; addMarker passes the literal 16 instead.
     */
    int intMapZoom = 16;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Marker for the picked search result, replaced on each addMarker call.
     */
    private Marker markerGlobal;
    /**
     * Kept in a field so onDestroy can remove the same callback that initializeForLocationUpdate
     * registered.
     */
    private LocationCallback mLocationCallback;
    private Snackbar snackbar;
    /**
     * Address type chosen by tapping a chip: 1 Home, 2 Office, 3 Other. It is sent with the saved
     * address.
     */
    int intAddressType;


    /**
     * List from MeghDootManager; null means nothing is stored there, and the saved list then waits
     * for the server response.
     */
    List<com.teltavia.user.classes.Address> savedAddress;

    /**
     * setContentView must run before initializeActivity looks up views, and initializeActivity
     * must run before addListener, which attaches listeners to the fields it fills; reversing
     * either order leaves those fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        initializeActivity();
        addListener();
    }

    @Override
    protected void onDestroy() {
        // Both are null until the map is ready, and the callback stays null when location
        // permission is missing, so removal is guarded.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Binds views, configures the hidden bottom sheet, starts loading saved addresses, and asks
     * for the map asynchronously.
     */
    private void initializeActivity() {
        meghDootManager = new MeghDootManager(getApplicationContext());
        autoCompleteTextViewSearch = (AutoCompleteTextView) findViewById(R.id.auto_text_services);
        linearLayoutSearchButton = (LinearLayout) findViewById(R.id.linear_layout_search_button);
        layoutAddressList = (LinearLayout) findViewById(R.id.layout_address_list);
        linearLayoutMap = (LinearLayout) findViewById(R.id.linear_layout_map);
        // Must follow the MeghDootManager creation above, which it uses, and precede the
        // mRecyclerView access below, since it assigns that field.
        loadDefaultAdapter();
        SearchResult = this;
        llBottomSheet = findViewById(R.id.bottom_sheet);
        buttonAdd = llBottomSheet.findViewById(R.id.button_add);
        buttonCancel = llBottomSheet.findViewById(R.id.button_cancel);
        editTextViewNickname = llBottomSheet.findViewById(R.id.edit_text_name);
        editTextViewAddress = llBottomSheet.findViewById(R.id.edit_text_address);
        editTextCompeteAddress = llBottomSheet.findViewById(R.id.edit_text_address_details);
        linear_layout_saved_address = llBottomSheet.findViewById(R.id.linear_layout_saved_address);
        linearLayoutSavedAddressList = llBottomSheet.findViewById(R.id.linear_layout_saved_address_list);
        textViewHome = llBottomSheet.findViewById(R.id.text_view_home);
        textViewOffice = llBottomSheet.findViewById(R.id.text_view_office);
        textViewOther = llBottomSheet.findViewById(R.id.text_view_other);
        textViewAddressNotFound = (TextView) findViewById(R.id.address_not_found);
        textViewSubHeader = (TextView) findViewById(R.id.text_view_sub_header);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        textViewTitle = (TextView) findViewById(R.id.text_view_title);
        radioButtonCurrentLocation = (RadioButton) findViewById(R.id.radio_button_current_location);
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        mRecyclerView.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // TYPE_NULL keeps the soft keyboard from editing these two boxes; their text is set from
        // code by a chip tap or a picked search result.
        editTextViewNickname.setInputType(InputType.TYPE_NULL);
        editTextViewAddress.setInputType(InputType.TYPE_NULL);
        // The peek height is in pixels. Hideable must be true before STATE_HIDDEN is set, or the
        // sheet cannot start hidden.
        bottomSheetBehavior.setPeekHeight(250);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With no stored mobile number, a snackbar asks for one and no list is fetched here;
        // otherwise the saved list is fetched for that number.
        if (Validation.isEmpty(sharedPreferences.getPrefUserMobileNo())) {
            callService();
        } else {
            getAddressList();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.displaymap);
        // onMapReady fires later with the map instance, and that is where location updates begin.
        mapFragment.getMapAsync(this);
        textViewTitle.setText(getString(R.string.select_address));
        textViewSubHeader.setText(getString(R.string.select_address));
    }

    /**
     * Sets up both recycler views and fills the saved list from MeghDootManager. Tapping a saved
     * entry stores address type setting 2 and returns the entry to the caller.
     */
    public void loadDefaultAdapter() {
        mRecyclerView = (RecyclerView) findViewById(R.id.grid_view_service);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView1 = (RecyclerView) findViewById(R.id.saved_address);
        mRecyclerView1.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        mRecyclerView1.setLayoutManager(mLayoutManager1);
        mRecyclerView1.setLayoutManager(mLayoutManager1);

        savedAddress = meghDootManager.getAddressList();
        if (savedAddress != null) {
            mAdapter1 = new AddressListAdapter(savedAddress, new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.teltavia.user.classes.Address objAddress) {
                    sharedPreferences.setAddressTypeSetting(2);
                    redirectToDisplayMap(objAddress);
                }
            });
            mRecyclerView1.setAdapter(mAdapter1);
        } else {
            System.out.print("Not Found");
        }
    }

    /**
     * Attaches click, check, editor, text and bottom-sheet listeners to the views bound in
     * initializeActivity.
     */
    private void addListener() {
        buttonAdd.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewHome.setOnClickListener(this);
        textViewOffice.setOnClickListener(this);
        textViewOther.setOnClickListener(this);
        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        radioButtonCurrentLocation.setOnCheckedChangeListener(this);
        autoCompleteTextViewSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key starts a search in mode 2. Returning false lets the
                // editor run its default handling for the action as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    new BaseActivity().hideKeyBoard(getCurrentFocus());
                    new BaseActivity().new SearchAdderss(AddressList.this, autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 2).execute("");
                }
                return false;
            }
        });

        // The clear button empties the box on both touch and click; the touch listener returns
        // false, so the click is still delivered.
        linearLayoutSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below with count 0, which brings the map
                // back and hides the list.
                autoCompleteTextViewSearch.setText("");
            }
        });

        linearLayoutSearchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoCompleteTextViewSearch.setText("");
                return false;
            }
        });

        autoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // A search in mode 1 starts whenever the trimmed length is a multiple of 3. For
                // example, "ab" (2) starts none and "abc" (3) starts one. An emptied box (0) also
                // passes, so an empty query is sent.
                if (autoCompleteTextViewSearch.getText().toString().trim().length() % 3 == 0) {
                    new BaseActivity().new SearchAdderss(AddressList.this, autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 1).execute("");
                }
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                // count counts characters inserted by this edit, so any deletion gives 0.
                // Backspacing "abcd" to "abc" therefore shows the map and hides the list even
                // though text remains.
                if (count > 0) {
                    linearLayoutSearchButton.setVisibility(View.VISIBLE);
                    hideMapLayout();
                    showAddressList();
                } else {
                    linearLayoutSearchButton.setVisibility(View.GONE);
                    showMap();
                    hideList();
                }
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }

    /**
     * Receives geocoder results and shows them in the list. A null list leaves the previous
     * adapter and the "not found" view as they were. Tapping a result decides between saving it
     * and returning it right away.
     */
    @Override
    public void getSearchResult(final List<Address> address) {
        if (address != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            textViewAddressNotFound.setVisibility(View.GONE);
            mAdapter = new GetLatLongAdapter(address, new GetLatLongAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Address objAddress) {
                    // The sheet opens only while at least one of Home, Office or Other is still
                    // unset in preferences. Otherwise the result is returned with address type
                    // setting 2, the same setting used for saved picks.
                    if (showBoottomSheet()) {
                        hideKeyBoard(autoCompleteTextViewSearch);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        showInputeTypes();
                        AddressList.this.objAddress = objAddress;
                        Log.d("Address line", objAddress.getAddressLine(0));
                        editTextViewAddress.setText("" + objAddress.getAddressLine(0));
                        // Emptying the search box fires the text watcher. Length 0 passes its
                        // modulo test, and count 0 restores the map layout.
                        autoCompleteTextViewSearch.setText("");
                        showMap();
                        hideList();
                        // Runs after the box is cleared, so the result marker replaces the "You"
                        // marker on the visible map.
                        addMarker(getObjAddress(objAddress));
                    } else {
                        sharedPreferences.setAddressTypeSetting(2);
                        redirectToDisplayMap(getObjAddress(objAddress));
                    }
                    // Empties the result list given to the adapter and refreshes it. This still
                    // runs after finish() in the redirect branch.
                    address.clear();
                    mAdapter.notifyDataSetChanged();
                }
            });
            mRecyclerView.setAdapter(mAdapter);

        }

    }

    /**
     * This overload does nothing here, so results delivered through it are dropped.
     */
    @Override
    public void getSearchResult(List<Address> address, int type) {

    }

    /**
     * Chip taps fill the nickname with the chip label and set intAddressType. The add button then
     * reads UPDATE if the server list already has that type, or ADD otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_home:
                setVisible();
                editTextViewNickname.setText("" + textViewHome.getText().toString().trim());
                intAddressType = 1;
                if (addressFlag1) {
                    buttonAdd.setText("UPDATE");
                } else {
                    buttonAdd.setText("ADD");
                }
                break;
            case R.id.text_view_office:
                setVisible();
                editTextViewNickname.setText("" + textViewOffice.getText().toString().trim());
                intAddressType = 2;
                if (addressFlag2) {
                    buttonAdd.setText("UPDATE");
                } else {
                    buttonAdd.setText("ADD");
                }
                break;
            case R.id.text_view_other:
                setVisible();
                editTextViewNickname.setText("" + textViewOther.getText().toString().trim());
                intAddressType = 3;
                if (addressFlag3) {
                    buttonAdd.setText("UPDATE");

                } else {
                    buttonAdd.setText("ADD");
                }
                break;
            case R.id.button_add:
                // Validate passes only once a chip has filled the nickname. The stored text is the
                // details box, a comma, then the geocoder line: "Flat 2" and "Main Road" give
                // "Flat 2, Main Road".
                if (Validate()) {
                    if (objAddress != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        objectSavedAddress = new com.teltavia.user.classes.Address();
                        objectSavedAddress.setStrMobileNo(sharedPreferences.getPrefUserMobileNo());
                        objectSavedAddress.setStrAddress(editTextCompeteAddress.getText().toString() + ", " + editTextViewAddress.getText().toString().trim());
                        objectSavedAddress.setDoubleLog(objAddress.getLongitude());
                        objectSavedAddress.setDoubleLat(objAddress.getLatitude());
                        objectSavedAddress.setIntAddressType(intAddressType);
                        editTextViewNickname.setVisibility(View.GONE);
                        addAddress(objectSavedAddress);
                    } else {
                        editTextViewNickname.setVisibility(View.VISIBLE);
                    }

                }
                break;
            // Cancel returns the picked result unsaved, with nickname "Other" from getObjAddress.
            // Nothing happens if no result was picked.
            case R.id.button_cancel:
                if (objAddress != null) {
                    redirectToDisplayMap(getObjAddress(objAddress));
                }
                break;
        }

    }

    private void setVisible() {
        editTextViewNickname.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the address and shows a blocking dialog until a response or failure arrives. Status 0
     * shows the server message and reloads the list, which refreshes the addressFlag fields.
     * Status 1 shows an error toast, and any other status does nothing.
     */
    private void addAddress(com.teltavia.user.classes.Address objectAddress) {
        Call<ResponseObject> call = RetrofitObject.registerAPI().updateAddress(objectAddress);
        initalizeDialogBox();
        call.enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                dismissDialogbox();
                try {
                    // An unsuccessful HTTP response returns silently. A null body throws on the
                    // status check, and the outer catch logs that.
                    if (!response.isSuccessful()) {
                        return;
                    } else {
                        ResponseObject objList = response.body();

                        if (objList.getIntStatusCode() == 0) {
                            showToast("" + objList.getStrSuccessMessage());
                            getAddressList();
                        } else if (objList.getIntStatusCode() == 1) {
                            try {
                                showToast("Error in process,Please try again");
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.d("Exception", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseObject> call, Throwable t) {
                dismissDialogbox();
                Log.d("Exception", t.toString());
            }
        });
    }

    private void hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void showInpute() {
        linear_layout_saved_address.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the chips whose preference value is 0 or less, so types already marked in
     * preferences cannot be chosen again.
     */
    private void showInputeTypes() {
        setVisibility(textViewHome, sharedPreferences.getAddressTypeHome());
        setVisibility(textViewOffice, sharedPreferences.getAddressTypeOffice());
        setVisibility(textViewOther, sharedPreferences.getAddressTypeOther());
    }


    /**
     * Only checks that the nickname is non-empty; it shows a toast and returns false otherwise.
     */
    private boolean Validate() {
        if (Validation.isEmpty(editTextViewNickname.getText().toString().trim())) {
            Toast.makeText(AddressList.this, "Select Address Type", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * True if any of the three type preferences is 0 or less. For example, Home 1 and Office 0
     * gives true; it is false only when all three are above 0.
     */
    private boolean showBoottomSheet() {
        if (sharedPreferences.getAddressTypeHome() <= 0) {
            return true;
        } else if (sharedPreferences.getAddressTypeOffice() <= 0) {
            return true;
        }

        if (sharedPreferences.getAddressTypeOther() <= 0) {
            return true;
        }
        return false;
    }

    private void setVisibility(TextView textView, int prefValue) {
        if (prefValue <= 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks one type slot with 1, which hides its chip in showInputeTypes and counts as filled in
     * showBoottomSheet. Values other than 1 to 3 change nothing.
     */
    private void setSharedPreferences(int address) {
        switch (address) {
            case 1:
                sharedPreferences.setAddressTypeHome(1);
                break;
            case 2:
                sharedPreferences.setAddressTypeOffice(1);
                break;
            case 3:
                sharedPreferences.setAddressTypeOther(1);
                break;
        }


    }


    /**
     * Reloads the local list like loadDefaultAdapter, except that a tap here returns the entry
     * without setting address type setting 2.
     */
    private void updateRecyclerView() {
        savedAddress = meghDootManager.getAddressList();
        if (savedAddress != null) {
            mAdapter1 = new AddressListAdapter(savedAddress, new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.teltavia.user.classes.Address objAddress) {
                    redirectToDisplayMap(objAddress);
                }
            });
            mRecyclerView1.setAdapter(mAdapter1);
        }

    }


    /**
     * The chosen address is stored in preferences before returning. The receiver reads result code
     * INT_GET_LAT_LNG and the keys "lat" and "logn".
     */
    private void redirectToDisplayMap(com.teltavia.user.classes.Address objectAddress) {
        // Stored before finish() so preference readers see the same address as the result extras;
        // the intent has no target and only carries result data.
        sharedPreferences.setAddressObject(objectAddress);
        Intent intent = new Intent();
        intent.putExtra("lat", objectAddress.getDoubleLat());
        intent.putExtra("logn", objectAddress.getDoubleLog());
        setResult(Constant.INT_GET_LAT_LNG, intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    /**
     * Converts a geocoder result into the app's Address type using its first address line and
     * coordinates. Mobile number and address type are left unset.
     */
    private com.teltavia.user.classes.Address getObjAddress(Address address) {
        com.teltavia.user.classes.Address objectAddress = new com.teltavia.user.classes.Address();
        objectAddress.setStrNickname("Other");
        objectAddress.setStrAddress(address.getAddressLine(0));
        objectAddress.setDoubleLog(address.getLongitude());
        objectAddress.setDoubleLat(address.getLatitude());
        return objectAddress;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the current-location radio is handled. Any check change on it sets setting 1 and
        // returns code INT_GET_LAT_LNG with no coordinates.
        switch (buttonView.getId()) {
            case R.id.radio_button_current_location:
                // Setting 1 marks current location, while 2 marks a saved or searched pick;
                // callers can tell them apart even though both use the same result code.
                sharedPreferences.setAddressTypeSetting(1);
                Intent intent = new Intent();
                setResult(Constant.INT_GET_LAT_LNG, intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
                break;
        }


    }

    /**
     * The map and the result list are shown and hidden in pairs by the text watcher and the
     * search-result tap.
     */
    private void hideMapLayout() {
        linearLayoutMap.setVisibility(View.GONE);
    }

    private void hideList() {
        layoutAddressList.setVisibility(View.GONE);
    }

    private void showAddressList() {
        layoutAddressList.setVisibility(View.VISIBLE);
    }

    private void showMap() {
        linearLayoutMap.setVisibility(View.VISIBLE);
    }

    /**
     * Shows an indefinite snackbar holding an inflated mobile-login layout. Login stores the
     * trimmed number and dismisses it; cancel only dismisses it. Neither button fetches the
     * address list.
     */
    private void callService() {
        snackbar = Snackbar.make(findViewById(R.id.coordinate_layout_parent), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(AddressList.this, R.color.layout_background_color));
        // The inflated view is added into the snackbar's own layout below, so it sits beside the
        // snackbar's default content.
        View sankbarView = getLayoutInflater().inflate(R.layout.snackbar_login, null);
        TextView textViewName = sankbarView.findViewById(R.id.text_view_name);
        LinearLayout linearLayoutBottomLogin = sankbarView.findViewById(R.id.linear_layout_bottom_login);
        LinearLayout linearLayoutBottomLoginCancel = sankbarView.findViewById(R.id.linear_layout_bottom_login_cancel);
        FloatLabelEditTextView editTextMobile = sankbarView.findViewById(R.id.edit_text_mobile_login);
        editTextMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView textViewButtonText = sankbarView.findViewById(R.id.text_view_button_text);
        linearLayoutBottomLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences.setPrefUserMobileNo(editTextMobile.getText().toString().trim());
                snackbar.dismiss();
            }
        });
        linearLayoutBottomLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbarLayout.addView(sankbarView);
        snackbar.show();
    }

    /**
     * Requests the saved addresses for the stored mobile number, sending an Address that carries
     * only that number. A non-null body goes to loadAddressAdapter.
     */
    private void getAddressList() {
        com.teltavia.user.classes.Address objAddress = new com.teltavia.user.classes.Address();
        objAddress.setStrMobileNo(sharedPreferences.getPrefUserMobileNo());
        Call<ArrayList<com.teltavia.user.classes.Address>> call = RetrofitObject.registerAPI().getAddressList(objAddress);
        initalizeDialogBox();
        call.enqueue(new Callback<ArrayList<com.teltavia.user.classes.Address>>() {
            @Override
            public void onResponse(Call<ArrayList<com.teltavia.user.classes.Address>> call, Response<ArrayList<com.teltavia.user.classes.Address>> response) {
                dismissDialogbox();
                try {
                    if (!response.isSuccessful()) {
                        return;
                    } else {
                        ArrayList<com.teltavia.user.classes.Address> objList = response.body();
                        if (objList != null) {
                            loadAddressAdapter(objList);
                        }
                    }
                } catch (Exception ex) {
                    Log.d("Exception", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<com.teltavia.user.classes.Address>> call, Throwable t) {
                dismissDialogbox();
                Log.d("Exception", t.toString());
            }
        });
    }

    /**
     * Both AsynchResult callbacks are empty in this activity, so messages sent through them have
     * no effect here.
     */
    @Override
    public void getAsynchResult(String msg) {

    }

    @Override
    public void getAsynchResult(String msg, int id, String message) {

    }

    /**
     * setContentView runs after show because show builds the default progress layout, and the
     * custom layout must replace it. Not cancelable, so Back cannot dismiss it while a request
     * runs.
     */
    public void initalizeDialogBox() {
        progressDialog = new ProgressDialog(this, R.style.transparent_alertDialog1);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.common_progressbar);
    }

    public void dismissDialogbox() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void showToast(String strMessage) {
        Toast.makeText(AddressList.this, "" + strMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the addressFlag fields from the server list and shows that list with a tap that stores
     * setting 2 and returns the entry. Types [1, 3] set flags 1 and 3, leave flag 2 unchanged, and
     * ignore other type values.
     */
    public void loadAddressAdapter(ArrayList<com.teltavia.user.classes.Address> objArrayList) {
        mRecyclerView1 = (RecyclerView) findViewById(R.id.saved_address);
        mRecyclerView1.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        mRecyclerView1.setLayoutManager(mLayoutManager1);
        mRecyclerView1.setLayoutManager(mLayoutManager1);

        if (objArrayList != null) {
            for (com.teltavia.user.classes.Address address : objArrayList) {
                if(address.getIntAddressType()==1) {
                    addressFlag1 = true;
                }else if(address.getIntAddressType()==2) {
                    addressFlag2 = true;
                }else if(address.getIntAddressType()==3) {
                    addressFlag3 = true;
                }
            }
            mAdapter1 = new AddressListAdapter(objArrayList, new AddressListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.teltavia.user.classes.Address objAddress) {
                    sharedPreferences.setAddressTypeSetting(2);
                    redirectToDisplayMap(objAddress);
                }
            });
            mRecyclerView1.setAdapter(mAdapter1);

        }
    }


    /**
     * Closes the soft keyboard for the view's window. A null view throws inside the try and is
     * only printed.
     */
    public void hideKeyBoard(View edt) {
        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Clears the map, so the "You" marker goes too, then drops an "Address" marker and zooms to 16
     * on it. It does nothing until onMapReady has set mMap.
     */
    private void addMarker(com.teltavia.user.classes.Address address) {
        LatLng mLatLong = new LatLng(address.getDoubleLat(), address.getDoubleLog());
        if (markerGlobal != null && mMap != null) {
            mMap.clear();
            markerGlobal = mMap.addMarker(new MarkerOptions().position(mLatLong).title("Address"));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLong, 16));
        } else if (mMap != null) {
            mMap.clear();
            markerGlobal = mMap.addMarker(new MarkerOptions().position(mLatLong).title("Address"));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLong, 16));
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so later callbacks and addMarker can draw; location work starts only after
        // the map exists.
        mMap = googleMap;
        mMap.clear();
        initializeForLocationUpdate();
    }


    /**
     * Asks for high-accuracy updates at 100 ms, with at most 100 ms batching and a single update.
     * The last known fix is also drawn first if there is one.
     */
    private void initializeForLocationUpdate() {
        mFusedLocationClient = new FusedLocationProviderClient(this);
        try {
            mLocationRequest = new LocationRequest();
            LocationRequest.create();
            mLocationRequest.setInterval(100);
            mLocationRequest.setMaxWaitTime(100);
            mLocationRequest.setNumUpdates(1);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


            // Returns only when both fine and coarse permission are denied, and no permission
            // request is made here. mLocationCallback then stays null, so no updates run.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null && mMap != null) {
                        mMap.clear();
                        MarkerOptions marker = new MarkerOptions().position(
                                new LatLng(location.getLatitude(), location.getLongitude())).title("You");
                        mMap.addMarker(marker);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), intMapZoom));
                    }
                }
            });

            mLocationCallback = setLocationCallBack();
            // With a null Looper, the callback runs on the calling thread's looper, here the main
            // thread that called onMapReady.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        } catch (Exception ex) {
            System.out.println("Exception -" + ex);
        }
    }

    /**
     * Builds the callback that draws the "You" marker from live fixes.
     */
    private LocationCallback setLocationCallBack() {

        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Each fix clears the map and redraws the marker, so only the last location in a
                // batch stays visible. A fix arriving after a search pick also removes the
                // "Address" marker.
                for (Location location : locationResult.getLocations()) {
                    // Update UI with location data
                    if (location != null && mMap != null) {
                        mMap.clear();
                        LatLng mLatLong = new LatLng(location.getLatitude(), location.getLongitude());
                        MarkerOptions marker = new MarkerOptions().position(mLatLong).title("You");
                        mMap.addMarker(marker);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLong, intMapZoom));
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
            }
        };
    }


}
