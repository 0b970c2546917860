/*
 * Holds one sub-item of a score group: its own id, the id of its group, a name and the display
 * text for an icon URL, a button label, a button colour and a formula. It only stores strings and
 * ints and does no parsing.
 */
package com.teltavia.user.classes;

public class SimfiSubPointDetails {
    private int intScoreSubGroupId;
    /**
     * Four String fields in one declaration. The formula and colour are kept as raw text and are
     * neither evaluated nor checked here.
     */
    private String strIconURL, strButtonText, strFormula, strBtnColor;
    private String strName;
    /**
     * Refers back to a group by id. No object reference is held, so the link depends only on
     * matching this number.
     */
    private int intScoreGroupId;

    public String getStrBtnColor() {
        return strBtnColor;
    }

    public void setStrBtnColor(String strBtnColor) {
        this.strBtnColor = strBtnColor;
    }

    public String getStrButtonText() {
        return strButtonText;
    }

    public void setStrButtonText(String strButtonText) {
        this.strButtonText = strButtonText;
    }

    public String getStrIconURL() {
        return strIconURL;
    }

    public void setStrIconURL(String strIconURL) {
        this.strIconURL = strIconURL;
    }

    public int getIntScoreGroupId() {
        return intScoreGroupId;
    }

    public void setIntScoreGroupId(int intScoreGroupId) {
        this.intScoreGroupId = intScoreGroupId;
    }

    public int getIntScoreSubGroupId() {
        return intScoreSubGroupId;
    }

    public void setIntScoreSubGroupId(int intScoreSubGroupId) {
        this.intScoreSubGroupId = intScoreSubGroupId;
    }

    public String getStrFormula() {
        return strFormula;
    }

    public void setStrFormula(String strFormula) {
        this.strFormula = strFormula;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
