/*
 * Fills a list of loyalty point transactions, each row showing a remark, a transaction date and
 * the point change coloured by its sign. getView inflates a row through the Activity's inflater
 * only when no recycled view is given. It keeps the three TextViews in a ViewHolder tag and
 * rebinds them from the item at the position.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.LoyaltyRewards;

import java.util.List;

public class CustomLoyaltyRewardAdapter extends ArrayAdapter<LoyaltyRewards> {
    private final Activity context;
    /**
     * The same list passed to the superclass, read by position in getView.
     */
    private final List<LoyaltyRewards> listQuestions;

    public CustomLoyaltyRewardAdapter(Activity context, List<LoyaltyRewards> items) {
        super(context, R.layout.row_reward_points, items);
        this.context = context;
        this.listQuestions = items;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so layout parameters on the row layout's root are not
            // applied.
            view = context.getLayoutInflater().inflate(R.layout.row_reward_points, null);
            // configure view holder
            holder = new ViewHolder();
            holder.textViewTitle = (TextView) view.findViewById(R.id.text_view_title);
            holder.textViewDate = (TextView) view.findViewById(R.id.text_view_date);
            holder.textViewPoints = (TextView) view.findViewById(R.id.text_view_points);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        holder.textViewTitle.setText(listQuestions.get(position).getStrRemark());
        holder.textViewDate.setText(listQuestions.get(position).getStrTransactionDate());
        String points = "";
        // Only values strictly above zero get a leading "+" and green; zero and negatives get red
        // and no "+", and a negative already carries its own "-" when turned into text. For
        // example, an earning of 5 gives "+", then 5 as text, a space and the points string.
        if (listQuestions.get(position).getDblPointsEarn() > 0) {
            points = "+" + listQuestions.get(position).getDblPointsEarn() + " " + context.getString(R.string.points);
            // Both branches set a colour, so a recycled row never keeps the previous item's
            // colour.
            holder.textViewPoints.setTextColor(Color.GREEN);
        } else {
            points = listQuestions.get(position).getDblPointsEarn() + " " + context.getString(R.string.points);
            holder.textViewPoints.setTextColor(Color.RED);
        }
        holder.textViewPoints.setText(points);
        return view;
    }

    static class ViewHolder {
        TextView textViewTitle;
        TextView textViewDate;
        TextView textViewPoints;
    }
}
