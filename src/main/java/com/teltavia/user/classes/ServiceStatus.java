/*
 * Adds a title, a time and a remark, all plain strings, to everything PartnerProfile provides.
 */
package com.teltavia.user.classes;

public class ServiceStatus extends PartnerProfile {
    private String strTitle;
    /**
     * The time is kept as text and is never parsed or checked here.
     */
    private String strTime, strRemark;

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

}
