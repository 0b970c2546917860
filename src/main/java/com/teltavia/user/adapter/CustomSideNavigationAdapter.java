/*
 * Binds each map in a list to a side-navigation row that shows a label and an icon. getView reuses
 * recycled rows, keeping the row's TextView and ImageView in a ViewHolder stored as the view's
 * tag, so findViewById runs only when a row is first inflated. Each map must hold an "optionName"
 * entry, shown through toString, and an "optionImage" entry whose string form parses as an int
 * drawable resource id.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavia.user.R;

import java.util.List;
import java.util.Map;

public class CustomSideNavigationAdapter extends ArrayAdapter<Map<String, Object>> {
    private final Activity cntx;
    List<Map<String,Object>> serviceStatusList;

    /**
     * Caches one row's child views so a recycled row can be rebound without searching its
     * hierarchy again.
     */
    static class ViewHolder {
        protected TextView textViewOptionName;
        protected ImageView imageViewOptionImage;
    }

    public CustomSideNavigationAdapter(Activity context, List<Map<String,Object>> statusList) {
        super(context, R.layout.side_navigation_options_row, statusList);

        this.cntx = context;
        this.serviceStatusList = statusList;
        System.out.println("*******************  "+statusList.size());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null view means the list has no row to recycle, so one is inflated and its holder
        // attached as the tag; otherwise the tag set here earlier is read back.
        if (view == null) {
            LayoutInflater inflater = cntx.getLayoutInflater();
            view = inflater.inflate(R.layout.side_navigation_options_row, null);
            viewHolder = new ViewHolder();
            viewHolder.textViewOptionName = (TextView) view.findViewById(R.id.text_view_option);
            viewHolder.imageViewOptionImage = (ImageView) view.findViewById(R.id.image_view_option_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder = (ViewHolder) view.getTag();
        viewHolder.textViewOptionName.setText(serviceStatusList.get(position).get("optionName").toString());
        // The icon id goes through toString and Integer.parseInt, so a missing key throws
        // NullPointerException and non-numeric text throws NumberFormatException; for example an
        // Integer resource id stored in the map round-trips to the same int.
        viewHolder.imageViewOptionImage.setImageResource(Integer.parseInt(serviceStatusList.get(position).get("optionImage").toString()));
        return view;
    }

}
