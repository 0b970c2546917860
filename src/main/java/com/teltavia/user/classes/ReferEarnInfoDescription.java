package com.teltavia.user.classes;

/**
 * One way to earn points: a title, its description and the points it gives.
 */
public class ReferEarnInfoDescription {

    private String strTitle;
    private String strDescription;
    private double dblPoints;

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public double getDblPoints() {
        return dblPoints;
    }

    public void setDblPoints(double dblPoints) {
        this.dblPoints = dblPoints;
    }
}
