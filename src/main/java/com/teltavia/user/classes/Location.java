/*
 * Holds a named place with an address, coordinates, a remark and a distance supplied by the
 * caller. It orders places by that distance, so a list can be sorted nearest first with
 * Collections.sort.
 */
package com.teltavia.user.classes;

public class Location implements Comparable<Location> {

    private String strLocationName;
    private String strAddress;
    private double doubleLat;
    private double doubleLong;
    private double doubleDistance;
    private String strRemark;

    /**
     * The distance is the second argument, between the name and the address; it is stored as given
     * and never computed from the coordinates.
     */
    public Location(String strLocationName, double doubleDistance, String strAddress, double doubleLat, double doubleLong, String strRemark) {
        this.strLocationName = strLocationName;
        this.doubleDistance = doubleDistance;
        this.strAddress = strAddress;
        this.doubleLat = doubleLat;
        this.doubleLong = doubleLong;
        this.strRemark = strRemark;
    }

    public String getStrLocationName() {
        return strLocationName;
    }

    public void setStrLocationName(String strLocationName) {
        this.strLocationName = strLocationName;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public double getDoubleLat() {
        return doubleLat;
    }

    public void setDoubleLat(double doubleLat) {
        this.doubleLat = doubleLat;
    }

    public double getDoubleLong() {
        return doubleLong;
    }

    public void setDoubleLong(double doubleLong) {
        this.doubleLong = doubleLong;
    }

    public double getDoubleDistance() {
        return doubleDistance;
    }

    public void setDoubleDistance(double doubleDistance) {
        this.doubleDistance = doubleDistance;
    }

    public String getStrRemark() {
        return strRemark;
    }

    public void setStrRemark(String strRemark) {
        this.strRemark = strRemark;
    }

    /**
     * Returns 1, 0 or -1 by comparing distances; for example, 2.5 against 4.0 gives -1, so the
     * nearer place sorts first. If either distance is NaN, neither test holds and the result is
     * -1. Equal distances give 0 even when the names differ, so a TreeSet would keep only one of
     * the two places.
     */
    @Override
    public int compareTo(Location location) {
        if (this.doubleDistance == location.getDoubleDistance()) {
            return 0;
        } else if (this.doubleDistance > location.getDoubleDistance()) {
            return 1;
        } else {
            return -1;
        }
    }
}
