/*
 * Holds the app's custom permission name as a compile-time String constant.
 */
package com.teltavia.user;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="com.homeloan.com.permission.MAPS_RECEIVE";
  }
}
