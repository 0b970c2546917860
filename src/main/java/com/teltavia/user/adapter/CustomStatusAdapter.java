/*
 * Shows a list of ServiceStatus entries, one row each, with a title, a remark and a time. getView
 * inflates a row only when the list hands it no recycled view, and keeps the three TextViews in a
 * ViewHolder set as the view's tag. Recycled rows are rebound from that holder.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.ServiceStatus;

import java.util.List;

public class CustomStatusAdapter extends ArrayAdapter<ServiceStatus> {
    private final Activity cntx;
    List<ServiceStatus> serviceStatusList;

    static class ViewHolder {
        protected TextView textViewStatusTitle;
        protected TextView textViewStatusDiscription;
        protected TextView textViewTime;
    }

    /**
     * The same list goes to the ArrayAdapter superclass and to the field read by getView, so the
     * row count and the bound data come from one list.
     */
    public CustomStatusAdapter(Activity context, List<ServiceStatus> statusList) {
        super(context, R.layout.status_row, statusList);

        this.cntx = context;
        this.serviceStatusList = statusList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // When no recycled row is given, the row is inflated and its TextViews are looked up once
        // and stored in the tag; otherwise the existing holder is reused.
        if (view == null) {
            LayoutInflater inflater = cntx.getLayoutInflater();
            view = inflater.inflate(R.layout.status_row, null);
            viewHolder = new ViewHolder();
            viewHolder.textViewStatusTitle = (TextView) view.findViewById(R.id.text_view_status_title);
            viewHolder.textViewStatusDiscription = (TextView) view.findViewById(R.id.text_view_status_discription);
            viewHolder.textViewTime = (TextView) view.findViewById(R.id.text_view_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Title, remark and time are bound from the item at this position on every call, so a
        // recycled row never keeps text from its previous item.
        viewHolder.textViewStatusTitle.setText(serviceStatusList.get(position).getStrTitle());
        viewHolder.textViewStatusDiscription.setText(serviceStatusList.get(position).getStrRemark());
        viewHolder.textViewTime.setText(serviceStatusList.get(position).getStrTime());
        return view;
    }
}
