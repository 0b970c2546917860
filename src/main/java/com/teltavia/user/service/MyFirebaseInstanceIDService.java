/*
 * Holds a log tag constant only, with no methods or behavior.
 */
package com.teltavia.user.service;

public class MyFirebaseInstanceIDService {

    private static final String TAG = "MyFirebaseInstanceIDService";

}
