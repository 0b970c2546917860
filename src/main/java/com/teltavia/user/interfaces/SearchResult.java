/*
 * Callback receiving a list of android.location.Address results, optionally with a whichSide
 * value.
 */
package com.teltavia.user.interfaces;

import android.location.Address;

import java.util.List;

public interface SearchResult {
    void getSearchResult(List<Address> addresses);
    void getSearchResult(List<Address> addresses, int whichSide);
}
