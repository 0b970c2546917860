/*
 * Describes one score group by id, name and total points, and holds the list of
 * SimfiSubPointDetails shown under it. The total is stored as given; nothing here sums the
 * sub-items. The list is kept by reference, so changes made through the getter or the passed list
 * alter this object.
 */
package com.teltavia.user.classes;

import java.util.List;

public class SimfiMainPointDetails {
    /**
     * SimfiSubPointDetails has a field of the same name. Nothing here checks that the listed items
     * carry this group's id.
     */
    private int intScoreGroupId;
    private int intTotalPoints;
    private String strName;
    /**
     * Null until set.
     */
    private List<SimfiSubPointDetails> simfiSubPointDetails;

    public int getIntTotalPoints() {
        return intTotalPoints;
    }

    public void setIntTotalPoints(int intTotalPoints) {
        this.intTotalPoints = intTotalPoints;
    }

    public List<SimfiSubPointDetails> getSimfiSubPointDetails() {
        return simfiSubPointDetails;
    }

    public void setSimfiSubPointDetails(List<SimfiSubPointDetails> simfiSubPointDetails) {
        this.simfiSubPointDetails = simfiSubPointDetails;
    }

    public int getIntScoreGroupId() {
        return intScoreGroupId;
    }

    public void setIntScoreGroupId(int intScoreGroupId) {
        this.intScoreGroupId = intScoreGroupId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
