/*
 * Inflates the address-details layout and creates a connection detector when its view is built.
 * Both AsynchResult callbacks have empty bodies, so any result delivered to this fragment has no
 * effect.
 */
package com.teltavia.user.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.CallService.model.CardDetails;
import com.teltavia.user.R;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.interfaces.AsynchResult;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class FragAddress extends Fragment implements AsynchResult {

    private AsynchResult asynchResult;
    View view;

    ArrayList<CardDetails> cardDetails;
    RecyclerView recyclerView;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;

    private ShimmerFrameLayout mShimmerViewContainer;


    public FragAddress() {

    }

    /**
     * The callback is stored only when this constructor is used. A fragment the framework
     * recreates through the no-argument constructor has a null asynchResult.
     */
    public FragAddress(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containers, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_hdfc_address_details, containers, false);
        // The detector uses the application context from the SDK rather than the fragment's
        // context, so it does not depend on the fragment being attached.
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());


        return view;

    }

    /**
     * Both result callbacks do nothing, whatever the status code.
     */
    @Override
    public void getAsynchResult(String result, int statusCode, String msg) {

    }

    @Override
    public void getAsynchResult(String result) {

    }
}
