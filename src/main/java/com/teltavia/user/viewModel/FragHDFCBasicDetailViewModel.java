/*
 * Holds a basic-details form as LiveData: name, pin code, employment, company, email and salary.
 * It also holds a progress-bar status that observers reach through its getter. The form fields are
 * created in the constructor and hold null values until the view sets them. checkEligibility only
 * prints the passed details and two form values to standard output; it sets no LiveData and
 * returns nothing.
 */
package com.teltavia.user.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teltavia.user.CallService.model.UserBasicDetails;
import com.teltavia.user.common.SharedPrefrences;

public class FragHDFCBasicDetailViewModel extends AndroidViewModel {

    private SharedPrefrences sharedPrefrences;

    public MutableLiveData<String> strName ;
    public MutableLiveData<String> strPinCode ;
    public MutableLiveData<String> strEmployment ;
    public MutableLiveData<String> strCompany ;
    public MutableLiveData<String> strEmail ;
    public MutableLiveData<Integer> intSalary ;



    public static final int INT_PROGRESS_BAR_STATUS_SHOW = 1;
    public static final int INT_PROGRESS_BAR_STATUS_DISMISS = 2;


    public MutableLiveData<Integer> intProgressBarStatus;

    public FragHDFCBasicDetailViewModel(@NonNull Application application) {

        super(application);
        sharedPrefrences = new SharedPrefrences(application);

        strName = new MutableLiveData<>();
        strPinCode = new MutableLiveData<>();
        strEmployment = new MutableLiveData<>();
        strCompany = new MutableLiveData<>();
        strEmail = new MutableLiveData<>();
        intSalary = new MutableLiveData<>();



    }

    /**
     * Created on the first call, so the field stays null until then; observers should go through
     * this getter rather than the public field.
     */
    public MutableLiveData<Integer> getIntProgressBarStatus() {
        if (null == intProgressBarStatus) {
            intProgressBarStatus = new MutableLiveData<>();
        }
        return intProgressBarStatus;
    }

    public void checkEligibility(UserBasicDetails userBasicDetails){
        // instanceof is false for null, so the second message prints exactly when the argument is
        // null.
        if(userBasicDetails instanceof UserBasicDetails)
        {
            System.out.println("*************---- userBasicDetails");
        }else {
            System.out.println("*************---- userBasicDetails is null");
        }

        // The empty first branch skips the getter calls for a null argument, which would otherwise
        // throw.
        if(null==userBasicDetails){}else {

            System.out.println("*************----userBasicDetails company- "+ userBasicDetails.getStrCompanyname());
            System.out.println("*************----userBasicDetails name- "+ userBasicDetails.getStrCustomerName());
            System.out.println("*************---- userBasicDetails service - "+ userBasicDetails.getStrServices());
            System.out.println("*************----view model name- "+ strName.getValue());
            System.out.println("*************---- email- "+ strEmail.getValue());

        }



    }
}
