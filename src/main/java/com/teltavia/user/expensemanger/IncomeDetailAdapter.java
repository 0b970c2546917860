/*
 * Shows one editable amount row per income entry in a RecyclerView, with an expandable panel of
 * sub-amount fields for entries that carry a sub-category list. Each row's ViewHolder writes a
 * changed amount to the local store through the shared MeghDootManager, refreshes MainActivity's
 * income total through addListData, and sends a one-item update request through ExpenseAPI. The
 * date, request type, callback and store live in static fields that the constructor sets, so every
 * row bound after the latest constructor call uses that adapter's values. An amount is committed
 * when the field loses focus, when Done is pressed, when Add is tapped, or when an open sub panel
 * is collapsed.
 */
package com.teltavia.user.expensemanger;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.common.MeghDootManager;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsyncResultForBillDesk;
import com.teltavia.user.validation.Validation;

import java.util.ArrayList;

public class IncomeDetailAdapter extends RecyclerView.Adapter<IncomeDetailAdapter.ViewHolder> implements AsyncResultForBillDesk {
    /**
     * Set to the newest adapter in its constructor; it is the callback passed to ExpenseAPI for
     * updates and the one addListData calls.
     */
    static AsyncResultForBillDesk asyncResultForBillDesk;
    /**
     * Date string stamped on each SubCategory before saving and sent as the date of every update
     * request; all holders share it.
     */
    static String strDate;
    static int intRequestType;
    /**
     * Built anew from the given context on each constructor call; static so the static ViewHolder
     * and the static addListData can reach it.
     */
    private static MeghDootManager meghDootManager;
    /**
     * Static although assigned through this; the holder's updateExpenseDetails reads this field,
     * not the context passed to bind.
     */
    private static Context context;
    /**
     * Holds the caller's list itself, so rows edit the caller's ExpensesSubDetails objects in
     * place.
     */
    private ArrayList<ExpensesSubDetails> items = new ArrayList<>();
    private final OnItemClickListener listener;

    @Override
    public void getAsynchResultInObject(Object responseObj) {

    }

    /**
     * Receives the results of putExpenseDetails and the total that addListData sends with request
     * type 6; the body takes no action on either.
     */
    @Override
    public void getAsynchResultInObject(Object responseObj, int requestType, String date) {

    }

    /**
     * Callback type handed to each holder's bind together with its item.
     */
    public interface OnItemClickListener {
        void onItemClick(ExpensesSubDetails item);
    }

    /**
     * Each call overwrites the static date, request type, callback and store, so rows already on
     * screen from an earlier adapter start using these values on their next commit.
     */
    public IncomeDetailAdapter(ArrayList<ExpensesSubDetails> items, OnItemClickListener listener, Context context, String date, int requestType) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        asyncResultForBillDesk = this;
        strDate = date;
        intRequestType = requestType;
        meghDootManager = new MeghDootManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_adapter_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every bind installs new listeners and rebuilds the sub panel, so a recycled holder does
        // not keep the handlers or sub fields of its previous item.
        holder.bind(items.get(position), listener, context,position);

    }

    @Override
    public int getItemCount() {
        // Read from the caller's list, so items added to it appear only after a notify call on
        // this adapter.
        return items.size();
    }


    /**
     * Holds one row's views; being a static nested class, it reaches the adapter's state only
     * through the static fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private EditText editTextAmount;
        private LinearLayout linearLayoutSublayout;
        ArrayAdapter<String> adapter;
        private LinearLayout linearLayout;
        private ImageView image;
        /**
         * Taken from the layout once, so a recycled row that was locked with TYPE_NULL can be made
         * editable again in bind.
         */
        private final int intDefaultInputType;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_name);
            editTextAmount = itemView.findViewById(R.id.edit_text_amount);
            intDefaultInputType = editTextAmount.getInputType();
            image = (ImageView) itemView.findViewById(R.id.image_view_expense);

            linearLayout =(LinearLayout) itemView.findViewById(R.id.linear_layout_food);

            linearLayoutSublayout = (LinearLayout) itemView.findViewById(R.id. linear_layout_sub_food);

        }
        public void setTextAmount(){

        }
        /**
         * The amount field as a number. Text that is no number, e.g. a lone ".", counts as 0.0.
         */
        private double parseAmount() {
            try {
                return Double.parseDouble(editTextAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        public void bind(final ExpensesSubDetails item, final OnItemClickListener listener, Context context, int intPosition) {
            // The category name is shown when Validation.isEmpty says it has text; otherwise the
            // income type name is used.
            if (!Validation.isEmpty(item.getStrCategoryTypeName())) {
                name.setText(item.getStrCategoryTypeName());
            } else {
                name.setText(item.getStrIncomeTypeName());
            }
            // Only positive amounts are written into the field; zero or negative clears the
            // text.
            if (item.getDoubleAmount()>0) {
                // Concatenation with "" gives Java's double text, e.g. an amount of 250 shows as
                // 250.0.
                editTextAmount.setText(item.getDoubleAmount()+"");
            } else {
                editTextAmount.setText("");
            }
            // The main field is locked when the amount comes from sub values without a direct
            // category value; every other case restores the layout's input type, because a
            // recycled holder may still be locked.
            if(item.isBlnIsSubCategoryValue() && !item.isBlnIsCategoryValue()){
                editTextAmount.setInputType(InputType.TYPE_NULL);
            } else {
                editTextAmount.setInputType(intDefaultInputType);
            }
            // Captured by the Add and collapse handlers, which total it and stamp it with the
            // date; when it is null, no sub fields or Add button are built.
            final ArrayList<SubCategory> list =  item.getLstSubCategory();
            editTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Only losing focus commits; gaining focus does nothing.
                    if (!hasFocus) {
                        if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                            item.setDoubleAmount(parseAmount());
                        }
                        // The store is written before addListData and updateExpenseDetails run,
                        // since both read getTotalExpense(2) afterwards; empty text stores 0.0 in
                        // the item and the store.
                        if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                            item.setDoubleAmount(parseAmount());
                            // The 2 is the same type that MainActivity uses when it stores income
                            // rows.
                            meghDootManager.updateExpenseDetails(parseAmount(),item.getIntId(),2);
                        }else{
                            item.setDoubleAmount(0.0);
                            meghDootManager.updateExpenseDetails(0.0,item.getIntId(),2);
                        }
                        // The request carries only this one item, not the whole list.
                        ArrayList<ExpensesSubDetails> arrayList = new ArrayList<>();
                        addListData(item,intPosition,item.getIntId());
                        arrayList.add(item);
                        updateExpenseDetails(arrayList, intRequestType);
                    }
                }
            });
            editTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action commits, and returning false leaves the event
                    // unconsumed so the editor's default Done handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                            item.setDoubleAmount(parseAmount());

                        }
                        if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                            item.setDoubleAmount(parseAmount());
                            meghDootManager.updateExpenseDetails(parseAmount(),item.getIntId(),2);
                        }else{
                            item.setDoubleAmount(0.0);
                            meghDootManager.updateExpenseDetails(0.0,item.getIntId(),2);
                        }
                        ArrayList<ExpensesSubDetails> arrayList = new ArrayList<>();
                        arrayList.add(item);
                        addListData(item,intPosition,item.getIntId());
                        updateExpenseDetails(arrayList, intRequestType);
                    }
                    return false;
                }
            });
            // Sub fields and the Add button from the previously bound item are removed first,
            // because holders are recycled.
            linearLayoutSublayout.removeAllViews();
            if(list != null){
                // Used to spot the last sub field, which gets the Done action and is followed by
                // the Add button.
                int intLength = list.size();

                for(int i=0;i<list.size();i++){
                    final SubCategory category = list.get(i);
                    // One field per SubCategory is created in code with the bind context and
                    // hinted with the sub-category name.
                    final FloatLabelEditTextView textView= new FloatLabelEditTextView(context);
                    textView.setHint(category.getStrSubCategoryName());

                    // A zero or negative sub amount leaves the field empty, so only the hint
                    // shows.
                    if(category.getDoubleAmt()>0){
                        textView.setText(category.getDoubleAmt() + "");
                    }
                    textView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if(i==intLength - 1){

                        textView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0,context.getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox1),0,0);
                    textView.setLayoutParams(layoutParams);
                    // Each text change stores the sub value at once, but the row total is
                    // recomputed only by Add or by collapsing the panel.
                    textView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Empty or non-numeric text stores 0.0, e.g. a lone "-" throws
                            // NumberFormatException and falls to 0.0.
                            if (!Validation.isEmpty(textView.getText().toString().trim())) {
                                try {
                                    category.setDoubleAmt(Double.parseDouble(textView.getText().toString().trim()));
                                } catch (NumberFormatException e) {
                                    category.setDoubleAmt(0.0);
                                }
                            }else{
                                category.setDoubleAmt(0.0);
                            }
                            // The main field shows 0.0 from the first sub edit until Add or
                            // collapse writes the sum.
                            editTextAmount.setText("0.0");
                            // The main field is locked unless the item has the category flag and
                            // not the sub flag; after the sub flag is set below, a later bind
                            // locks it only when the category flag is off.
                            if(!item.isBlnIsCategoryValue() && !item.isBlnIsSubCategoryValue()) {
                              editTextAmount.setInputType(InputType.TYPE_NULL);
                            }else if(item.isBlnIsCategoryValue() && !item.isBlnIsSubCategoryValue()){

                            }else{
                               editTextAmount.setInputType(InputType.TYPE_NULL);
                            }
                            item.setBlnIsSubCategoryValue(true);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    linearLayoutSublayout.addView(textView);
                    // Placed after the last sub field so it sits at the bottom of the panel; an
                    // empty list gets no button.
                    if(i == intLength -1){
                        final Button btnAddItem = new Button(context);
                        btnAddItem.setText("Add");
                        btnAddItem.setTextAppearance(context,R.style.App_Button);
                        btnAddItem.setBackground(context.getResources().getDrawable(R.drawable.recharge_button_state_change));
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(0,context.getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox1),0,0);
                        btnAddItem.setLayoutParams(layoutParams1);
                        linearLayoutSublayout.addView(btnAddItem);
                        btnAddItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is cleared first, so the total is the sum of every
                                // sub amount, e.g. subs of 100 and 50 give 150.0.
                                editTextAmount.setText("");
                                double doubleAmt = 0.0;
                                if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                                    doubleAmt =  Double.parseDouble(editTextAmount.getText().toString().trim());
                                }
                                if(list != null && list.size() > 0){
                                    for (int i =0;i<list.size();i++){
                                        doubleAmt = doubleAmt + list.get(i).getDoubleAmt();
                                        // Each sub value is stamped with the shared date before
                                        // the item goes out in the request.
                                        list.get(i).setStrDate(strDate);
                                    }
                                    editTextAmount.setText(doubleAmt+"");
                                    item.setLstSubCategory(list);
                                    item.setDoubleAmount(doubleAmt);

                                    // Same commit order as the text handlers: store first, then
                                    // the total label, then the server request.
                                    meghDootManager.updateExpenseDetails(item.getDoubleAmount(),item.getIntId(),2);
                                    ArrayList<ExpensesSubDetails> arrayList = new ArrayList<>();
                                    arrayList.add(item);
                                    addListData(item,intPosition,item.getIntId());
                                    updateExpenseDetails(arrayList, intRequestType);
                                    linearLayoutSublayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }

            // Tapping the header toggles the sub panel: opening only shows it and sets the plus
            // image, while closing also sums and saves the sub values like Add.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(linearLayoutSublayout.getVisibility() == View.GONE){
                        linearLayoutSublayout.setVisibility(View.VISIBLE);
                        image.setImageDrawable(context.getResources().getDrawable(R.drawable.plus));
                    }  else if(linearLayoutSublayout.getVisibility() == View.VISIBLE){
                        linearLayoutSublayout.setVisibility(View.GONE);
                        image.setImageDrawable(context.getResources().getDrawable(R.drawable.minu));
                        // Cleared so the sum starts from 0.0, e.g. sub values of 40 and 60 store
                        // 100.0.
                        editTextAmount.setText("");
                        double doubleAmt =0.0;
                        if (!Validation.isEmpty(editTextAmount.getText().toString().trim())) {
                            doubleAmt =  Double.parseDouble(editTextAmount.getText().toString().trim());
                        }
                        if(list != null && list.size() > 0){
                            for (int i =0;i<list.size();i++){
                                doubleAmt = doubleAmt + list.get(i).getDoubleAmt();
                                list.get(i).setStrDate(strDate);
                            }
                            editTextAmount.setText(doubleAmt+"");
                            item.setDoubleAmount(doubleAmt);

                            meghDootManager.updateExpenseDetails(item.getDoubleAmount(),item.getIntId(),2);
                            item.setLstSubCategory(list);
                            ArrayList<ExpensesSubDetails> arrayList = new ArrayList<>();
                            arrayList.add(item);
                            addListData(item,intPosition,item.getIntId());
                            updateExpenseDetails(arrayList, intRequestType);
                        }
                    }
                }
            });


        }

        /**
         * Sends a one-item income update for the shared date with the local income total. The expense
         * value is always 0.0, and the result goes to the adapter's empty callback.
         */
        public void updateExpenseDetails(ArrayList<ExpensesSubDetails> arrayList, int intRequestType) {
            // A new SharedPrefrences is made on each call to read the user's mobile number.
            SharedPrefrences sharedPrefrences = new SharedPrefrences(context);
            ExpenseUpdateRequestObject requestObject = new ExpenseUpdateRequestObject();

            requestObject.setDblexpense(0.0);
            // The income sent is the store's whole total for type 2, not just this item's amount,
            // so it relies on the caller having written the store first.
            requestObject.setDblIncome(meghDootManager.getTotalExpense(2));
            requestObject.setIntRequestType(intRequestType);
            requestObject.setDteDate(strDate);
            requestObject.setStrMobileNo(sharedPrefrences.getPrefUserMobileNo());
            requestObject.setLstIncomeType(arrayList);
            ExpenseAPI.getExpenseName().putExpenseDetails(asyncResultForBillDesk, context, requestObject

            );
        }
    }

    /**
     * Reads the store's type 2 total three times: to log it, to show it in MainActivity's income
     * label, and to send it with request type 6 to the static callback. When the label is null, as
     * after MainActivity.onDestroy clears it, the NullPointerException is caught and printed, so
     * editing goes on.
     */
    public static void addListData(ExpensesSubDetails expensesSubDetails, int position, int itemId) {
        try {
                System.out.println("Income Toatal Amount:"+meghDootManager.getTotalExpense(2));
                MainActivity.textViewIncome.setText("" + meghDootManager.getTotalExpense(2));
                asyncResultForBillDesk.getAsynchResultInObject("" + meghDootManager.getTotalExpense(2), 6, "");
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
