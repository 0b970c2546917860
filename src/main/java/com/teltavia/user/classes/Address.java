/*
 * Holds one saved user address as a plain data object whose fields Gson maps to and from JSON
 * keys, mostly through @SerializedName. Callers either build it with setters or fill it in one
 * step with the ten-argument constructor. No method checks or converts a value, so whatever is set
 * is exactly what is read back and serialized.
 */
package com.teltavia.user.classes;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("intUserId")
    private int intUserId;

    @SerializedName("intId")
    private int intId;

    @SerializedName("intAddressType")
    private int intAddressType;

    @SerializedName("intUserAddressId")
    private int intUserAddressId;

    private int intAddressId;

    /**
     * The Java name differs from the wire name: this field is read from and written to the JSON
     * key "strCompleteAddress".
     */
    @SerializedName("strCompleteAddress")
    private String strAddress;

    /**
     * Like strAddress, both coordinates use wire keys that differ from the field names:
     * "dblLatitude" here and "dblLongitude" for doubleLog.
     */
    @SerializedName("dblLatitude")
    private double doubleLat;

    @SerializedName("dblLongitude")
    private double doubleLog;

    /**
     * Like intAddressId, it has no annotation and uses its own name as the key under Gson's
     * default naming.
     */
    private String strNickname;

    @SerializedName("strMobileNo")
    private String strMobileNo;


    /**
     * Lets Gson and callers create an empty instance, in which ints and doubles start at 0 and
     * strings at null.
     */
    public Address() {
    }

    /**
     * Arguments are assigned in declared order with no checks; swapping two same-typed arguments,
     * such as doubleLat and doubleLog, still compiles, so the call order must match this list.
     */
    public Address(int intUserId, int intId, int intAddressType, int intUserAddressId, int intAddressId, String strAddress, double doubleLat, double doubleLog, String strNickname, String strMobileNo) {
        this.intUserId = intUserId;
        this.intId = intId;
        this.intAddressType = intAddressType;
        this.intUserAddressId = intUserAddressId;
        this.intAddressId = intAddressId;
        this.strAddress = strAddress;
        this.doubleLat = doubleLat;
        this.doubleLog = doubleLog;
        this.strNickname = strNickname;
        this.strMobileNo = strMobileNo;
    }

    public int getIntUserId() {
        return intUserId;
    }

    public void setIntUserId(int intUserId) {
        this.intUserId = intUserId;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public int getIntAddressType() {
        return intAddressType;
    }

    public void setIntAddressType(int intAddressType) {
        this.intAddressType = intAddressType;
    }

    public int getIntUserAddressId() {
        return intUserAddressId;
    }

    public void setIntUserAddressId(int intUserAddressId) {
        this.intUserAddressId = intUserAddressId;
    }

    public int getIntAddressId() {
        return intAddressId;
    }

    public void setIntAddressId(int intAddressId) {
        this.intAddressId = intAddressId;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public double getDoubleLat() {
        return doubleLat;
    }

    public void setDoubleLat(double doubleLat) {
        this.doubleLat = doubleLat;
    }

    public double getDoubleLog() {
        return doubleLog;
    }

    public void setDoubleLog(double doubleLog) {
        this.doubleLog = doubleLog;
    }

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }
}
