/*
 * Stores the details of one slider item: a resource id, a width and a height as ints, and a URL,
 * header, description and blog link as strings. No code here validates or converts any of them.
 * The class is Serializable, and every field is an int or a String.
 */
package com.teltavia.user.classes;

import java.io.Serializable;

/**
 * A simple class that holds any necessary slider details.
 *
 */
public class SliderItems implements Serializable {
    /**
     * Three int fields in one declaration. All are 0 until set, and no unit is given for width or
     * height.
     */
    private int intResourceID, intWidth, intHeight;
    /**
     * Holds both a URL and a resource id. Nothing here picks between them or requires either to be
     * set.
     */
    private String strURL, strHeader, strDescription, strBlogLink;

    public String getStrBlogLink() {
        return strBlogLink;
    }

    public void setStrBlogLink(String strBlogLink) {
        this.strBlogLink = strBlogLink;
    }

    public int getIntWidth() {
        return intWidth;
    }

    public void setIntWidth(int intWidth) {
        this.intWidth = intWidth;
    }

    public int getIntHeight() {
        return intHeight;
    }

    public void setIntHeight(int intHeight) {
        this.intHeight = intHeight;
    }

    public int getIntResourceID() {
        return intResourceID;
    }

    public void setIntResourceID(int intResourceID) {
        this.intResourceID = intResourceID;
    }

    public String getStrURL() {
        return strURL;
    }

    public void setStrURL(String strURL) {
        this.strURL = strURL;
    }

    public String getStrHeader() {
        return strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }
}
