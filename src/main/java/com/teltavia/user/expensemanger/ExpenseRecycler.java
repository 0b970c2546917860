/*
 * Activity that shows a titled screen with a back control and a vertical RecyclerView list of
 * ExpensesSubDetails. onCreate only sets the title and the back listener, so the list stays empty
 * until loadDefaultAdapter runs. The activity also implements AsynchResult with empty handlers and
 * passes itself to the adapter as that callback.
 */
package com.teltavia.user.expensemanger;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.interfaces.AsynchResult;

import java.util.ArrayList;

public class ExpenseRecycler extends BaseActivity implements View.OnClickListener, AsynchResult {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    LinearLayout linearLayoutBack;
    private AsynchResult asynchInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_recycler);
        initalizeActivity();
        addListener();
    }

    private void initalizeActivity() {
        linearLayoutBack = findViewById(R.id.linear_layout_back);
        // textViewTitle is not declared in this class and comes from BaseActivity; it must be
        // assigned here before setText is called on it.
        textViewTitle = findViewById(R.id.text_view_title);
        textViewTitle.setText("Expense Manager");
    }

    private void addListener() {
        linearLayoutBack.setOnClickListener(this);

    }


    /**
     * Each call builds a new layout manager and a new adapter, replacing whatever list was shown
     * before; item clicks do nothing because the listener body is empty.
     */
    public void loadDefaultAdapter(ArrayList<ExpensesSubDetails> arrayList) {
        mRecyclerView = findViewById(R.id.saved_address);
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(ExpenseRecycler.this.getApplicationContext());


        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Kept as a field, though the adapter receives the activity itself as its last argument.
        asynchInterface = ExpenseRecycler.this;
        mAdapter = new ExpensDetailAdapter(arrayList, new ExpensDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ExpensesSubDetails item, int position) {

            }

        }, ExpenseRecycler.this.getApplicationContext(), "26/10/2019", 1, ExpenseRecycler.this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ExpenseRecycler.this.finish();
        // Must follow finish() so that the slide animation applies to this activity's exit.
        ExpenseRecycler.this.overridePendingTransition(R.anim.right_in,
                R.anim.left_out);
    }

    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int flag, String packageCode) {

    }
}
