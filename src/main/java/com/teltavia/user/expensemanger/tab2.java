/*
 * Shows the income sub-details passed in the fragment arguments as a vertical list. It works the
 * same way Tab1 does for expenses, but uses the tab2 layout and an IncomeDetailAdapter.
 * onCreateView reads the list and a date string, then loadDefaultAdapter connects them to the
 * RecyclerView.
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
import com.facebook.FacebookSdk;

import java.util.ArrayList;

public class tab2 extends Fragment {

    String strDate;

    /*defining layout view */
    View view;
    /*defining Recycler view*/
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    ArrayList<ExpensesSubDetails> listExpenseSubDetails;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null) {
            /* Defining A list of sub details for Income category */
            ArrayList<ExpensesSubDetails> incomeSubDetails = (ArrayList<ExpensesSubDetails>) b.getSerializable("incomeSubDetails");
            strDate = b.getString("strDate");
            view = inflater.inflate(R.layout.tab2, container, false);
            loadDefaultAdapter(incomeSubDetails, view, strDate);
        }
        // When there were no arguments this returns the view field without inflating, so the
        // fragment has no UI.
        return view;
    }

    public void loadDefaultAdapter(ArrayList<ExpensesSubDetails> incomeSubDetails,
                                   View view, String strDate) {
        /*Initializing Recycle view and required fields*/
        mRecyclerView = (RecyclerView) view.findViewById(R.id.saved_address);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Row clicks are ignored; the adapter receives the date and the number 2, and unlike in
        // Tab1 no AsynchResult.
        mAdapter = new IncomeDetailAdapter(incomeSubDetails, new IncomeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ExpensesSubDetails incomeSubDetails) {
            }
        }, FacebookSdk.getApplicationContext(), strDate, 2);
        mRecyclerView.setAdapter(mAdapter);

    }
}
