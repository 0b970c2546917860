/*
 * Holds one loyalty rewards entry: an id, a transaction date kept as text, the points earned, a
 * loyalty head id and a remark.
 */
package com.teltavia.user.classes;

public class LoyaltyRewards {

    /**
     * The fields are package-private and there is only the implicit constructor, so they start at
     * 0 or null, and classes in this package can set them directly.
     */
    int        intId;
    String     strTransactionDate;
    double     dblPointsEarn;
    int        intLoyaltyHeadId;
    String     strRemark;

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public double getDblPointsEarn() {
        return dblPointsEarn;
    }

    public void setDblPointsEarn(double dblPointsEarn) {
        this.dblPointsEarn = dblPointsEarn;
    }

    public int getIntLoyaltyHeadId() {
        return intLoyaltyHeadId;
    }

    public void setIntLoyaltyHeadId(int intLoyaltyHeadId) {
        this.intLoyaltyHeadId = intLoyaltyHeadId;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    public String getStrTransactionDate() {
        return strTransactionDate;
    }

    public void setStrTransactionDate(String strTransactionDate) {
        this.strTransactionDate = strTransactionDate;
    }
}
