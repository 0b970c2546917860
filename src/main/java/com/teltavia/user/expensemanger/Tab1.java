/*
 * Shows the expense sub-details passed in the fragment arguments as a vertical list. onCreateView
 * reads the list and a date string, inflates the tab1 layout and hands them to loadDefaultAdapter,
 * which connects a RecyclerView to an ExpensDetailAdapter.
 */
package com.teltavia.user.expensemanger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class Tab1 extends Fragment {


    String strDate;
    ArrayList<ExpensesSubDetails> listExpenseSubDetails;
    /*defining layout view */
    View view;
    /*defining Recycler view*/
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private AsynchResult asynchInterface;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {


        Bundle b = getArguments();
        // Without arguments nothing is inflated and the view field, null unless set before, is
        // returned, which leaves the fragment without UI.
        if (b != null) {
            /* Defining A list of sub details for expenses category */
            ArrayList<ExpensesSubDetails> expensesSubDetails = (ArrayList<ExpensesSubDetails>) b.getSerializable("expensesSubDetails");
            strDate = b.getString("strDate");
            view = inflater.inflate(R.layout.tab1, container, false);
            loadDefaultAdapter(expensesSubDetails, view, strDate);
        }
        return view;
    }

    /**
     * Expects view to contain a RecyclerView with id saved_address; otherwise findViewById returns
     * null and the next call throws. The context comes from the Facebook SDK, not from the
     * fragment.
     */
    public void loadDefaultAdapter(ArrayList<ExpensesSubDetails> expensesSubDetails,
                                   View view, String strDate) {
        /*Initializing Recycle view and required fields*/
        mRecyclerView = (RecyclerView) view.findViewById(R.id.saved_address);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The click listener is empty, so tapping a row does nothing here; the date and the number
        // 1 go to the adapter unchanged.
        mAdapter = new ExpensDetailAdapter(expensesSubDetails, new ExpensDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ExpensesSubDetails expensesSubDetails, int Position) {
            }
        }, FacebookSdk.getApplicationContext(), strDate, 1, asynchInterface);
        mRecyclerView.setAdapter(mAdapter);

    }

}
