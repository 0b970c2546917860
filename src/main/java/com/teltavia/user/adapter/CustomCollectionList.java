/*
 * Feeds a ListView of services; each row shows a service name in the bundled normal font and a
 * checkbox that mirrors the service's flag. Rows are recycled through a ViewHolder kept in the
 * row's main tag, and the same child views are also stored under keyed tags. Every call sets the
 * name, checked state, position tag and divider again, so a reused row never shows an earlier
 * row's state.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.Service;
import com.teltavia.user.common.MeghDootManager;

import java.util.ArrayList;

public class CustomCollectionList extends ArrayAdapter<Service> {

    private final Activity cntx;
    private final ArrayList<Service> serviceList;
    private final ArrayList<Service> serviceList1;
    private Service serviceObj;
    private MeghDootManager meghDootManager;

    public CustomCollectionList(Activity context, ArrayList<Service> serviceList) {
        // Passing the list to ArrayAdapter makes its count follow the same list that getView
        // indexes.
        super(context, R.layout.collection_list_custom, serviceList);
        cntx = context;
        this.serviceList = serviceList;
        this.serviceList1 = serviceList;
        meghDootManager = new MeghDootManager(cntx);

    }

    static class ViewHolder {
        protected TextView textviewName, textviewMore;
        protected CheckBox checkbox;
        protected View viewLine;

    }

    @SuppressLint({"ViewTag", "InflateParams"})
    @Override
    public View getView(final int position, View view,ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            LayoutInflater inflater = cntx.getLayoutInflater();
            view = inflater.inflate(R.layout.collection_list_custom, null);

            viewHolder = new ViewHolder();
            viewHolder.textviewName = (TextView) view.findViewById(R.id.text_view_service);
            viewHolder.textviewMore = (TextView) view.findViewById(R.id.text_view_more);
            viewHolder.checkbox = (CheckBox) view.findViewById(R.id.checkBox);
            viewHolder.viewLine = view.findViewById(R.id.view_line);


            view.setTag(viewHolder);
            // Keyed tags let code that holds only the row view reach each child by its view id;
            // the ViewTag suppression covers these calls.
            view.setTag(R.id.text_view_service, viewHolder.textviewName);
            view.setTag(R.id.text_view_more, viewHolder.textviewMore);
            view.setTag(R.id.checkBox, viewHolder.checkbox);
            // The font is loaded from assets only when a row is first inflated, and recycled rows
            // keep the typeface already set.
            Typeface myTypeface = Typeface.createFromAsset(cntx.getAssets(), "fonts/normal_font.ttf");
            viewHolder.textviewName.setTypeface(myTypeface);
            viewHolder.textviewMore.setTypeface(myTypeface);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The position tag is refreshed on every call because a recycled checkbox may now belong
        // to a different position.
        viewHolder.checkbox.setTag(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.textviewName.setText(serviceList.get(position).getStrName());
        // The checked state comes from the service's flag on every bind, so a recycled row drops
        // the previous row's tick.
        holder.checkbox.setChecked(serviceList.get(position).isBooleanFlag());

        // The divider is hidden only on the first row: position 0 gets GONE, and 1 and above get
        // VISIBLE. Both branches are needed because rows are recycled.
        if(position==0)
        {
            viewHolder.viewLine.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
