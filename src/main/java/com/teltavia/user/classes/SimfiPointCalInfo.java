/*
 * Pairs a description string with an integer point value and performs no calculation itself.
 */
package com.teltavia.user.classes;

public class SimfiPointCalInfo {
    /**
     * Field names are all lowercase after the prefix, so the accessors are getStrdescriptions and
     * getIntpoints.
     */
    private String strdescriptions;
    private int intpoints;

    public String getStrdescriptions() {
        return strdescriptions;
    }

    public void setStrdescriptions(String strdescriptions) {
        this.strdescriptions = strdescriptions;
    }

    public int getIntpoints() {
        return intpoints;
    }

    public void setIntpoints(int intpoints) {
        this.intpoints = intpoints;
    }
}
