/*
 * Shows one card's description. It posts the description id from the fragment arguments to the
 * server and fills an image, title, subtitle and a list of detail strings from the reply.
 * onCreateView sets up the binding, close button and connection checker. onViewCreated then starts
 * the request, so both exist before the reply reaches getAsynchResult. When offline no request is
 * made and the view stays empty.
 */
package com.teltavia.user.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.adapter.AdapterCardDetailsRecycler;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.databinding.FragHdfcCardDescriptionBinding;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragHDFCCardDetails extends Fragment implements AsynchResult {

    FragHdfcCardDescriptionBinding binding;

    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;
    View view;
    /**
     * Declared but not assigned anywhere in this class.
     */
    private AsynchResult asynchResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_hdfc_card_description, container, false);
        view = binding.getRoot();
        ImageView imageViewClose = (ImageView) view.findViewById(R.id.image_view_close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the back stack, which removes this fragment when it was added as a
                // back-stack entry.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here rather than in onCreateView so that the binding and connectionDetector are
        // already set.
        getCardDetails();
    }

    private void getCardDetails() {
        isInternetPresent = connectionDetector.isConnectingToInternet();

        if (isInternetPresent) {
            try {
                String strCardDetailData = "";
                try {

                    JSONObject jsonObject = new JSONObject();
                    // A fragment without arguments throws here; the outer catch only prints it and
                    // no request is made.
                    jsonObject.accumulate("strdescriptionid", getArguments().getString("strdescriptionid"));
                    strCardDetailData = jsonObject.toString();

                } catch (JSONException mJsonException) {
                    mJsonException.printStackTrace();
                }

                ServiceCallByAsyncTask serviceCallByAsyncTask = new ServiceCallByAsyncTask(getContext(),
                        FragHDFCCardDetails.this, strCardDetailData, 2, "");

                // The reply arrives in the three-argument getAsynchResult.
                serviceCallByAsyncTask.execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCCreditCardDetail");

            } catch (Exception e) {

                System.out.println("Exception:" + e.toString());
            }

        }
    }

    @Override
    public void getAsynchResult(String jsonResult, int requestCode, String strMobileNo) {
        // Any missing key or invalid JSON lands in the catch, which shows a toast if the fragment
        // is still attached.
        try {
            List<String> details = new ArrayList<String>();
            JSONObject jsonObject = new JSONObject(jsonResult);
            JSONObject jsonObjectResult = jsonObject.getJSONObject("HDFCCreditCardDetailResult");
            Picasso.with(getContext()).load(jsonObjectResult.getString("strCreditcardImage")).placeholder(R.drawable.progress_image).into(binding.imageView);
            binding.textViewCardTitle.setText(jsonObjectResult.getString("strCreditCardName"));
            binding.textViewCardSub.setText(jsonObjectResult.getString("strDescription"));
            JSONArray jsonArrayDetails = jsonObjectResult.getJSONArray("Details");
            for (int i = 0; i < jsonArrayDetails.length(); i++) {

                // Each element is converted with toString, so a non-string element is added as its
                // JSON text.
                details.add(jsonArrayDetails.get(i).toString());
            }
            setAdapter(details);
        } catch (Exception ex) {
            System.out.println("Exception-" + ex);
            if (getContext() != null) {
                Toast.makeText(getContext(), "Unable to load card details. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getAsynchResult(String jsonResult) {

    }

    /**
     * A new adapter is built for each reply and handed to the layout through the myAdapter binding
     * variable.
     */
    private void setAdapter(List<String> details) {
        AdapterCardDetailsRecycler adapterCardDetailsRecycler = new AdapterCardDetailsRecycler(getActivity(), details);
        binding.setMyAdapter(adapterCardDetailsRecycler);
    }

}
