/*
 * Fills a statement list of orders through an ArrayAdapter, using the same row layout as the
 * request history list. getView builds a ViewHolder with ten TextViews when no recycled row is
 * given. It then sets the request ID, accepted date, upper-cased service name and a status label.
 * getStatus returns that label and styles the status view at the same time. setNormalFont and
 * setBoldFont load an OpenSans asset face and apply it to each view in the array passed in.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.OrderList;

import java.util.List;

public class CustomPOSStatement extends ArrayAdapter<OrderList> {

    private final Activity context;
    private final List<OrderList> miniStatementList;

    public CustomPOSStatement(Activity context, List<OrderList> miniStatementList) {
        super(context, R.layout.custom_pos_history, miniStatementList);
        this.context = context;
        this.miniStatementList = miniStatementList;
    }

    @SuppressLint({"ViewTag", "InflateParams"})
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so layout parameters on the row layout's root are not
            // applied.
            view = context.getLayoutInflater().inflate(R.layout.custom_pos_history, null);
            // configure view holder
            holder = new ViewHolder();
            holder.textViewServiceType = (TextView)view.findViewById(R.id.text_view_service_type);
            holder.textViewDateHeading = (TextView)view.findViewById(R.id.text_view_date_heading);
            holder.textViewNumberType = (TextView)view.findViewById(R.id.text_view_number_type);
            holder.textViewNumber = (TextView)view.findViewById(R.id.text_view_number);
            holder.textViewDate  = (TextView)view.findViewById(R.id.text_view_date);
            holder.textViewServiceProvider = (TextView)view.findViewById(R.id.text_view_service_provider);
            holder.textViewService = (TextView)view.findViewById(R.id.text_view_service);
            holder.textViewAmount = (TextView)view.findViewById(R.id.text_view_amount);
            holder.textViewStatusHeading = (TextView)view.findViewById(R.id.text_view_status_heading);
            holder.textViewStatus = (TextView)view.findViewById(R.id.text_view_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The ID is shown after "#", e.g. 105 becomes "#105".
        holder.textViewServiceType.setText("#" + miniStatementList.get(position).getIntFingelRequestAssignedId());
        holder.textViewNumberType.setText(miniStatementList.get(position).getStrRequestAcceptedDate());
        // The service name must not be null, or toUpperCase throws; it upper-cases with the
        // device's default locale.
        holder.textViewServiceProvider.setText(miniStatementList.get(position).getStrServiceName().toUpperCase());
        // getStatus runs first as the argument, styling the view, and its return value becomes the
        // text.
        holder.textViewStatus.setText(getStatus(miniStatementList.get(position).getIntRequestStatus(), holder.textViewStatus));

        return view;
    }

    private void setNormalFont(TextView[] textView) {
        // A new Typeface is created from assets on every call, and the font file must exist under
        // assets/fonts.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-Regular.ttf");
        for (TextView text : textView) {
            text.setTypeface(typeface);
        }
    }


    private void setBoldFont(TextView[] textArray) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-SemiBold.ttf");
        for (TextView text : textArray) {
            text.setTypeface(myTypeface);
        }
    }

    private String getStatus(int intStatus, TextView textView) {
        // Cleared first because only status 1 sets a background, so a recycled view from a
        // delivered row would otherwise keep it.
        textView.setBackground(null);
        switch (intStatus) {
            // Codes map to labels: 1 DELIVERED (white on its background), 2 REJECTED, 4 CANCELLED
            // and 5 FAILED in red, 3 IN PROGRESS in golden, and any other code, such as 0,
            // REQUESTED in red.
            case 1:
                String status = "DELIVERED";
                textView.setBackground(context.getResources().getDrawable(R.drawable.sucessfull_staus));
                textView.setTextColor(context.getResources().getColor(R.color.white));
                return status;
            case 5:
                // Cases 3, 4, 2 and the default reuse status declared under case 1, since the
                // switch body is one scope. Each case assigns it before use.
                String status1 = "FAILED";
                textView.setTextColor((context.getResources().getColor(R.color.red)));

                return status1;
            case 3:
                status = "IN PROGRESS";
                textView.setTextColor((context.getResources().getColor(R.color.golden)));
                return status;
            case 4:
                status = "CANCELLED";
                textView.setTextColor((context.getResources().getColor(R.color.red)));
                return status;
            case 2:
                status = "REJECTED";
                textView.setTextColor((context.getResources().getColor(R.color.red)));
                return status;
            default:
                status = "REQUESTED";
                textView.setTextColor((context.getResources().getColor(R.color.red)));
                return status;
        }
    }

    static class ViewHolder {
        protected TextView textViewServiceType;
        protected TextView textViewDateHeading;
        protected TextView textViewDate;

        protected TextView textViewService;
        protected TextView textViewNumberType;

        protected TextView textViewServiceProvider;
        protected TextView textViewNumber;
        protected TextView textViewAmount;

        protected TextView textViewStatusHeading;
        protected TextView textViewStatus;

    }
}
