package com.teltavia.user;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the device's geocoding service, which the host lacks (its Geocoder waits 15 s and
 * fails): it finds the places of a small table by name, and by position. Set for every test in
 * robolectric.properties.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    private static final Object[][] PLACES = {{"MG Road, Pune", 18.5167, 73.8777}, {"Kothrud, Pune", 18.5074, 73.8077},
            {"FC Road, Pune", 18.52, 73.85}};

    private static List<Address> find(String name, double lat, double lng, int max) {
        List<Address> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            boolean named = name != null && !name.isEmpty() && ((String) place[0]).toLowerCase().contains(name.toLowerCase());
            boolean near = name == null && Math.abs((double) place[1] - lat) < 0.005 && Math.abs((double) place[2] - lng) < 0.005;
            if ((named || near) && found.size() < max) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, (String) place[0]);
                address.setLatitude((double) place[1]);
                address.setLongitude((double) place[2]);
                found.add(address);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max, double a, double b, double c, double d) {
        return find(name, 0, 0, max);
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        return find(null, lat, lng, max);
    }
}
