/*
 * Holds personal details for data-binding layouts. Seven getters are @Bindable, but every setter
 * only stores its value and none calls notifyPropertyChanged. A bound view therefore shows a new
 * value only once the binding re-reads the object, for example after notifyChange() or after the
 * variable is bound again.
 */
package com.teltavia.user.CallService.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserPersonalInfo extends BaseObservable {

    private String strDOB;
    private String strGender;
    private String strSalariedBank;
    private String strOfficePinCode;
    /**
     * Ints default to 0 and Strings to null, so an unset intIsPrevCard or intReqHistoryId reads as
     * 0.
     */
    private int intIsPrevCard;
    private int intReqHistoryId;
    private String strPanNo;
    private int intGender;

    public int getIntGender() {
        return intGender;
    }

    public void setIntGender(int intGender) {
        this.intGender = intGender;
    }

    @Bindable
    public String getStrDOB() {
        return strDOB;
    }

    public void setStrDOB(String strDOB) {
        this.strDOB = strDOB;
    }

    @Bindable
    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    @Bindable
    public String getStrSalariedBank() {
        return strSalariedBank;
    }

    public void setStrSalariedBank(String strSalariedBank) {
        this.strSalariedBank = strSalariedBank;
    }

    @Bindable
    public String getStrOfficePinCode() {
        return strOfficePinCode;
    }

    public void setStrOfficePinCode(String strOfficePinCode) {
        this.strOfficePinCode = strOfficePinCode;
    }

    @Bindable
    public String getStrPanNo() {
        return strPanNo;
    }

    public void setStrPanNo(String strPanNo) {
        this.strPanNo = strPanNo;
    }

    @Bindable
    public int getIntIsPrevCard() {
        return intIsPrevCard;
    }

    public void setIntIsPrevCard(int intIsPrevCard) {
        this.intIsPrevCard = intIsPrevCard;
    }

    @Bindable
    public int getIntReqHistoryId() {
        return intReqHistoryId;
    }

    public void setIntReqHistoryId(int intReqHistoryId) {
        this.intReqHistoryId = intReqHistoryId;
    }
}
