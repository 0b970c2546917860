/*
 * Holds what one home grid item shows: a title, a subtitle, an image id, a service offer flag with
 * its short offer text, and a service subtype.
 */
package com.teltavia.user.classes;

public class HomeGridMenu {
    /**
     * These fields are package-private, so classes in this package can read or change them without
     * the accessors; the ints start at 0 and the strings at null.
     */
    String strTitle, strSubTitle;
    int intImageID;
    /**
     * intIsServiceOffer is an int rather than a boolean, so any value can be stored in it; nothing
     * here limits its range.
     */
    int intIsServiceOffer, intServiceSubType;
    String strShortServiceOffer;

    public int getIntServiceSubType() {
        return intServiceSubType;
    }

    public void setIntServiceSubType(int intServiceSubType) {
        this.intServiceSubType = intServiceSubType;
    }

    public int getIntIsServiceOffer() {
        return intIsServiceOffer;
    }

    public void setIntIsServiceOffer(int intIsServiceOffer) {
        this.intIsServiceOffer = intIsServiceOffer;
    }

    public String getStrShortServiceOffer() {
        return strShortServiceOffer;
    }

    public void setStrShortServiceOffer(String strShortServiceOffer) {
        this.strShortServiceOffer = strShortServiceOffer;
    }

    public int getIntImageID() {
        return intImageID;
    }

    public void setIntImageID(int intImageID) {
        this.intImageID = intImageID;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrSubTitle() {
        return strSubTitle;
    }

    public void setStrSubTitle(String strSubTitle) {
        this.strSubTitle = strSubTitle;
    }
}
