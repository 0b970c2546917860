/*
 * Shows a list of cards parsed from a JSON string cached in shared preferences, in a RecyclerView
 * with a shimmer placeholder in front until the list is set. onCreateView looks up the views,
 * falls back to the host activity as the AsynchResult, and calls initializeCardData. That method
 * turns the cached object's card array into CardDetails and passes them to setAdapter. Tapping a
 * row opens FragHDFCCardDetails with that row's description id and product code, using a
 * shared-element transition on API 21 and above. getAsynchResult handles a server reply tagged 2,
 * which is the tag that getCardList sends.
 */
package com.teltavia.user.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.model.CardDetails;
import com.teltavia.user.R;
import com.teltavia.user.activity.services.DetailsTransition;
import com.teltavia.user.adapter.CustomRecyclerCardDetailsAdapter;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.common.DetectHtml;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallGetByAsyncTask;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class FragCardDetails extends Fragment implements AsynchResult {


    View view;
    private final static String TAG="FragCardDetails";
    /**
     * This is the receiver for card actions and is handed to the adapter. It comes from the
     * constructor, or otherwise from the host activity in onCreateView.
     */
    private AsynchResult asynchResult;
    private ShimmerFrameLayout mShimmerViewContainer;

    SharedPrefrences sharedPrefrences;

    ArrayList<CardDetails> cardDetails;
    RecyclerView recyclerView;
    protected ConnectionDetector connectionDetector;
    private boolean isInternetPresent = false;


    /**
     * Holds the last cached object parsed, so its top-level history id stays reachable after
     * initializeCardData.
     */
    JSONObject jsonObjectOne;
    public FragCardDetails() {
        // Required empty public constructor
    }

    /**
     * Passing the callback here lets a caller use something other than the activity. onCreateView
     * fills it in only when it is still null.
     */
    @SuppressLint("ValidFragment")
    public FragCardDetails(AsynchResult asynchResult) {
        this.asynchResult = asynchResult;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.frag_hdfc_card_details, container, false);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        sharedPrefrences = new SharedPrefrences(FacebookSdk.getApplicationContext());
        recyclerView = view.findViewById(R.id.recycler_view_card);
        connectionDetector = new ConnectionDetector(FacebookSdk.getApplicationContext());
        // When the fragment was built with the no-argument constructor, the host activity becomes
        // the receiver if it implements AsynchResult; otherwise the field stays null.
        if (asynchResult == null && getActivity() instanceof AsynchResult) {
            asynchResult = (AsynchResult) getActivity();
        }

        // This must come after sharedPrefrences, recyclerView and the shimmer are assigned,
        // because initializeCardData and setAdapter use all three.
        initializeCardData();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The shimmer starts on every resume. Only setAdapter and the delayed runnable in
        // initialize stop it.
        mShimmerViewContainer.startShimmerAnimation();


    }

    private void getCardList() {
        // With no connection, no request is sent and nothing changes on screen.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {

                // The request is tagged 2, the same value getAsynchResult checks before parsing.
                // Errors while starting the task are only printed.
                new ServiceCallGetByAsyncTask(getContext(),
                        this,
                        2,
                        "").execute(BuildConfig.SERVER_URL + "Meghdoot_Service.svc/HDFCCreditCardList");
            } catch (Exception e) {
                System.out.println("Exception:" + e.toString());
            }
        }
    }

    /**
     * Schedules a 3000 ms delay that hides the shimmer and shows scroll_view. It also wires the
     * apply button to the callback, and wires the single details card to open FragHDFCCardDetails
     * with no arguments.
     */
    private void initialize() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                (view.findViewById(R.id.scroll_view)).setVisibility(View.VISIBLE);

            }
        }, 3000);

        Button button = view.findViewById(R.id.button_apply);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports result "3" with status 100 to the stored callback; the receiver decides
                // what these values mean.
                asynchResult.getAsynchResult("3", 100, "");
            }


        });

        MaterialCardView cardView = view.findViewById(R.id.card_view_details);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragHDFCCardDetails fragHDFCCardDetails = new FragHDFCCardDetails();
                // Transitions are set only on API 21 and above; older versions get a plain
                // replace.
                if (Build.VERSION.SDK_INT >= 21) {
                    DetailsTransition transition = new DetailsTransition();

                    fragHDFCCardDetails.setSharedElementEnterTransition(transition);
                    fragHDFCCardDetails.setEnterTransition(new Fade());
                    setExitTransition(new Fade());
                    fragHDFCCardDetails.setSharedElementReturnTransition(transition);
                }

                // Replaces the R.id.fragment container and adds the change to the back stack, so
                // Back returns here. imageView4 is shared under the name "sample".
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addSharedElement(view.findViewById(R.id.imageView4), "sample")
                        .replace(R.id.fragment, fragHDFCCardDetails)
                        .addToBackStack("description")
                        .commit();

            }
        });


    }

    public void initializeCardData() {

        try {
            String cardListVal = sharedPrefrences.getCardList();
            // A null or empty cache skips parsing entirely, so the shimmer stays and the list is
            // never shown.
            if (cardListVal != null && cardListVal.length() > 0) {

                jsonObjectOne = new JSONObject(cardListVal);
                JSONArray array = jsonObjectOne.getJSONArray("HDFCCreditCardList");
                // getInt throws if intReqHistoryId is missing. The catch below then logs it, and
                // no card is shown.
                System.out.println("******************   " + jsonObjectOne.getInt("intReqHistoryId"));
                cardDetails = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject objects = array.getJSONObject(i);
                    CardDetails cardDetail = new CardDetails();
                    // Every card gets the same order id, taken from the top-level intReqHistoryId;
                    // for example 57 gives "57" on each row.
                    cardDetail.setStrOrderID("" + jsonObjectOne.getInt("intReqHistoryId"));
                    cardDetail.setStrdescriptionid(objects.getString("strdescriptionid"));
                    cardDetail.setStrAnnualfee(objects.getString("strAnnualfee"));
                    cardDetail.setStrCreditCardName(objects.getString("strCreditCardName"));
                    cardDetail.setStrCreditcardImage(objects.getString("strCreditcardImage"));
                    cardDetail.setStrDescription(objects.getString("strDescription"));
                    cardDetail.setStrFirstYearfee(objects.getString("strFirstYearfee"));
                    cardDetail.setStrRemark1(objects.getString("strRemark1"));
                    cardDetail.setStrRemark2(objects.getString("strRemark2"));
                    cardDetail.setStrRemark3(objects.getString("strRemark3"));
                    cardDetail.setStrRemark4(objects.getString("strRemark4"));
                    cardDetail.setStrSaveMoreon(objects.getString("strSaveMoreon"));
                    // The product id comes from strProductCode. Only this cached path sets it,
                    // because the network path in getAsynchResult does not.
                    cardDetail.setStrProductID(objects.getString("strProductCode"));
                    cardDetails.add(cardDetail);

                }
                setAdapter(cardDetails);


            }
        } catch (Exception e) {
            // Any missing key or malformed JSON drops the whole list, not just the bad entry.
            Log.e(TAG, e.toString());

        }
    }


    /**
     * Stops and hides the shimmer, shows the recycler, and installs a new adapter and layout
     * manager, replacing any previous ones.
     */
    private void setAdapter(ArrayList<CardDetails> cardDetails) {

        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
        view.findViewById(R.id.recycler_view_card).setVisibility(View.VISIBLE);
        // getArguments() must be non-null here. The intActivityType key reads as 0 when absent,
        // following Bundle.getInt.
        CustomRecyclerCardDetailsAdapter adapter = new CustomRecyclerCardDetailsAdapter(getActivity(), cardDetails, asynchResult, geListener(),getArguments().getInt("intActivityType"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds the row tap listener that the adapter attaches. It reads its arguments from the
     * tapped row's views, not from the cardDetails list.
     */
    private View.OnClickListener geListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragHDFCCardDetails fragHDFCCardDetails = new FragHDFCCardDetails();

                Bundle args = new Bundle();
                // These text views must have been filled by the adapter; their contents become the
                // detail fragment's arguments unchanged.
                args.putString("strdescriptionid", ((TextView) v.findViewById(R.id.text_view_code)).getText().toString());
                args.putString("strProductCode", ((TextView) v.findViewById(R.id.text_view_product_code)).getText().toString());
                fragHDFCCardDetails.setArguments(args);

                if (Build.VERSION.SDK_INT >= 21) {
                    DetailsTransition transition = new DetailsTransition();
                    fragHDFCCardDetails.setSharedElementEnterTransition(transition);
                    fragHDFCCardDetails.setEnterTransition(new Fade());
                    setExitTransition(new Fade());
                    fragHDFCCardDetails.setSharedElementReturnTransition(transition);
                }

                // The shared element is looked up in this fragment's root view, not in the tapped
                // row.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addSharedElement(view.findViewById(R.id.imageView4), "sample")
                        .replace(R.id.fragment, fragHDFCCardDetails)
                        .addToBackStack("description")
                        .commit();
            }
        };

    }

    /**
     * The single-argument callback is ignored.
     */
    @Override
    public void getAsynchResult(String result) {

    }

    @Override
    public void getAsynchResult(String result, int statusCode, String msg) {
        System.out.println("***********************777 " + result);
        // Only replies tagged 2 are handled; any other status code is ignored.
        if (statusCode == 2) {
            try {
                // An empty reply does nothing. A null reply throws, and the catch below logs it.
                if (result.length() != 0) {
                    boolean isHTML = DetectHtml.isHtml(result);
                    // An HTML reply produces no cards and leaves the shimmer running.
                    if (isHTML) {
                        Jsoup.parse(result.toString());
                    } else {
                        cardDetails = new ArrayList<>();
                        // The reply must be a bare JSON array, unlike the cached format, which
                        // wraps the array in an object. Order id and product id stay unset on
                        // these cards.
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            CardDetails cardDetail = new CardDetails();
                            cardDetail.setStrdescriptionid(json.getString("strdescriptionid"));
                            cardDetail.setStrAnnualfee(json.getString("strAnnualfee"));
                            cardDetail.setStrCreditCardName(json.getString("strCreditCardName"));
                            cardDetail.setStrCreditcardImage(json.getString("strCreditcardImage"));
                            cardDetail.setStrDescription(json.getString("strDescription"));
                            cardDetail.setStrFirstYearfee(json.getString("strFirstYearfee"));
                            cardDetail.setStrRemark1(json.getString("strRemark1"));
                            cardDetail.setStrRemark2(json.getString("strRemark2"));
                            cardDetail.setStrRemark3(json.getString("strRemark3"));
                            cardDetail.setStrRemark4(json.getString("strRemark4"));
                            cardDetail.setStrSaveMoreon(json.getString("strSaveMoreon"));
                            cardDetails.add(cardDetail);

                        }
                        setAdapter(cardDetails);

                        Log.i("LoyaltyRewards", array.toString());
                    }



                }
            } catch (Exception e) {
                Log.e("LoyaltyRewards", e.toString());
            }
        }
    }
}
