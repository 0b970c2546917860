/*
 * Holds a title, an image URL and a description as plain strings. There is only the implicit
 * no-argument constructor, so each field stays null until its setter runs, and nothing checks that
 * the URL is well formed.
 */
package com.teltavia.user.classes;

public class DynmicLinkAd {

    private String strTitle;
    private String strImageURL;
    private String strDescription;

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrImageURL() {
        return strImageURL;
    }

    public void setStrImageURL(String strImageURL) {
        this.strImageURL = strImageURL;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }
}
