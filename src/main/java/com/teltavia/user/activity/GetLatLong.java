/*
 * Lets the user type a place, look up matching addresses, and return the chosen one's coordinates
 * to the calling screen. Searches start from the keyboard's search action, from the search
 * button's click and touch listeners, and from the text watcher, and each passes this activity as
 * the SearchResult receiver. When a non-null address list arrives through getSearchResult, it is
 * shown in the RecyclerView. Tapping an entry puts its latitude and longitude into a result intent
 * and finishes the activity.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.adapter.GetLatLongAdapter;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.interfaces.SearchResult;

import java.util.List;

public class GetLatLong extends BaseActivity implements SearchResult {
    private AutoCompleteTextView autoCompleteTextViewSearch;
    LinearLayout linearLayoutSearchButton;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;
    /**
     * Holds this activity itself, assigned in initializeActivity, and given to every search as the
     * object that receives results.
     */
    SearchResult SearchResult;
    List<Address> address;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_lat_long);
        initializeActivity();
        addListener();
    }

    /**
     * View lookups and the RecyclerView setup happen here, before addListener registers any
     * listener, so listeners and results find non-null views.
     */
    private void initializeActivity() {
        autoCompleteTextViewSearch = findViewById(R.id.auto_text_services);
        linearLayoutSearchButton = findViewById(R.id.linear_layout_search_button);
        loadDefaultAdapter();
        SearchResult = GetLatLong.this;
    }

    private void addListener() {
        autoCompleteTextViewSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard(getCurrentFocus());
                    // Uses the activity context and mode 2. Returning false leaves the editor
                    // action unconsumed, so the default handling still runs.
                    new SearchAdderss(GetLatLong.this, autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 2).execute("");
                }
                return false;
            }
        });
        linearLayoutSearchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hideKeyBoard(getCurrentFocus());
                new SearchAdderss(GetLatLong.this, autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 2).execute("");
            }
        });
        // Starts a search on every touch event delivered to the button, not only on release, and
        // returns false so onClick also fires. One tap can therefore start several searches.
        linearLayoutSearchButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard(getCurrentFocus());
                new SearchAdderss(GetLatLong.this, autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 2).execute("");
                return false;
            }
        });
        autoCompleteTextViewSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Searches again each time the trimmed text length reaches a multiple of three
            public void afterTextChanged(Editable s) {
                // Trimmed length is tested, so typing "Par" (3) searches, while "Pari" (4) and
                // "Paris" (5) do not. Clearing the field gives length 0, which also passes the
                // test. This path uses the application context and mode 1, unlike the button
                // paths.
                if (autoCompleteTextViewSearch.getText().toString().trim().length() % 3 == 0) {
                    new SearchAdderss(getApplicationContext(), autoCompleteTextViewSearch.getText().toString().trim(), SearchResult, 1).execute("");
                }

            }
        });
    }

    /**
     * Sets only the layout manager. No adapter is attached until the first non-null result, so the
     * list stays empty until then.
     */
    public void loadDefaultAdapter() {
        mRecyclerView = findViewById(R.id.grid_view_service);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void getSearchResult(List<Address> address) {
        // A null list leaves the current adapter in place, so earlier results stay visible. Each
        // non-null list replaces the adapter with a new one.
        if (address != null) {
            mAdapter = new GetLatLongAdapter(address, new GetLatLongAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(Address selectedAddress) {
                    Intent intent = new Intent();
                    // The keys "lat" and "logn" and result code INT_GET_LAT_LNG must match what
                    // the caller reads from the result.
                    intent.putExtra("lat", selectedAddress.getLatitude());
                    intent.putExtra("logn", selectedAddress.getLongitude());
                    setResult(Constant.INT_GET_LAT_LNG, intent);
                    // The transition is requested before finish, and the result is delivered once
                    // the activity closes.
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Has an empty body, so any result delivered through this overload is ignored.
     */
    @Override
    public void getSearchResult(List<Address> address, int search) {

    }
}
