/*
 * Drives each expense row from its ExpensesSubDetails. bind fills the name and amount, then takes
 * one of two paths. A plain category accepts a typed amount, saved when the field loses focus or
 * Done is pressed. A category with sub-categories gets one input per SubCategory, whose edits are
 * written straight into those objects so the Add button can total them. Both paths end in
 * saveAmount, which writes to MeghDootManager first and reads the new total back before updating
 * MainActivity.textViewExpense, the AsynchResult and the server request. The adapter passes itself
 * as the callback for that request.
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
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.validation.Validation;

import java.util.ArrayList;

/**
 * Adapter for the expense rows, the expense counterpart of IncomeDetailAdapter. Each row shows a
 * category name and its amount, and, when the category has sub-categories, a collapsible block of
 * sub-amount fields with an Add button that totals them. A saved amount is stored locally under
 * main category 1, the expense header is refreshed from the local total, which also goes to the
 * AsynchResult with type 6, and the category is sent to the server for the adapter's date.
 */
public class ExpensDetailAdapter extends RecyclerView.Adapter<ExpensDetailAdapter.ViewHolder> implements AsyncResultForBillDesk {

    /**
     * The main category expense rows are stored under in expense_manger_details.
     */
    private static final int MAIN_CATEGORY_EXPENSE = 1;
    /**
     * The caller's list itself, not a copy: amounts typed in the rows are written into these
     * objects, so the caller sees them too.
     */
    private ArrayList<ExpensesSubDetails> items;
    private final OnItemClickListener listener;
    private Context context;
    /**
     * The date sent with every save, both on the request and stamped on each sub-category.
     */
    private String strDate;
    /**
     * Handed unchanged to every update request as its request type.
     */
    private int intRequestType;
    /**
     * May be null, in which case saveAmount skips reporting the total.
     */
    private AsynchResult asynchResult;
    /**
     * Created once per adapter from the context and used both to store amounts and to read totals.
     */
    private MeghDootManager meghDootManager;

    /**
     * Called on every header tap, after any expand or collapse, with the row's item and the
     * position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(ExpensesSubDetails item, int position);
    }

    public ExpensDetailAdapter(ArrayList<ExpensesSubDetails> items, OnItemClickListener listener, Context context, String date, int requestType, AsynchResult asynchResult) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.strDate = date;
        this.intRequestType = requestType;
        this.asynchResult = asynchResult;
        meghDootManager = new MeghDootManager(context);
    }

    @Override
    public void getAsynchResultInObject(Object responseObj) {

    }

    @Override
    public void getAsynchResultInObject(Object responseObj, int requestType, String date) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index items directly, so the list must not change without the adapter being
        // notified.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the amount locally, refreshes the expense total and sends the category to the server.
     */
    private void saveAmount(ExpensesSubDetails item) {
        // The write must come before getTotalExpense so that the total read next already reflects
        // this amount.
        meghDootManager.updateExpenseDetails(item.getDoubleAmount(), item.getIntId(), MAIN_CATEGORY_EXPENSE);
        double dblTotalExpense = meghDootManager.getTotalExpense(MAIN_CATEGORY_EXPENSE);
        // The header is a static view on MainActivity that may not exist; in that case it is left
        // alone.
        if (MainActivity.textViewExpense != null) {
            MainActivity.textViewExpense.setText("" + dblTotalExpense);
        }
        if (asynchResult != null) {
            asynchResult.getAsynchResult("" + dblTotalExpense, 6, "");
        }
        // Each sub-category gets the adapter's date so the request ties them to that day; a null
        // list is skipped.
        if (item.getLstSubCategory() != null) {
            for (SubCategory category : item.getLstSubCategory()) {
                category.setStrDate(strDate);
            }
        }
        // The request carries only this one category, with the overall expense total beside it.
        ArrayList<ExpensesSubDetails> arrayList = new ArrayList<>();
        arrayList.add(item);
        ExpenseUpdateRequestObject requestObject = new ExpenseUpdateRequestObject();
        requestObject.setStrMobileNo(new SharedPrefrences(context).getPrefUserMobileNo());
        requestObject.setDteDate(strDate);
        requestObject.setIntRequestType(intRequestType);
        requestObject.setDblexpense(dblTotalExpense);
        requestObject.setArrayList(arrayList);
        // Replies come back to this adapter's getAsynchResultInObject methods.
        ExpenseAPI.getExpenseName().putExpenseDetails(this, context, requestObject);
    }

    /**
     * Views are looked up once per holder; bind sets every content and listener again, since
     * holders are reused across rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private EditText editTextAmount;
        private LinearLayout linearLayoutSublayout;
        private LinearLayout linearLayout;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_name);
            editTextAmount = itemView.findViewById(R.id.edit_text_amount);
            image = itemView.findViewById(R.id.image_view_expense);
            linearLayout = itemView.findViewById(R.id.linear_layout_food);
            linearLayoutSublayout = itemView.findViewById(R.id.linear_layout_sub_food);
        }

        public void bind(final ExpensesSubDetails item, final int position) {
            name.setText(item.getStrCategoryTypeName());
            // Zero or negative amounts show as an empty field rather than 0.0.
            editTextAmount.setText(item.getDoubleAmount() > 0 ? item.getDoubleAmount() + "" : "");
            final ArrayList<SubCategory> list = item.getLstSubCategory();
            // An empty sub list counts the same as none.
            final boolean hasSubCategories = list != null && list.size() > 0;
            // A category made of sub-categories gets its total from them, not typed directly.
            editTextAmount.setInputType(hasSubCategories ? InputType.TYPE_NULL
                    : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Leaving the field saves what was typed; rows with sub-categories skip this, because
            // their amount comes from the Add button.
            editTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !hasSubCategories) {
                        saveTypedAmount(item);
                    }
                }
            });
            // Done saves as well; returning false leaves the keyboard's own Done handling in
            // place.
            editTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE && !hasSubCategories) {
                        saveTypedAmount(item);
                    }
                    return false;
                }
            });

            // Rebuilt on every bind, so a recycled row never keeps another category's fields.
            linearLayoutSublayout.removeAllViews();
            linearLayoutSublayout.setVisibility(View.GONE);
            // The minu icon stands for collapsed and plus for expanded, matching the header toggle
            // below.
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.minu));
            if (hasSubCategories) {
                for (int i = 0; i < list.size(); i++) {
                    final SubCategory category = list.get(i);
                    // One input per sub-category, in list order, with the sub-category name as its
                    // hint.
                    final FloatLabelEditTextView textView = new FloatLabelEditTextView(context);
                    textView.setHint(category.getStrSubCategoryName());
                    if (category.getDoubleAmt() > 0) {
                        textView.setText(category.getDoubleAmt() + "");
                    }
                    textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    if (i == list.size() - 1) {
                        textView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox1), 0, 0);
                    textView.setLayoutParams(layoutParams);
                    // Each edit writes straight into the SubCategory object, so the list holds the
                    // current values when Add is pressed, even before anything is saved.
                    textView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // An empty field counts as 0.0.
                            if (!Validation.isEmpty(textView.getText().toString().trim())) {
                                try {
                                    // Text that does not parse, such as 12.5.3, is stored as 0.0.
                                    category.setDoubleAmt(Double.parseDouble(textView.getText().toString().trim()));
                                } catch (NumberFormatException e) {
                                    category.setDoubleAmt(0.0);
                                }
                            } else {
                                category.setDoubleAmt(0.0);
                            }
                            // The flag goes on the item that saveAmount later places in the
                            // request.
                            item.setBlnIsSubCategoryValue(true);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    linearLayoutSublayout.addView(textView);
                }
                // Add is created only for rows with sub-categories, and sits after the last input.
                Button btnAddItem = new Button(context);
                btnAddItem.setText("Add");
                btnAddItem.setTextAppearance(context, R.style.App_Button);
                btnAddItem.setBackground(context.getResources().getDrawable(R.drawable.recharge_button_state_change));
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.distance_between_two_editbox1), 0, 0);
                btnAddItem.setLayoutParams(layoutParams1);
                linearLayoutSublayout.addView(btnAddItem);
                btnAddItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category total is the sum of its sub amounts, e.g. 100 and 50 give
                        // 150.0.
                        double doubleAmt = 0.0;
                        for (SubCategory subCategory : list) {
                            doubleAmt = doubleAmt + subCategory.getDoubleAmt();
                        }
                        // The sum replaces whatever amount the row held before.
                        item.setDoubleAmount(doubleAmt);
                        editTextAmount.setText(doubleAmt + "");
                        saveAmount(item);
                        // Saving collapses the block again, matching the minu icon set next.
                        linearLayoutSublayout.setVisibility(View.GONE);
                        image.setImageDrawable(context.getResources().getDrawable(R.drawable.minu));
                    }
                });
            }

            // The header opens and closes the sub block and reports the row to the listener.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without sub-categories only report the tap, since there is nothing to
                    // expand.
                    if (hasSubCategories) {
                        if (linearLayoutSublayout.getVisibility() == View.GONE) {
                            linearLayoutSublayout.setVisibility(View.VISIBLE);
                            image.setImageDrawable(context.getResources().getDrawable(R.drawable.plus));
                        } else {
                            linearLayoutSublayout.setVisibility(View.GONE);
                            image.setImageDrawable(context.getResources().getDrawable(R.drawable.minu));
                        }
                    }
                    // position is the value captured when this row was bound, not read again at
                    // click time.
                    listener.onItemClick(item, position);
                }
            });
        }

        /**
         * Saves what is typed in the amount field; an empty field counts as 0.0.
         */
        private void saveTypedAmount(ExpensesSubDetails item) {
            String strAmount = editTextAmount.getText().toString().trim();
            double dblAmount;
            try {
                // For example, 45.50 saves as 45.5.
                dblAmount = Validation.isEmpty(strAmount) ? 0.0 : Double.parseDouble(strAmount);
            } catch (NumberFormatException e) {
                dblAmount = 0.0;
            }
            item.setDoubleAmount(dblAmount);
            // Marks the amount as typed directly, as opposed to the sub-category flag set by the
            // text watcher.
            item.setBlnIsCategoryValue(true);
            saveAmount(item);
        }
    }
}
