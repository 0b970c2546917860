/*
 * Lets the user find a service by typing into a SearchView and returns the chosen Service to the
 * calling activity as its result. onCreate loads the services for the language index kept in
 * preferences twice. The first copy goes into list, which backs the ListView adapter and is
 * rewritten in place. The second goes into allServices, which each text change filters to rebuild
 * list. Typing fills and shows the list, submitting narrows it further, tapping a row returns that
 * row, and Back returns a blank Service under the same result code.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltavia.user.R;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.Constant;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;

import java.util.ArrayList;

@SuppressWarnings({"unused", "deprecation", "StatementWithEmptyBody", "ConstantConditions", "WeakerAccess"})
public class SearchService extends BaseActivity {

    protected SharedPrefrences sharedPreferences;
    protected ConnectionDetector connectionDetector;
    SearchView searchView;
    ListView listView;
    ArrayAdapter<Service> adapter;
    // Backs the adapter, so every change to it is followed by notifyDataSetChanged; allServices
    // below is only read and is where each rebuild starts.
    ArrayList<Service> list;
    ArrayList<Service> allServices;
    private MeghDootManager meghDootManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_service);
        searchView = (SearchView) findViewById(R.id.searchView);
        listView = (ListView) findViewById(R.id.lv1);
        // Has to come before the next line, which reads meghDootManager and sharedPreferences,
        // both assigned by this call.
        initializeClassInstances();
        list = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
        adapter = new ArrayAdapter<>(SearchService.this, android.R.layout.simple_list_item_1, list);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        listView.setAdapter(adapter);
        // SearchView gives no accessor for its inner text field, so the platform id is looked up
        // by name to reach it and style the typed text; setTextSize(16) is taken in scaled pixels.
        int search_src_text = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(search_src_text);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/montserrat_semi_bold.ttf");
        textView.setTypeface(type);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(16);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setVisibility(View.GONE);
                hideKeyBoard(searchView);
                Intent intent = new Intent();
                // position indexes the current filtered list, the same object the adapter shows,
                // so the returned Service is the tapped row.
                intent.putExtra("strSearchService", list.get(position));
                setResult(Constant.ACTIVITY_START_SEARCH_DATA, intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // isAvailable becomes true if any name in the currently shown list contains the
                // trimmed query, compared in upper case; only then is the list narrowed, otherwise
                // it stays as it was and a toast is shown.
                boolean isAvailable = false;
                for (Service service : list) {
                    isAvailable = isAvailable || service.getStrName().toUpperCase().contains(query.trim().toUpperCase());
                }
                if (isAvailable) {
                    // Walks from the end so that removing index i never shifts an element that is
                    // still to be checked.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (!list.get(i).getStrName().toUpperCase().contains(query.trim().toUpperCase())) {
                            list.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SearchService.this, getString(R.string.service_not_available), Toast.LENGTH_LONG).show();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text rebuilds list from allServices; empty or null text only hides the
                // list and leaves its contents.
                if (newText != null && newText.length() > 0) {
                    list.clear();
                    int serviceTypeId = meghDootManager.getServiceType(newText.trim());
                    for (Service country : allServices) {
                        if (country.getStrName().toUpperCase().contains(newText.trim().toUpperCase())) {
                            // Name matches are inserted at the front and type matches appended, so
                            // name matches come first, in reverse order of allServices. Example:
                            // with A and B matching by name and C only by type id, the steps give
                            // [A], [B, A], [B, A, C].
                            list.add(0, country);
                        } else if (country.getIntFingelServiceTypeId() == serviceTypeId) {
                            list.add(country);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    // Back still sets the search result code, carrying a new empty Service rather than cancelling,
    // so the caller always receives a Service under strSearchService.
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("strSearchService", new Service());
        setResult(Constant.ACTIVITY_START_SEARCH_DATA, intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    private void initializeClassInstances() {
        sharedPreferences = new SharedPrefrences(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        meghDootManager = new MeghDootManager(getApplicationContext());
        allServices = meghDootManager.getServiceList(sharedPreferences.getPrefrencesConvertLanguage());
    }

}
