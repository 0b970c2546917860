/*
 * Serializable holder for a name, a description and an int image id, filled through setters after
 * the no-argument constructor; until then the strings are null and the id is 0.
 */
package com.teltavia.user.classes;

import java.io.Serializable;

public class AdvertiseResource implements Serializable {

    private String strDiscription;
    private int intImageId;
    private String strName;

    public AdvertiseResource() {
    }

    public String getStrDiscription() {
        return strDiscription;
    }

    public void setStrDiscription(String strDiscription) {
        this.strDiscription = strDiscription;
    }

    public int getIntImageId() {
        return intImageId;
    }

    public void setIntImageId(int intImageId) {
        this.intImageId = intImageId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
