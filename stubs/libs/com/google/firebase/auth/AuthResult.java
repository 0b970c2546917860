// Stand-in for Firebase Authentication (a sign-in service, not served by any registry): the result of a
// sign-in; the app reads only whether the task succeeded.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
