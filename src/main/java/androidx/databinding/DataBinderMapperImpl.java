/*
 * Connects layout resource ids and root-view tags to the binding classes of the data-binding
 * library, and maps numeric variable ids back to their names. The first getDataBinder switches on
 * the layout id, then checks that the inflated root view carries the matching tag string and
 * builds the binding for that view. getLayoutId runs the same mapping in reverse, from tag string
 * to layout id. convertBrIdToString reads a static table that a nested holder class fills the
 * first time it is used. The mapper keeps no instance state, so calls may come in any order.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.teltavia.user.R;
import com.teltavia.user.databinding.ActivityUploadDocBinding;
import com.teltavia.user.databinding.DocumentUploadFragmentBinding;
import com.teltavia.user.databinding.FragAddressBinding;
import com.teltavia.user.databinding.FragCarLoanBinding;
import com.teltavia.user.databinding.FragCheckEligibilityFragmentBinding;
import com.teltavia.user.databinding.FragCreditScoreFragmentBinding;
import com.teltavia.user.databinding.FragCreditScoreReportFragmentBinding;
import com.teltavia.user.databinding.FragDolInstaLoanDocumentBinding;
import com.teltavia.user.databinding.FragDolInstaLoanFirstBinding;
import com.teltavia.user.databinding.FragDolInstaLoanReferenceBinding;
import com.teltavia.user.databinding.FragDolInstaLoanSecondBinding;
import com.teltavia.user.databinding.FragEducationBinding;
import com.teltavia.user.databinding.FragHdfcAddressDetailsBinding;
import com.teltavia.user.databinding.FragHdfcBasicDetailsBinding;
import com.teltavia.user.databinding.FragHdfcCardDescriptionBinding;
import com.teltavia.user.databinding.FragHdfcCompleteBinding;
import com.teltavia.user.databinding.FragHdfcPersonalDetailsBinding;
import com.teltavia.user.databinding.FragHdfcloanFragmentBinding;
import com.teltavia.user.databinding.FragHomeLoanBinding;
import com.teltavia.user.databinding.FragMortgageLoanBinding;
import com.teltavia.user.databinding.FragPersonalLoanBinding;
import com.teltavia.user.databinding.FragProfileBinding;
import com.teltavia.user.databinding.NotificationActivityBinding;
import com.teltavia.user.databinding.ProfileBinding;
import com.teltavia.user.databinding.RegistrationBinding;
import com.teltavia.user.databinding.SummeryFragmentBinding;

/**
 * Holds no fields; every answer comes from the switch statements and the static lookup table, so
 * any number of instances behave identically.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Nothing to set up, because all mapping data lives in constants and in the nested holder's
     * static table.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Two checks pick the result: the layout id chooses a case, and the root view's tag must then
     * equal that layout's string. A null tag throws RuntimeException, a tag of the wrong value
     * throws IllegalArgumentException, and an id with no case returns null instead of throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constant expressions, so each R.layout field used here
        // has to be a static final int constant. Two layouts with the same id would not compile.
        switch(layoutId) {
            case  R.layout.frag_address: {
                // The tag is read from the root view passed in, not from any child, so callers
                // must pass the root view of the inflated layout.
                final Object tag = view.getTag();
                // Kept separate from the mismatch check below so a view without any tag gets its
                // own exception type and message.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The literal is the receiver of equals, so a tag of any Object type is accepted
                // and a non-String tag simply fails to match. For example, tag
                // "layout/frag_address_0" builds a FragAddressBinding, while
                // "layout/frag_address_1" falls through to the exception below.
                if ("layout/frag_address_0".equals(tag)) {
                    return new FragAddressBinding(bindingComponent, view);
                }
                // String concatenation calls toString on the tag, so the message shows whatever
                // object was stored, such as "Received: layout/frag_car_loan_0" when a view tagged
                // for another layout reaches this case.
                throw new IllegalArgumentException("The tag for frag_address is invalid. Received: " + tag);
            }
            // Each case repeats the same three steps: read the tag, reject null, compare against
            // the string built from the layout name plus "_0".
            case  R.layout.frag_car_loan: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_car_loan_0".equals(tag)) {
                    return new FragCarLoanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_car_loan is invalid. Received: " + tag);
            }
            case  R.layout.frag_check_eligibility_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_check_eligibility_fragment_0".equals(tag)) {
                    return new FragCheckEligibilityFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_check_eligibility_fragment is invalid. Received: " + tag);
            }
            case  R.layout.frag_credit_score_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_credit_score_fragment_0".equals(tag)) {
                    return new FragCreditScoreFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_credit_score_fragment is invalid. Received: " + tag);
            }
            case  R.layout.frag_credit_score_report_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_credit_score_report_fragment_0".equals(tag)) {
                    return new FragCreditScoreReportFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_credit_score_report_fragment is invalid. Received: " + tag);
            }
            // Four layouts whose names share a common prefix each get their own case, tag string
            // and binding class. Passing one of their views under a sibling's layout id fails the
            // tag check.
            case  R.layout.frag_dol_insta_loan_document: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_dol_insta_loan_document_0".equals(tag)) {
                    return new FragDolInstaLoanDocumentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_dol_insta_loan_document is invalid. Received: " + tag);
            }
            case  R.layout.frag_dol_insta_loan_first: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_dol_insta_loan_first_0".equals(tag)) {
                    return new FragDolInstaLoanFirstBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_dol_insta_loan_first is invalid. Received: " + tag);
            }
            case  R.layout.frag_dol_insta_loan_reference: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_dol_insta_loan_reference_0".equals(tag)) {
                    return new FragDolInstaLoanReferenceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_dol_insta_loan_reference is invalid. Received: " + tag);
            }
            case  R.layout.frag_dol_insta_loan_second: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_dol_insta_loan_second_0".equals(tag)) {
                    return new FragDolInstaLoanSecondBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_dol_insta_loan_second is invalid. Received: " + tag);
            }
            // Tags are compared exactly and case-sensitively, so "layout/Frag_education_0" would
            // not match this case.
            case  R.layout.frag_education: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_education_0".equals(tag)) {
                    return new FragEducationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_education is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfc_address_details: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfc_address_details_0".equals(tag)) {
                    return new FragHdfcAddressDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfc_address_details is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfc_basic_details: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfc_basic_details_0".equals(tag)) {
                    return new FragHdfcBasicDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfc_basic_details is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfc_card_description: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfc_card_description_0".equals(tag)) {
                    return new FragHdfcCardDescriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfc_card_description is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfc_complete: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfc_complete_0".equals(tag)) {
                    return new FragHdfcCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfc_complete is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfc_personal_details: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfc_personal_details_0".equals(tag)) {
                    return new FragHdfcPersonalDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfc_personal_details is invalid. Received: " + tag);
            }
            case  R.layout.frag_hdfcloan_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_hdfcloan_fragment_0".equals(tag)) {
                    return new FragHdfcloanFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_hdfcloan_fragment is invalid. Received: " + tag);
            }
            // Adding a layout means adding a case here and a matching entry in getLayoutId.
            // Otherwise the two lookups stop being inverses of each other.
            case  R.layout.frag_home_loan: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_home_loan_0".equals(tag)) {
                    return new FragHomeLoanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_home_loan is invalid. Received: " + tag);
            }
            case  R.layout.fragment_summery: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_summery_0".equals(tag)) {
                    return new SummeryFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summery is invalid. Received: " + tag);
            }
            case  R.layout.frag_mortgage_loan: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_mortgage_loan_0".equals(tag)) {
                    return new FragMortgageLoanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_mortgage_loan is invalid. Received: " + tag);
            }
            case  R.layout.frag_personal_loan: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_personal_loan_0".equals(tag)) {
                    return new FragPersonalLoanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_personal_loan is invalid. Received: " + tag);
            }
            // The binding is built only after both tag checks pass, so a failing view never
            // reaches the binding's constructor.
            case  R.layout.frag_profile: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/frag_profile_0".equals(tag)) {
                    return new FragProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
            }
            case  R.layout.activity_add_documents: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_add_documents_0".equals(tag)) {
                    return new SummeryFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_documents is invalid. Received: " + tag);
            }
            // The binding constructor receives the same bindingComponent the caller passed in;
            // this method does not inspect or replace it, even when it is null.
            case  R.layout.activity_upload_doc: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/activity_upload_doc_0".equals(tag)) {
                    return new ActivityUploadDocBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_doc is invalid. Received: " + tag);
            }
            case  R.layout.document_upload_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/document_upload_fragment_0".equals(tag)) {
                    return new DocumentUploadFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for document_upload_fragment is invalid. Received: " + tag);
            }
            // As in every case, the only accepted suffix is "_0"; a tag with any other suffix
            // throws.
            case  R.layout.notification_activity: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/notification_activity_0".equals(tag)) {
                    return new NotificationActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_activity is invalid. Received: " + tag);
            }
            // The profile and frag_profile layouts have separate ids, tag strings and binding
            // classes, so their views are not interchangeable.
            case  R.layout.profile: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/profile_0".equals(tag)) {
                    return new ProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
            }
            // The tag string repeats the layout's resource name exactly; renaming the layout file
            // changes both the R constant and the expected tag.
            case  R.layout.registration: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/registration_0".equals(tag)) {
                    return new RegistrationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for registration is invalid. Received: " + tag);
            }
            // The last case; any layout id that gets past this switch without a return has no case
            // and reaches the null return below.
            case  R.layout.summery_fragment: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/summery_fragment_0".equals(tag)) {
                    return new SummeryFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for summery_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only when no case matched the layout id. Callers must check for null, because no
        // exception signals an unknown layout.
        return null;
    }

    /**
     * Returns null for every argument, including null or empty arrays and any layout id, so this
     * overload never produces a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout in this module uses merge roots
        return null;
    }

    /**
     * Turns a root-view tag back into a layout id. For example, "layout/registration_0" yields
     * R.layout.registration, and an unrecognised tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so this guard must stay before
        // the switch for null tags to give 0.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so only exact, case-sensitive tag
        // strings select a case.
        switch(tag) {
            case "layout/frag_address_0":
                // Uses the fully qualified R class, which resolves to the same com.teltavia.user.R
                // imported above.
                return com.teltavia.user.R.layout.frag_address;
            // Each tag string here must be the same literal the matching case in getDataBinder
            // compares against. A typo in either place breaks the round trip between tag and
            // layout id.
            case "layout/frag_car_loan_0":
                return com.teltavia.user.R.layout.frag_car_loan;
            case "layout/frag_check_eligibility_fragment_0":
                return com.teltavia.user.R.layout.frag_check_eligibility_fragment;
            case "layout/frag_credit_score_fragment_0":
                return com.teltavia.user.R.layout.frag_credit_score_fragment;
            case "layout/frag_credit_score_report_fragment_0":
                return com.teltavia.user.R.layout.frag_credit_score_report_fragment;
            case "layout/frag_dol_insta_loan_document_0":
                return com.teltavia.user.R.layout.frag_dol_insta_loan_document;
            case "layout/frag_dol_insta_loan_first_0":
                return com.teltavia.user.R.layout.frag_dol_insta_loan_first;
            case "layout/frag_dol_insta_loan_reference_0":
                return com.teltavia.user.R.layout.frag_dol_insta_loan_reference;
            case "layout/frag_dol_insta_loan_second_0":
                return com.teltavia.user.R.layout.frag_dol_insta_loan_second;
            case "layout/frag_education_0":
                return com.teltavia.user.R.layout.frag_education;
            case "layout/frag_hdfc_address_details_0":
                return com.teltavia.user.R.layout.frag_hdfc_address_details;
            case "layout/frag_hdfc_basic_details_0":
                return com.teltavia.user.R.layout.frag_hdfc_basic_details;
            case "layout/frag_hdfc_card_description_0":
                return com.teltavia.user.R.layout.frag_hdfc_card_description;
            case "layout/frag_hdfc_complete_0":
                return com.teltavia.user.R.layout.frag_hdfc_complete;
            case "layout/frag_hdfc_personal_details_0":
                return com.teltavia.user.R.layout.frag_hdfc_personal_details;
            case "layout/frag_hdfcloan_fragment_0":
                return com.teltavia.user.R.layout.frag_hdfcloan_fragment;
            case "layout/frag_home_loan_0":
                return com.teltavia.user.R.layout.frag_home_loan;
            // This tag maps to fragment_summery, a layout separate from summery_fragment further
            // down, even though the two names use the same words.
            case "layout/fragment_summery_0":
                return com.teltavia.user.R.layout.fragment_summery;
            case "layout/frag_mortgage_loan_0":
                return com.teltavia.user.R.layout.frag_mortgage_loan;
            case "layout/frag_personal_loan_0":
                return com.teltavia.user.R.layout.frag_personal_loan;
            case "layout/frag_profile_0":
                return com.teltavia.user.R.layout.frag_profile;
            // As in every entry, a tag maps to exactly one layout id; no tag string appears twice,
            // which a String switch would reject at compile time.
            case "layout/activity_add_documents_0":
                return com.teltavia.user.R.layout.activity_add_documents;
            case "layout/activity_upload_doc_0":
                return com.teltavia.user.R.layout.activity_upload_doc;
            case "layout/document_upload_fragment_0":
                return com.teltavia.user.R.layout.document_upload_fragment;
            case "layout/notification_activity_0":
                return com.teltavia.user.R.layout.notification_activity;
            case "layout/profile_0":
                return com.teltavia.user.R.layout.profile;
            case "layout/registration_0":
                return com.teltavia.user.R.layout.registration;
            case "layout/summery_fragment_0":
                return com.teltavia.user.R.layout.summery_fragment;
        }
        // Unknown tags share the return value 0 with null tags, so callers cannot tell the two
        // apart. Android never assigns 0 as a resource id, which lets 0 mean "none".
        return 0;
    }

    /**
     * Maps a numeric variable id to its name through the holder's table, for example 20 to
     * "viewModel" and 17 to "strMobileNo".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Reading sKeys triggers initialisation of InnerBrLookup on the first call, so the table
        // is filled only when a name is first needed. SparseArray.get returns null for a key with
        // no entry, such as 23 or a negative id.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: the JVM runs its static initialiser once, on first access to its field, and
     * guarantees that initialisation completes before any thread can read the table.
     */
    private static class InnerBrLookup {
        /**
         * SparseArray keys entries by primitive int, so lookups need no Integer boxing. The array
         * is filled once in the static block below and read afterwards, never written again.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>();

        static {
            // Key 0 holds the name "_all"; it is the only entry whose name starts with an
            // underscore.
            sKeys.put(0, "_all");
            // SparseArray.put replaces any value already stored under a key, so writing key 0
            // twice still leaves one entry, and the table ends with 23 entries for keys 0 to 22.
            sKeys.put(0, "_all");
            // Keys from here on run in steps of one with no gaps; convertBrIdToString returns a
            // name only for keys put in this block.
            sKeys.put(1, "intUserId");
            sKeys.put(2, "strCustomerName");
            sKeys.put(3, "userBasicDetails");
            sKeys.put(4, "intReqHistoryId");
            sKeys.put(5, "strServices");
            sKeys.put(6, "adapter");
            sKeys.put(7, "intIsPrevCard");
            sKeys.put(8, "stremailid");
            // Names are stored exactly as written, including their casing, so the lookup gives
            // "strGender" and not a reformatted version.
            sKeys.put(9, "strGender");
            sKeys.put(10, "strSalariedBank");
            sKeys.put(11, "strCurrentEmployment");
            sKeys.put(12, "scoreResponse");
            sKeys.put(13, "strDOB");
            sKeys.put(14, "strOfficePinCode");
            sKeys.put(15, "strPincode");
            sKeys.put(16, "strCompanyname");
            sKeys.put(17, "strMobileNo");
            sKeys.put(18, "myAdapter");
            sKeys.put(19, "userPersonalInfo");
            // Key 20 is the example traced in convertBrIdToString: it returns "viewModel".
            sKeys.put(20, "viewModel");
            sKeys.put(21, "dblMonthlyIncome");
            // The highest key is 22; any larger id, or an id that was never put, makes
            // convertBrIdToString return null.
            sKeys.put(22, "strPanNo");
        }
    }
}
