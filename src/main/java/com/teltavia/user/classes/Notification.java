/*
 * Holds one notification: a message, a date, an id, a flag, a type, a delivery status, an app
 * version, an order id, a service id and an image URL, all filled through setters. It is
 * Serializable, so it can travel as one Java-serialized object. Its fields are declared among the
 * methods, but none depends on another.
 */
package com.teltavia.user.classes;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * This field and the next one, like intIsDeliveredStatus and intNotificationType below, have
     * package access, so classes in this package can bypass the setters; the private fields change
     * only through their setters.
     */
    String strOrderId;
    int intFingelServiceId;
    private String strImageURL;

    public int getIntFingelServiceId() {
        return intFingelServiceId;
    }

    public void setIntFingelServiceId(int intFingelServiceId) {
        this.intFingelServiceId = intFingelServiceId;
    }

    public String getStrImageURL() {
        return strImageURL;
    }

    public void setStrImageURL(String strImageURL) {
        this.strImageURL = strImageURL;
    }

    int intIsDeliveredStatus;

    public int getIntIsDeliveredStatus() {
        return intIsDeliveredStatus;
    }

    public void setIntIsDeliveredStatus(int intIsDeliveredStatus) {
        this.intIsDeliveredStatus = intIsDeliveredStatus;
    }

    public String getStrOrderId() {
        return strOrderId;
    }

    /**
     * The order id is a String, unlike the int ids elsewhere in this class, and it is stored as
     * given without parsing.
     */
    public void setStrOrderId(String strOrderId) {
        this.strOrderId = strOrderId;
    }

    int intNotificationType;

    public int getIntNotificationType() {
        return intNotificationType;
    }

    public void setIntNotificationType(int intNotificationType) {
        this.intNotificationType = intNotificationType;
    }

    private int     intAppVersion;
    private String  strMessage, strDate;
    private int     intId, intFlag;

    public int getIntAppVersion() {
        return intAppVersion;
    }

    public void setIntAppVersion(int intAppVersion) {
        this.intAppVersion = intAppVersion;
    }

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public int getIntId() {
        return intId;
    }

    public void setIntId(int intId) {
        this.intId = intId;
    }

    public int getIntFlag() {
        return intFlag;
    }

    public void setIntFlag(int intFlag) {
        this.intFlag = intFlag;
    }

}
