/*
 * Holds one operator's id, name and type, a minimum and a maximum amount, a URL and a description.
 * Every field is filled through setters on an instance made by the implicit no-argument
 * constructor.
 */
package com.teltavia.user.classes;

public class HowToRedeemDescription {

    /**
     * The operator id and intOperatorType are separate ints whose values are not interpreted
     * anywhere in this class.
     */
    private int intOperatorID;
    private String strOperatorName;
    /**
     * Despite their int prefix, both amounts are doubles, so fractional values are kept; nothing
     * checks that the minimum is not above the maximum.
     */
    private double intMinimumAmount;
    private double intMaxAmount;
    /**
     * Stored as text with no URL check.
     */
    private String strURL;
    private int intOperatorType;
    private String strDescription;

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public int getIntOperatorType() {
        return intOperatorType;
    }

    public void setIntOperatorType(int intOperatorType) {
        this.intOperatorType = intOperatorType;
    }

    public String getStrURL() {
        return strURL;
    }

    public void setStrURL(String strURL) {
        this.strURL = strURL;
    }

    public double getIntMinimumAmount() {
        return intMinimumAmount;
    }

    public void setIntMinimumAmount(double intMinimumAmount) {
        this.intMinimumAmount = intMinimumAmount;
    }

    public double getIntMaxAmount() {
        return intMaxAmount;
    }

    public void setIntMaxAmount(double intMaxAmount) {
        this.intMaxAmount = intMaxAmount;
    }

    public int getIntOperatorID() {
        return intOperatorID;
    }

    public void setIntOperatorID(int intOperatorID) {
        this.intOperatorID = intOperatorID;
    }

    public String getStrOperatorName() {
        return strOperatorName;
    }

    public void setStrOperatorName(String strOperatorName) {
        this.strOperatorName = strOperatorName;
    }
}
