/*
 * Callback for asynchronous string results, either with whichHttp and a bearer token or alone.
 */
package com.teltavia.user.interfaces;

public interface AsynchResult {
    void getAsynchResult(String result, int whichHttp, String bearerToken);
    void getAsynchResult(String response);
}
