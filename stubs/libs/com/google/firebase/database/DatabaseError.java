// Stand-in for Firebase Realtime Database (not served by any registry): the error handed to onCancelled.
// The local tree store has no access rules and no network, so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
