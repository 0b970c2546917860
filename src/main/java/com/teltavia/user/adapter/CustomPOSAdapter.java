/*
 * A RecyclerView adapter for request history rows, each showing the request ID after "#", the
 * assigned date, the service name in sentence case and the status text. onBindViewHolder hands
 * each OrderList to ViewHolder.bind, along with the caller's OnClickListener. bind sends taps on
 * the service view and on the whole row to that listener with the item. The second branch of bind
 * also colours the status through getStatus and, for status 8 with a policy document path,
 * relabels the service view as a download button.
 */
package com.teltavia.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.OrderList;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.validation.Validation;

import java.util.ArrayList;
import java.util.List;

public class CustomPOSAdapter extends RecyclerView.Adapter<CustomPOSAdapter.ViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument; the caller's list is read
     * directly, not copied.
     */
    private List<OrderList> items = new ArrayList<>();
    /**
     * Handed to each ViewHolder for string and resource lookups.
     */
    private Context context;
    private final OnClickListener listener;

    /**
     * The listener gets both the tapped view and the item, so one handler can tell a service-view
     * tap from a row tap by the view's ID.
     */
    public interface OnClickListener {
        void onClick(View view, OrderList orderList);
    }

    public CustomPOSAdapter(List<OrderList> items, Context context, OnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_pos_history, parent ,false);
        // The adapter's context, not the parent's, is what the holder later uses for strings,
        // drawables and colours.
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so holders hold no reference to the adapter; the Context is passed in explicitly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView textViewServiceType;
        protected TextView textViewDateHeading;
        protected TextView textViewDate;

        protected TextView textViewService;
        protected TextView textViewNumberType;
        private LinearLayout linearLayoutMain;

        protected TextView textViewServiceProvider;
        protected TextView textViewNumber;
        protected TextView textViewAmount;

        protected TextView textViewStatusHeading;
        protected TextView textViewStatus;
        protected Context context;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            textViewServiceType = (TextView)view.findViewById(R.id.text_view_service_type);
            textViewNumberType = (TextView)view.findViewById(R.id.text_view_number_type);
            textViewServiceProvider = (TextView)view.findViewById(R.id.text_view_service_provider);
            textViewStatus = (TextView) view.findViewById(R.id.text_view_status);
            textViewService  = (TextView)view.findViewById(R.id.text_view_service);
            // Only these six views are looked up. textViewDateHeading, textViewDate,
            // textViewNumber, textViewAmount and textViewStatusHeading stay null and must be
            // assigned here before any use.
            linearLayoutMain  = (LinearLayout) view.findViewById(R.id.linear_layout_main);
        }

        public void bind(final OrderList item, final OnClickListener listener) {
            // The selected tab is fixed to the loan tab
            if ("dealsloan".equalsIgnoreCase("dealsloan")) {
                // The ID is shown after "#", e.g. 105 becomes "#105".
                textViewServiceType.setText("#" + item.getIntFingelRequestAssignedId());
                textViewNumberType.setText(item.getStrRequestAssignedDate());
                textViewServiceProvider.setText(BaseActivity.toSentenceCase(item.getStrServiceName()));
                textViewStatus.setText(item.getStrServiceStaus());
                // Both listeners are replaced on every bind, so a recycled holder reports the item
                // now bound, not an earlier one.
                textViewService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view, item);
                    }
                });
                linearLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view, item);
                    }
                });
            } else {
                textViewServiceType.setText("#" + item.getIntFingelRequestAssignedId());
                textViewNumberType.setText(item.getStrRequestAssignedDate());
                textViewServiceProvider.setText(BaseActivity.toSentenceCase(item.getStrServiceName()));
                textViewStatus.setText(item.getStrServiceStaus());
                // Only changes the colour; the status text itself comes from the item.
                getStatus(item.getIntRequestStatus(), textViewStatus);
                // Together these tests mean status 8 with a non-empty document path; only then is
                // the service view relabelled and given the download background.
                if (item.getIntRequestStatus() != 9) {
                    if (item.getIntRequestStatus() == 8) {
                        if (!Validation.isEmpty(item.getStrPolicyDocPath())) {
                            textViewService.setText(context.getString(R.string.download));
                            textViewService.setBackground(context.getResources().getDrawable(R.drawable.dowanload_button_state));
                        }
                    }
                }
                textViewService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view, item);
                    }
                });
                linearLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view, item);
                    }
                });
            }
        }

        /**
         * Maps a status code to a text colour; codes 4, 6, 7 and 9 share color_cancelled. Any
         * other code leaves the colour the view already had.
         */
        private void getStatus(int intStatus, TextView textView) {
            switch (intStatus) {
                case 1:
                    textView.setTextColor(context.getResources().getColor(R.color.golden));
                    break;
                case 2:
                    textView.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case 3:
                    textView.setTextColor(context.getResources().getColor(R.color.golden));
                    break;
                case 4:
                case 6:
                case 7:
                    textView.setTextColor(context.getResources().getColor(R.color.color_cancelled));
                    break;
                case 9:
                    textView.setTextColor(context.getResources().getColor(R.color.color_cancelled));
                    break;
                case 5:
                    textView.setTextColor(context.getResources().getColor(R.color.color_requested));
                    break;
                case 8:
                    textView.setTextColor(context.getResources().getColor(R.color.color_deliver));
                    break;
                case 11:
                    textView.setTextColor(context.getResources().getColor(R.color.golden));
                    break;
                case 12:
                    textView.setTextColor(context.getResources().getColor(R.color.golden));
                    break;
                default:
                    break;
            }
        }
    }
}
