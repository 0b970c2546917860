/*
 * Builds the rows of a home-screen menu grid, where each row shows a title, a subtitle, an icon
 * and, for some items, an offer button. getView inflates a row only when none is recycled, caches
 * its child views in a ViewHolder kept as the row's tag, then fills them from the item at that
 * position. Tapping a row goes to the listener handed to the constructor. Tapping the offer button
 * calls serviceCallOffer, which checks connectivity and then starts a ServiceCallByAsyncTask with
 * a small JSON body. That task gets the caller's AsynchResult and the value 102.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.classes.HomeGridMenu;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.ConnectionDetector;
import com.teltavia.user.interfaces.AsynchResult;
import com.teltavia.user.webservices.ServiceCallByAsyncTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomHomePageAdapter extends ArrayAdapter<HomeGridMenu> {

    private Context mContext;
    /**
     * Read by position on every getView call and by the offer-button callback, so it must stay in
     * step with the list the ArrayAdapter superclass was given.
     */
    private final ArrayList<HomeGridMenu> serviceList;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on each offer tap by a fresh connectivity check, so it only reflects the state
     * at the most recent tap.
     */
    private boolean isInternetPresent = false;
    /**
     * Passed unchanged to every background offer request.
     */
    AsynchResult asynchResult;
    View.OnClickListener onClickListener;
    View.OnClickListener onButtonClickListener;
    protected ConnectionDetector connectionDetector;

    public CustomHomePageAdapter(Context context, ArrayList<HomeGridMenu> serviceList, View.OnClickListener onClickListener, AsynchResult asynchResult) {
        // The layout given here is used only by ArrayAdapter's own getView, which this class
        // overrides; rows are inflated from grid_view_menu_row instead.
        super(context, R.layout.grid_view_menu, serviceList);
        this.mContext = context;
        this.serviceList = serviceList;
        layoutInflater = LayoutInflater.from(mContext);
        this.onClickListener = onClickListener;
        this.asynchResult = asynchResult;
    }

    @SuppressLint({"ViewTag", "InflateParams"})
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holderView;
        // A null view means there is no recycled row, so the child lookups and tag setup below
        // happen once per row object, not once per bind.
        if (view == null) {
            // Inflated without a parent, so layout parameters on the row layout's root are not
            // applied.
            view = layoutInflater.inflate(R.layout.grid_view_menu_row, null);
            holderView = new ViewHolder();
            holderView.textViewName = (TextView) view.findViewById(R.id.text_view_title);
            holderView.textViewSubTitle = (TextView) view.findViewById(R.id.text_view_sub_title);
            holderView.imageViewIcon = (ImageView) view.findViewById(R.id.image_view_icon);
            holderView.button = (Button) view.findViewById(R.id.button);
            // The holder is the untagged tag that the recycle branch reads back. The keyed tags
            // below also expose each child to code that only has the row view, such as the row
            // click listener.
            view.setTag(holderView);
            view.setTag(R.id.text_view_title, holderView.textViewName);
            view.setTag(R.id.text_view_sub_title, holderView.textViewSubTitle);
            view.setTag(R.id.image_view_icon, holderView.imageViewIcon);
            // Set only when a row is created, and no position is attached to the row. The shared
            // listener must work out the item from the row view itself.
            view.setOnClickListener(onClickListener);
        } else {
            holderView = (ViewHolder)view.getTag();
        }
        holderView = (ViewHolder)view.getTag();
        // A new listener replaces the previous one on every bind, so on a recycled row the button
        // sends the sub type of the item now shown, not the first item that used the row.
        holderView.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceCallOffer(serviceList.get(position).getIntServiceSubType());
            }
        });
        // Only a flag of exactly 1 shows the button; any other value hides it with GONE so it
        // takes no space. Both branches are needed because a recycled row keeps the previous
        // item's visibility.
        if (serviceList.get(position).getIntIsServiceOffer() == 1) {
            holderView.button.setVisibility(View.VISIBLE);
            holderView.button.setText(serviceList.get(position).getStrShortServiceOffer());
        } else {
            holderView.button.setVisibility(View.GONE);
        }
        holderView.textViewName.setText(BaseActivity.toSentenceCase(serviceList.get(position).getStrTitle()));
        holderView.textViewSubTitle.setText(serviceList.get(position).getStrSubTitle());
        // getIntImageID must be a valid drawable resource ID, or getDrawable throws
        // Resources.NotFoundException.
        holderView.imageViewIcon.setImageDrawable(mContext.getResources().getDrawable(serviceList.get(position).getIntImageID()));
        return view;
    }

    static class ViewHolder {
        protected TextView textViewName;
        protected TextView textViewSubTitle;
        protected ImageView imageViewIcon;
        protected Button button;
    }

    /* GET OFFER FOR SIMFI PLAN */
    private void serviceCallOffer(final int serviceID) {
        // When the check reports no connection, the method returns without sending anything and
        // shows nothing to the user.
        connectionDetector = new ConnectionDetector(mContext);
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                JSONObject jsonObject = null;
                String jsonString = "";
                try {
                    jsonObject = new JSONObject();
                    // On a new object accumulate just sets the key, so a service ID of 7 gives the
                    // body {"intServiceId":7}.
                    jsonObject.accumulate("intServiceId", serviceID);
                    jsonString = jsonObject.toString();
                } catch (JSONException e) {
                    // If building the JSON fails, jsonString stays empty and the request below is
                    // still started with that empty body.
                    e.printStackTrace();
                }
                //  Call an asynchronous task to get the offer points using asynchronous class
                new ServiceCallByAsyncTask(mContext, asynchResult, jsonString, 102, "").execute(BuildConfig.SERVER_URL + "Example_Service.svc/GetOfferPointsForSimfiService");
            } catch (Exception e) {
                // Any exception while creating or starting the task is printed and swallowed, so
                // the caller's AsynchResult is then not called by this path.
                System.out.println("Exception:" + e.toString());
            }
        }
    }
}
