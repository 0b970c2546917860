/*
 * OkHttp calls authenticate when a response asks for credentials. It starts a forced Firebase
 * ID-token refresh and saves the new token through SharedPrefrences, but it returns null at once,
 * so OkHttp gives up and hands the original response to the caller.
 */
package com.teltavia.user.CallService;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavia.user.common.SharedPrefrences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    FirebaseAuth mAuth;
    Activity activity;
    Context context;

    public TokenAuthenticator(FirebaseAuth mAuth,Activity activity,Context context){
        this.mAuth=mAuth;
        this.activity=activity;
        this.context=context;


    }
    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, @NonNull Response response) throws IOException {

        System.out.println("************* token authenticator called");
        // Refreshes the Firebase token in the background; the failed request is not retried
        if (mAuth.getCurrentUser() != null)
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(activity, new OnCompleteListener<GetTokenResult>() {
                    // The listener is registered with the activity, so it is removed when that
                    // activity stops, and a refresh that finishes afterwards is not saved.
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        // A failed refresh leaves the stored token unchanged.
                        if (!task.isSuccessful()) return;
                        String token=task.getResult().getToken();
                        new SharedPrefrences(context).setPrefToken(token);


                    }
                });


        return null;
    }
}
