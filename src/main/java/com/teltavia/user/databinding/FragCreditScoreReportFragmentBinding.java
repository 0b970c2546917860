/*
 * Binds the credit score report layout to Java fields. It wraps an inflated view tree, finds 62
 * views in one pass by id or tag, and keeps them in final fields for the fragment to fill in.
 * Three variables can be set, either by their setters or by numeric id through setVariable. Only
 * the enquiries adapter affects a view here: setting it, or calling invalidateAll, raises a bit in
 * mDirtyFlags and requests a rebind. The framework then runs executeBindings, which takes and
 * clears the bits under a lock and gives the adapter to the RecyclerView. The score response and
 * user details are only stored and read back.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.adapter.CustomRecyclerEnquiries;
import com.teltavia.user.classes.crediscore.CreditScoreResponse;

public class FragCreditScoreReportFragmentBinding extends ViewDataBinding {
  /**
   * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view's resource id to its slot in the bindings array that mapBindings fills, so the
   * constructor can pick each view out by index.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2 because slot 0 is the root and slot 1 is the RecyclerView, and neither
    // is in this map. Each id must map to a distinct slot below the 62 passed to mapBindings, or a
    // view would land in the wrong field.
    sViewsWithIds.put(R.id.linear_layout_sub_root, 2);
    sViewsWithIds.put(R.id.linear_layout_name_first, 3);
    sViewsWithIds.put(R.id.text_view_name, 4);
    sViewsWithIds.put(R.id.linear_layout_sub, 5);
    sViewsWithIds.put(R.id.text_view_score, 6);
    sViewsWithIds.put(R.id.text_view_status, 7);
    sViewsWithIds.put(R.id.linear_layout_marker, 8);
    sViewsWithIds.put(R.id.linear_layout_data, 9);
    sViewsWithIds.put(R.id.linear_layout_name, 10);
    sViewsWithIds.put(R.id.test_view_full_name, 11);
    sViewsWithIds.put(R.id.linear_layout_gender, 12);
    sViewsWithIds.put(R.id.test_view_gender, 13);
    sViewsWithIds.put(R.id.linear_layout_address, 14);
    sViewsWithIds.put(R.id.test_view_address, 15);
    sViewsWithIds.put(R.id.linear_layout_email, 16);
    sViewsWithIds.put(R.id.test_view_email, 17);
    sViewsWithIds.put(R.id.linear_layout_mobile, 18);
    sViewsWithIds.put(R.id.test_view_number, 19);
    sViewsWithIds.put(R.id.linear_layout_dob, 20);
    sViewsWithIds.put(R.id.test_view_dob, 21);
    sViewsWithIds.put(R.id.linear_layout_enquiry, 22);
    sViewsWithIds.put(R.id.linear_layout_enquiries, 23);
    sViewsWithIds.put(R.id.linear_layout_credit_summery, 24);
    sViewsWithIds.put(R.id.linear_layout_total_account, 25);
    sViewsWithIds.put(R.id.text_view_total_ac, 26);
    sViewsWithIds.put(R.id.linear_layout_active_account, 27);
    sViewsWithIds.put(R.id.text_view_active_ac, 28);
    sViewsWithIds.put(R.id.linear_layout_zero_bal_account, 29);
    sViewsWithIds.put(R.id.text_view_zero_balance_ac, 30);
    sViewsWithIds.put(R.id.linear_layout_total_past_dues, 31);
    sViewsWithIds.put(R.id.text_view_past_dues, 32);
    sViewsWithIds.put(R.id.linear_layout_credit_limit, 33);
    sViewsWithIds.put(R.id.text_view_credit_limit, 34);
    sViewsWithIds.put(R.id.linear_layout_credit_balance_summery, 35);
    sViewsWithIds.put(R.id.linear_layout_total_balance, 36);
    sViewsWithIds.put(R.id.text_view_total_bal, 37);
    sViewsWithIds.put(R.id.linear_layout_sanction_balance, 38);
    sViewsWithIds.put(R.id.text_view_sanction_bal, 39);
    sViewsWithIds.put(R.id.linear_layout_total_monthly_payment, 40);
    sViewsWithIds.put(R.id.text_view_total_monthly, 41);
    sViewsWithIds.put(R.id.linear_layout_highest_credit, 42);
    sViewsWithIds.put(R.id.text_view_highest, 43);
    sViewsWithIds.put(R.id.linear_layout_highest_sanction_amount, 44);
    sViewsWithIds.put(R.id.text_view_highest_sanction_amt, 45);
    sViewsWithIds.put(R.id.linear_layout_credit_enquiry_summery, 46);
    sViewsWithIds.put(R.id.linear_layout_total_enquiries, 47);
    sViewsWithIds.put(R.id.text_view_total_enq_label, 48);
    sViewsWithIds.put(R.id.text_view_total_enq, 49);
    sViewsWithIds.put(R.id.linear_layout_30, 50);
    sViewsWithIds.put(R.id.text_view_30_enq_label, 51);
    sViewsWithIds.put(R.id.text_view_30_enq, 52);
    sViewsWithIds.put(R.id.linear_layout_12, 53);
    sViewsWithIds.put(R.id.text_view_12_enq_label, 54);
    sViewsWithIds.put(R.id.text_view_12_enq, 55);
    sViewsWithIds.put(R.id.linear_layout_24, 56);
    sViewsWithIds.put(R.id.text_view_24_enq_label, 57);
    sViewsWithIds.put(R.id.text_view_24_enq, 58);
    sViewsWithIds.put(R.id.linear_layout_recent, 59);
    sViewsWithIds.put(R.id.text_view_recent, 60);
    // Slot 61 is the highest index, which is why the constructor asks mapBindings for 62 slots.
    sViewsWithIds.put(R.id.text_view_recent_date, 61);
  }
  // views
  @NonNull
  public final LinearLayout linearLayout12;
  @NonNull
  public final LinearLayout linearLayout24;
  @NonNull
  public final LinearLayout linearLayout30;
  @NonNull
  public final LinearLayout linearLayoutActiveAccount;
  @NonNull
  public final LinearLayout linearLayoutAddress;
  @NonNull
  public final LinearLayout linearLayoutCreditBalanceSummery;
  @NonNull
  public final LinearLayout linearLayoutCreditEnquirySummery;
  @NonNull
  public final LinearLayout linearLayoutCreditLimit;
  @NonNull
  public final LinearLayout linearLayoutCreditSummery;
  @NonNull
  public final LinearLayout linearLayoutData;
  @NonNull
  public final LinearLayout linearLayoutDob;
  @NonNull
  public final LinearLayout linearLayoutEmail;
  @NonNull
  public final LinearLayout linearLayoutEnquiries;
  @NonNull
  public final LinearLayout linearLayoutEnquiry;
  @NonNull
  public final LinearLayout linearLayoutGender;
  @NonNull
  public final LinearLayout linearLayoutHighestCredit;
  @NonNull
  public final LinearLayout linearLayoutHighestSanctionAmount;
  @NonNull
  public final LinearLayout linearLayoutMarker;
  @NonNull
  public final LinearLayout linearLayoutMobile;
  @NonNull
  public final LinearLayout linearLayoutName;
  @NonNull
  public final LinearLayout linearLayoutNameFirst;
  @NonNull
  public final LinearLayout linearLayoutRecent;
  /**
   * Slot 0 of the bindings array is the root view the binding was created on.
   */
  @NonNull
  public final LinearLayout linearLayoutRoot;
  @NonNull
  public final LinearLayout linearLayoutSanctionBalance;
  @NonNull
  public final LinearLayout linearLayoutSub;
  @NonNull
  public final LinearLayout linearLayoutSubRoot;
  @NonNull
  public final LinearLayout linearLayoutTotalAccount;
  @NonNull
  public final LinearLayout linearLayoutTotalBalance;
  @NonNull
  public final LinearLayout linearLayoutTotalEnquiries;
  @NonNull
  public final LinearLayout linearLayoutTotalMonthlyPayment;
  @NonNull
  public final LinearLayout linearLayoutTotalPastDues;
  @NonNull
  public final LinearLayout linearLayoutZeroBalAccount;
  /**
   * Private because executeBindings is the only code here that writes to it, setting its adapter.
   */
  @NonNull
  private final RecyclerView mboundView1;
  @NonNull
  public final TextView testViewAddress;
  @NonNull
  public final TextView testViewDob;
  @NonNull
  public final TextView testViewEmail;
  @NonNull
  public final TextView testViewFullName;
  @NonNull
  public final TextView testViewGender;
  @NonNull
  public final TextView testViewNumber;
  @NonNull
  public final TextView textView12Enq;
  @NonNull
  public final TextView textView12EnqLabel;
  @NonNull
  public final TextView textView24Enq;
  @NonNull
  public final TextView textView24EnqLabel;
  @NonNull
  public final TextView textView30Enq;
  @NonNull
  public final TextView textView30EnqLabel;
  @NonNull
  public final TextView textViewActiveAc;
  @NonNull
  public final TextView textViewCreditLimit;
  @NonNull
  public final TextView textViewHighest;
  @NonNull
  public final TextView textViewHighestSanctionAmt;
  @NonNull
  public final TextView textViewName;
  @NonNull
  public final TextView textViewPastDues;
  @NonNull
  public final TextView textViewRecent;
  @NonNull
  public final TextView textViewRecentDate;
  @NonNull
  public final TextView textViewSanctionBal;
  @NonNull
  public final TextView textViewScore;
  @NonNull
  public final TextView textViewStatus;
  @NonNull
  public final TextView textViewTotalAc;
  @NonNull
  public final TextView textViewTotalBal;
  @NonNull
  public final TextView textViewTotalEnq;
  @NonNull
  public final TextView textViewTotalEnqLabel;
  @NonNull
  public final TextView textViewTotalMonthly;
  @NonNull
  public final TextView textViewZeroBalanceAc;
  // variables
  @Nullable
  private CreditScoreResponse mScoreResponse;
  /**
   * Nothing in this class reads it except its getter; it does not feed executeBindings.
   */
  @Nullable
  private UserBasicDetails mUserBasicDetails;
  /**
   * Can be null, and executeBindings passes null straight to the RecyclerView, which leaves the
   * list with no adapter.
   */
  @Nullable
  private CustomRecyclerEnquiries mAdapter;

  /**
   * Runs once per view tree, reached through bind or through DataBindingUtil.inflate. The tree
   * must come from the layout whose tag bind checks, or the casts below would fail.
   */
  public FragCreditScoreReportFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local fields. It matches the single case 0 in onFieldChange,
    // which handles user details changes.
    super(bindingComponent, root, 1);
    // Walks the tree once and returns an array of 62 slots. Views listed in sViewsWithIds are
    // placed by id, and the root and RecyclerView are placed by the tags the layout gives them.
    final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
    this.linearLayout12 = (LinearLayout) bindings[53];
    this.linearLayout24 = (LinearLayout) bindings[56];
    this.linearLayout30 = (LinearLayout) bindings[50];
    this.linearLayoutActiveAccount = (LinearLayout) bindings[27];
    this.linearLayoutAddress = (LinearLayout) bindings[14];
    this.linearLayoutCreditBalanceSummery = (LinearLayout) bindings[35];
    this.linearLayoutCreditEnquirySummery = (LinearLayout) bindings[46];
    this.linearLayoutCreditLimit = (LinearLayout) bindings[33];
    this.linearLayoutCreditSummery = (LinearLayout) bindings[24];
    this.linearLayoutData = (LinearLayout) bindings[9];
    this.linearLayoutDob = (LinearLayout) bindings[20];
    this.linearLayoutEmail = (LinearLayout) bindings[16];
    this.linearLayoutEnquiries = (LinearLayout) bindings[23];
    this.linearLayoutEnquiry = (LinearLayout) bindings[22];
    this.linearLayoutGender = (LinearLayout) bindings[12];
    this.linearLayoutHighestCredit = (LinearLayout) bindings[42];
    this.linearLayoutHighestSanctionAmount = (LinearLayout) bindings[44];
    this.linearLayoutMarker = (LinearLayout) bindings[8];
    this.linearLayoutMobile = (LinearLayout) bindings[18];
    this.linearLayoutName = (LinearLayout) bindings[10];
    this.linearLayoutNameFirst = (LinearLayout) bindings[3];
    this.linearLayoutRecent = (LinearLayout) bindings[59];
    this.linearLayoutRoot = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find this view, so the view no longer holds the binding
    // marker.
    this.linearLayoutRoot.setTag(null);
    this.linearLayoutSanctionBalance = (LinearLayout) bindings[38];
    this.linearLayoutSub = (LinearLayout) bindings[5];
    this.linearLayoutSubRoot = (LinearLayout) bindings[2];
    this.linearLayoutTotalAccount = (LinearLayout) bindings[25];
    this.linearLayoutTotalBalance = (LinearLayout) bindings[36];
    this.linearLayoutTotalEnquiries = (LinearLayout) bindings[47];
    this.linearLayoutTotalMonthlyPayment = (LinearLayout) bindings[40];
    this.linearLayoutTotalPastDues = (LinearLayout) bindings[31];
    this.linearLayoutZeroBalAccount = (LinearLayout) bindings[29];
    this.mboundView1 = (RecyclerView) bindings[1];
    // Same tag clearing as on the root, for the only view with a binding expression.
    this.mboundView1.setTag(null);
    this.testViewAddress = (TextView) bindings[15];
    this.testViewDob = (TextView) bindings[21];
    this.testViewEmail = (TextView) bindings[17];
    this.testViewFullName = (TextView) bindings[11];
    this.testViewGender = (TextView) bindings[13];
    this.testViewNumber = (TextView) bindings[19];
    this.textView12Enq = (TextView) bindings[55];
    this.textView12EnqLabel = (TextView) bindings[54];
    this.textView24Enq = (TextView) bindings[58];
    this.textView24EnqLabel = (TextView) bindings[57];
    this.textView30Enq = (TextView) bindings[52];
    this.textView30EnqLabel = (TextView) bindings[51];
    this.textViewActiveAc = (TextView) bindings[28];
    this.textViewCreditLimit = (TextView) bindings[34];
    this.textViewHighest = (TextView) bindings[43];
    this.textViewHighestSanctionAmt = (TextView) bindings[45];
    this.textViewName = (TextView) bindings[4];
    this.textViewPastDues = (TextView) bindings[32];
    this.textViewRecent = (TextView) bindings[60];
    this.textViewRecentDate = (TextView) bindings[61];
    this.textViewSanctionBal = (TextView) bindings[39];
    this.textViewScore = (TextView) bindings[6];
    this.textViewStatus = (TextView) bindings[7];
    this.textViewTotalAc = (TextView) bindings[26];
    this.textViewTotalBal = (TextView) bindings[37];
    this.textViewTotalEnq = (TextView) bindings[49];
    this.textViewTotalEnqLabel = (TextView) bindings[48];
    this.textViewTotalMonthly = (TextView) bindings[41];
    this.textViewZeroBalanceAc = (TextView) bindings[30];
    // Stores this binding on the root view so later lookups on that view can find it instead of
    // building a second one.
    setRootTag(root);
    // Marks everything dirty so the first binding pass sets the adapter even if none was ever set.
    // Field initializers have already run, so this replaces the all-ones start value with 0x8.
    invalidateAll();
  }

  /**
   * Bit 0x8 is the full-refresh bit. executeBindings tests it together with the adapter bit 0x4,
   * so the adapter is re-applied on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending bits. That is harmless because 0x8 alone
        // triggers the only binding.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the writers, so a bit set on another thread is seen. Any nonzero value
    // counts, including bit 0x1, even though that bit alone binds nothing.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (12 == variableId) {
          setScoreResponse((CreditScoreResponse) variable);
      }
      else if (3 == variableId) {
          setUserBasicDetails((UserBasicDetails) variable);
      }
      else if (6 == variableId) {
          setAdapter((CustomRecyclerEnquiries) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Only stores the reference. It sets no dirty bit and requests no rebind, so calling it changes
   * no view.
   */
  public void setScoreResponse(@Nullable CreditScoreResponse ScoreResponse) {
    this.mScoreResponse = ScoreResponse;
  }
  @Nullable
  public CreditScoreResponse getScoreResponse() {
    return mScoreResponse;
  }

  /**
   * Like setScoreResponse, it only stores the reference and starts no binding pass.
   */
  public void setUserBasicDetails(@Nullable UserBasicDetails UserBasicDetails) {
    this.mUserBasicDetails = UserBasicDetails;
  }
  @Nullable
  public UserBasicDetails getUserBasicDetails() {
    return mUserBasicDetails;
  }

  /**
   * The field is written before the flag so the next executeBindings reads the new adapter.
   * Example: flags 0 become 0x4, and 0x4 & 0xc is nonzero, so the RecyclerView gets the adapter.
   */
  public void setAdapter(@Nullable CustomRecyclerEnquiries Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Uses the same id 6 that setVariable routes to this setter, so observers of that id are told
    // the adapter changed.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Nullable
  public CustomRecyclerEnquiries getAdapter() {
    return mAdapter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
    }
    return false;
  }

  /**
   * Sets bit 0x1 only for fieldId 0 and returns true so the framework schedules a rebind. Because
   * executeBindings tests 0xc, a pass with only 0x1 set changes no view.
   */
  private boolean onChangeUserBasicDetails(UserBasicDetails UserBasicDetails, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means a setAdapter call during this
    // pass sets fresh bits for a later pass rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CustomRecyclerEnquiries adapter = mAdapter;
    // 0xc is the adapter bit 0x4 or the full-refresh bit 0x8. Example: right after construction
    // the flags are 0x8, and 0x8 & 0xc = 0x8, so the adapter, possibly null, is applied.
    if ((dirtyFlags & 0xcL) != 0) {
        this.mboundView1.setAdapter(adapter);
    }
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding class from the layout resource, and the cast relies on
    // that resource mapping to this class.
    return (FragCreditScoreReportFragmentBinding) DataBindingUtil.inflate(inflater,
        R.layout.frag_credit_score_report_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so inflation gets no layout params from a container and the result is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then checks the root tag in bind rather than going through
    // DataBindingUtil.inflate.
    return bind(inflater.inflate(R.layout.frag_credit_score_report_fragment, null, false), bindingComponent);
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component. It throws if the view was not inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCreditScoreReportFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag, so any other view is rejected here before the
    // constructor casts its children. A view with a null tag fails too, since equals returns false
    // for null.
    if (!"layout/frag_credit_score_report_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragCreditScoreReportFragmentBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
