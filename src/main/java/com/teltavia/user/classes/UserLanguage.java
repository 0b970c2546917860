/*
 * Pairs a mobile number with an integer preferred-language code. The class stores both as given.
 */
package com.teltavia.user.classes;

import java.io.Serializable;

public class UserLanguage implements Serializable {
    private String strMobileNo;
    /**
     * The code is a bare int, 0 by default, and nothing here maps it to a language.
     */
    private int intPreferredLanguage;

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public int getIntPreferredLanguage() {
        return intPreferredLanguage;
    }

    public void setIntPreferredLanguage(int intPreferredLanguage) {
        this.intPreferredLanguage = intPreferredLanguage;
    }
}
