/*
 * Binds one observable UserBasicDetails object to the text fields of a loan-application form
 * layout and exposes every view of that layout as a field. The constructor resolves 33 view slots
 * once, stores them, and schedules a full bind. Both setUserBasicDetails and property-change
 * callbacks arrive through onFieldChange. They set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected getters into the
 * form fields through FloatLabelEditTextView.setEditCustomText. Views in slots 17 to 32 are looked
 * up by id and are never written here, so the fragment fills or reads them directly.
 */
package com.teltavia.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.sergivonavi.materialbanner.Banner;

/**
 * Callers reach views through the public final fields. The form data goes in only through
 * setUserBasicDetails or setVariable.
 */
public class FragHdfcloanFragmentBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no nested
   * bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 17 to 32 of the bindings array. Slots 0 to 16 are not listed because
   * mapBindings finds those views by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.linear_layout_banner, 17);
    sViewsWithIds.put(R.id.text_view_product_title, 18);
    sViewsWithIds.put(R.id.banner, 19);
    sViewsWithIds.put(R.id.edit_text_amt, 20);
    sViewsWithIds.put(R.id.edit_text_mobile_no, 21);
    sViewsWithIds.put(R.id.linear_layout, 22);
    sViewsWithIds.put(R.id.edit_textfirm_type, 23);
    sViewsWithIds.put(R.id.edit_text_residence_type, 24);
    sViewsWithIds.put(R.id.edit_text_nature, 25);
    sViewsWithIds.put(R.id.edit_text_itr, 26);
    sViewsWithIds.put(R.id.text_view_hint, 27);
    sViewsWithIds.put(R.id.edit_text_city, 28);
    sViewsWithIds.put(R.id.edit_text_state, 29);
    sViewsWithIds.put(R.id.linear_layout_attachment, 30);
    sViewsWithIds.put(R.id.image_view_attachment, 31);
    sViewsWithIds.put(R.id.button_proceed, 32);
  }

  // views
  @NonNull
  public final Banner banner;
  @NonNull
  public final AppCompatButton buttonProceed;
  @NonNull
  public final FloatLabelEditTextView editTextAadhaar;
  @NonNull
  public final FloatLabelEditTextView editTextAddressLine1;
  @NonNull
  public final FloatLabelEditTextView editTextAddressLine2;
  @NonNull
  public final FloatLabelEditTextView editTextAddressPin;
  @NonNull
  public final FloatLabelEditTextView editTextAmt;
  @NonNull
  public final FloatLabelEditTextView editTextBank;
  @NonNull
  public final AutoCompleteTextView editTextCity;
  @NonNull
  public final FloatLabelEditTextView editTextDob;
  @NonNull
  public final FloatLabelEditTextView editTextEmail;
  @NonNull
  public final FloatLabelEditTextView editTextEmployment;
  @NonNull
  public final FloatLabelEditTextView editTextFirmName;
  @NonNull
  public final FloatLabelEditTextView editTextGender;
  @NonNull
  public final FloatLabelEditTextView editTextItr;
  @NonNull
  public final FloatLabelEditTextView editTextMobileNo;
  @NonNull
  public final FloatLabelEditTextView editTextName;
  @NonNull
  public final FloatLabelEditTextView editTextNature;
  @NonNull
  public final FloatLabelEditTextView editTextPan;
  @NonNull
  public final FloatLabelEditTextView editTextPinCode;
  @NonNull
  public final FloatLabelEditTextView editTextPreviousEmi;
  @NonNull
  public final FloatLabelEditTextView editTextResidenceType;
  @NonNull
  public final FloatLabelEditTextView editTextState;
  @NonNull
  public final FloatLabelEditTextView editTextfirmType;
  @NonNull
  public final ImageView imageViewAttachment;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final LinearLayout linearLayoutAttachment;
  @NonNull
  public final LinearLayout linearLayoutBanner;
  @NonNull
  public final LinearLayout linearLayoutRoot;
  /**
   * Private with no getter. Its only use is clearing its tag in the constructor.
   */
  @NonNull
  private final LinearLayout linearLayoutInner;
  /**
   * Private, so the city text set in executeBindings can't be reached from outside. The visible
   * city field is the separate editTextCity in slot 28.
   */
  @NonNull
  private final FloatLabelEditTextView editTextCityHidden;
  @NonNull
  public final TextView textViewHint;
  @NonNull
  public final TextView textViewProductTitle;
  // variables
  @Nullable
  private UserBasicDetails mUserBasicDetails;

  /**
   * Each cast below relies on the layout placing that view type in that slot. A mismatch throws
   * ClassCastException at inflation.
   */
  public FragHdfcloanFragmentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 reserves one observable registration slot, slot 0. setUserBasicDetails uses it and
    // onFieldChange dispatches on it.
    super(bindingComponent, root, 1);
    // Returns 33 entries, indices 0 to 32, matching the highest value in sViewsWithIds plus one.
    final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
    this.banner = (Banner) bindings[19];
    this.buttonProceed = (AppCompatButton) bindings[32];
    this.editTextAadhaar = (FloatLabelEditTextView) bindings[7];
    // Tagged views have their binding tag cleared after lookup so the tag no longer carries
    // binding data. Id-found views, such as editTextAmt, keep their tags.
    this.editTextAadhaar.setTag(null);
    this.editTextAddressLine1 = (FloatLabelEditTextView) bindings[13];
    this.editTextAddressLine1.setTag(null);
    this.editTextAddressLine2 = (FloatLabelEditTextView) bindings[14];
    this.editTextAddressLine2.setTag(null);
    this.editTextAddressPin = (FloatLabelEditTextView) bindings[16];
    this.editTextAddressPin.setTag(null);
    this.editTextAmt = (FloatLabelEditTextView) bindings[20];
    this.editTextBank = (FloatLabelEditTextView) bindings[11];
    this.editTextBank.setTag(null);
    this.editTextCity = (AutoCompleteTextView) bindings[28];
    this.editTextDob = (FloatLabelEditTextView) bindings[5];
    this.editTextDob.setTag(null);
    this.editTextEmail = (FloatLabelEditTextView) bindings[10];
    this.editTextEmail.setTag(null);
    this.editTextEmployment = (FloatLabelEditTextView) bindings[3];
    this.editTextEmployment.setTag(null);
    this.editTextFirmName = (FloatLabelEditTextView) bindings[8];
    this.editTextFirmName.setTag(null);
    this.editTextGender = (FloatLabelEditTextView) bindings[4];
    this.editTextGender.setTag(null);
    this.editTextItr = (FloatLabelEditTextView) bindings[26];
    this.editTextMobileNo = (FloatLabelEditTextView) bindings[21];
    this.editTextName = (FloatLabelEditTextView) bindings[2];
    this.editTextName.setTag(null);
    this.editTextNature = (FloatLabelEditTextView) bindings[25];
    this.editTextPan = (FloatLabelEditTextView) bindings[6];
    this.editTextPan.setTag(null);
    this.editTextPinCode = (FloatLabelEditTextView) bindings[9];
    this.editTextPinCode.setTag(null);
    this.editTextPreviousEmi = (FloatLabelEditTextView) bindings[12];
    this.editTextPreviousEmi.setTag(null);
    this.editTextResidenceType = (FloatLabelEditTextView) bindings[24];
    this.editTextState = (FloatLabelEditTextView) bindings[29];
    this.editTextfirmType = (FloatLabelEditTextView) bindings[23];
    this.imageViewAttachment = (ImageView) bindings[31];
    this.linearLayout = (LinearLayout) bindings[22];
    this.linearLayoutAttachment = (LinearLayout) bindings[30];
    this.linearLayoutBanner = (LinearLayout) bindings[17];
    this.linearLayoutRoot = (LinearLayout) bindings[0];
    this.linearLayoutRoot.setTag(null);
    this.linearLayoutInner = (LinearLayout) bindings[1];
    this.linearLayoutInner.setTag(null);
    this.editTextCityHidden = (FloatLabelEditTextView) bindings[15];
    this.editTextCityHidden.setTag(null);
    this.textViewHint = (TextView) bindings[27];
    this.textViewProductTitle = (TextView) bindings[18];
    // The root tag lets the binding be recovered from the root view later. invalidateAll then
    // forces the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs the value, so any earlier bits, including the all-ones start value,
   * are replaced by 0x20 alone. 0x20 is inside every mask that executeBindings tests, so every
   * field is rewritten.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Reads the flags under the same lock that writers use, so a bit set on another thread is seen.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 3, userBasicDetails, is accepted. Any other id returns false so the caller knows this
   * layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3: userBasicDetails
    if (3 == variableId) {
      setUserBasicDetails((UserBasicDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Order matters. First the object is registered in slot 0 so its property changes reach
   * onFieldChange. Then it is stored, bit 0x1 is set, and a rebind is requested. Passing null
   * removes the listener and makes the next bind pass null to every bound field.
   */
  public void setUserBasicDetails(@Nullable UserBasicDetails UserBasicDetails) {
    updateRegistration(0, UserBasicDetails);
    this.mUserBasicDetails = UserBasicDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding itself see that variable 3 changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public UserBasicDetails getUserBasicDetails() {
    return mUserBasicDetails;
  }

  /**
   * Slot 0 is the only registered observable. Any other slot returns false, meaning no rebind is
   * needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserBasicDetails((UserBasicDetails) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to one dirty bit, and returning true asks for a rebind. Example: id 2 sets
   * 0x2, the strCustomerName bit, so the next bind refreshes only editTextName. An id not listed
   * returns false and nothing is refreshed.
   */
  private boolean onChangeUserBasicDetails(UserBasicDetails UserBasicDetails, int fieldId) {
    // Id 0 signals that the whole object changed. It sets the same bit as replacing the object, so
    // every field rebinds.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and zeroes the flags under the lock. A change arriving mid-bind sets fresh bits for the
   * next pass instead of being wiped.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userBasicDetailsStrCurrentEmployment = null;
    java.lang.String userBasicDetailsStrGender = null;
    java.lang.String userBasicDetailsStrAddressLineTwo = null;
    java.lang.String userBasicDetailsStrCity = null;
    java.lang.String userBasicDetailsStrSalaryMode = null;
    java.lang.String userBasicDetailsStrPan = null;
    java.lang.String userBasicDetailsStrAadhar = null;
    java.lang.String userBasicDetailsStrAddressLineOne = null;
    java.lang.String userBasicDetailsStrCustomerName = null;
    java.lang.String userBasicDetailsStrDOB = null;
    java.lang.String userBasicDetailsStremailid = null;
    java.lang.String userBasicDetailsStrPincode = null;
    java.lang.String userBasicDetailsStrFirmName = null;
    // Read once into a local so every getter below uses the same object even if the setter runs
    // meanwhile. When it is null, every string stays null and null is what gets pushed to the
    // fields.
    UserBasicDetails userBasicDetails = mUserBasicDetails;

    // 0x3f covers all six bits, so this is just a cheap skip when nothing is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {



        // 0x25 is bit 0x20 (full refresh), bit 0x1 (object replaced) and bit 0x4 (employment).
        // Each later mask pairs 0x21 with one property bit the same way.
        if (((dirtyFlags & 0x25L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strCurrentEmployment
                    userBasicDetailsStrCurrentEmployment = userBasicDetails.getStrCurrentEmployment();
                }
        }
        // These getters have no property bit of their own. They are re-read only on a full refresh
        // or a change of the whole object.
        if (((dirtyFlags & 0x21L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strGender
                    userBasicDetailsStrGender = userBasicDetails.getStrGender();
                    // read userBasicDetails.strAddressLineTwo
                    userBasicDetailsStrAddressLineTwo = userBasicDetails.getStrAddressLineTwo();
                    // read userBasicDetails.strCity
                    userBasicDetailsStrCity = userBasicDetails.getStrCity();
                    // read userBasicDetails.strSalaryMode
                    userBasicDetailsStrSalaryMode = userBasicDetails.getStrSalaryMode();
                    // read userBasicDetails.strPan
                    userBasicDetailsStrPan = userBasicDetails.getStrPan();
                    // read userBasicDetails.strAadhar
                    userBasicDetailsStrAadhar = userBasicDetails.getStrAadhar();
                    // read userBasicDetails.strAddressLineOne
                    userBasicDetailsStrAddressLineOne = userBasicDetails.getStrAddressLineOne();
                    // read userBasicDetails.strDOB
                    userBasicDetailsStrDOB = userBasicDetails.getStrDOB();
                }
        }
        if (((dirtyFlags & 0x23L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strCustomerName
                    userBasicDetailsStrCustomerName = userBasicDetails.getStrCustomerName();
                }
        }
        if (((dirtyFlags & 0x31L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.stremailid
                    userBasicDetailsStremailid = userBasicDetails.getStremailid();
                }
        }
        if (((dirtyFlags & 0x29L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strPincode
                    userBasicDetailsStrPincode = userBasicDetails.getStrPincode();
                }
        }
        // strFirmName shares the 0x21 mask, so it is refreshed together with the group above.
        if (((dirtyFlags & 0x21L) != 0)) {

                if (userBasicDetails != null) {
                    // read userBasicDetails.strFirmName
                    userBasicDetailsStrFirmName = userBasicDetails.getStrFirmName();
                }
        }
    }
    // Worked case: dirty 0x2 gives 0x2 & 0x21 = 0. This block is skipped and only the 0x23 block
    // runs.
    if ((dirtyFlags & 0x21L) != 0) {

        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAadhaar, userBasicDetailsStrAadhar);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine1, userBasicDetailsStrAddressLineOne);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressLine2, userBasicDetailsStrAddressLineTwo);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextBank, userBasicDetailsStrSalaryMode);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextDob, userBasicDetailsStrDOB);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextFirmName, userBasicDetailsStrFirmName);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextGender, userBasicDetailsStrGender);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPan, userBasicDetailsStrPan);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPreviousEmi, userBasicDetailsStrSalaryMode);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextCityHidden, userBasicDetailsStrCity);
    }
    // One pincode value is written to both editTextAddressPin and editTextPinCode.
    if ((dirtyFlags & 0x29L) != 0) {

        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextAddressPin, userBasicDetailsStrPincode);
        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextPinCode, userBasicDetailsStrPincode);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmail, userBasicDetailsStremailid);
    }
    // Each remaining block writes a single field, so a change to one property touches only that
    // view.
    if ((dirtyFlags & 0x25L) != 0) {

        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextEmployment, userBasicDetailsStrCurrentEmployment);
    }
    if ((dirtyFlags & 0x23L) != 0) {

        com.teltavia.user.activity.FloatLabelEditTextView.setEditCustomText(this.editTextName, userBasicDetailsStrCustomerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userBasicDetails
      flag 1 (0x2L): userBasicDetails.strCustomerName
      flag 2 (0x4L): userBasicDetails.strCurrentEmployment
      flag 3 (0x8L): userBasicDetails.strPincode
      flag 4 (0x10L): userBasicDetails.stremailid
      flag 5 (0x20L): null
    flag mapping end*/
}
