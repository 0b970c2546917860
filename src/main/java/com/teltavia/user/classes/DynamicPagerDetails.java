/*
 * Holds one pager entry: a partner's name, image and mobile number, a service name and id, an
 * order id, a rating and a description. Callers either use the seven-argument constructor or fill
 * an empty instance through setters, and nothing checks the values.
 */
package com.teltavia.user.classes;

public class DynamicPagerDetails {

    private String strDiscription;
    /**
     * A boxed Double, so unlike the int fields it can be null; a caller that unboxes the getter's
     * result into a double throws NullPointerException when no rating was set.
     */
    private Double dblFingelUserRating;
    private int intOrderId;
    private int intServiceID;
    private String strPartnerImage;
    private String strPartnerMobileNo;
    private String strPartnerName;
    private String strServiceName;

    /**
     * Leaves the rating and every string null and the ids at 0.
     */
    public DynamicPagerDetails() {
    }

    /**
     * Takes every field except strDiscription, which stays null until setStrDiscription is called;
     * the arguments are stored in order with no checks.
     */
    public DynamicPagerDetails(Double dblFingelUserRating, int intOrderId, int intServiceID, String strPartnerImage, String strPartnerMobileNo, String strPartnerName, String strServiceName) {
        this.dblFingelUserRating = dblFingelUserRating;
        this.intOrderId = intOrderId;
        this.intServiceID = intServiceID;
        this.strPartnerImage = strPartnerImage;
        this.strPartnerMobileNo = strPartnerMobileNo;
        this.strPartnerName = strPartnerName;
        this.strServiceName = strServiceName;
    }

    public String getStrDiscription() {
        return strDiscription;
    }

    public void setStrDiscription(String strDiscription) {
        this.strDiscription = strDiscription;
    }

    public Double getDblFingelUserRating() {
        return dblFingelUserRating;
    }

    public void setDblFingelUserRating(Double dblFingelUserRating) {
        this.dblFingelUserRating = dblFingelUserRating;
    }

    public int getIntOrderId() {
        return intOrderId;
    }

    public void setIntOrderId(int intOrderId) {
        this.intOrderId = intOrderId;
    }

    public int getIntServiceID() {
        return intServiceID;
    }

    public void setIntServiceID(int intServiceID) {
        this.intServiceID = intServiceID;
    }

    public String getStrPartnerImage() {
        return strPartnerImage;
    }

    public void setStrPartnerImage(String strPartnerImage) {
        this.strPartnerImage = strPartnerImage;
    }

    public String getStrPartnerMobileNo() {
        return strPartnerMobileNo;
    }

    public void setStrPartnerMobileNo(String strPartnerMobileNo) {
        this.strPartnerMobileNo = strPartnerMobileNo;
    }

    public String getStrPartnerName() {
        return strPartnerName;
    }

    public void setStrPartnerName(String strPartnerName) {
        this.strPartnerName = strPartnerName;
    }

    public String getStrServiceName() {
        return strServiceName;
    }

    public void setStrServiceName(String strServiceName) {
        this.strServiceName = strServiceName;
    }
}
