/*
 * Callback for asynchronous results delivered as objects, either with whichHttp and a bearer token
 * or alone.
 */
package com.teltavia.user.interfaces;

public interface AsyncResultForBillDesk {
    void getAsynchResultInObject(Object result, int whichHttp, String bearerToken);



    void getAsynchResultInObject(Object response);
}
