/*
 * Fills a list with refer-and-earn info rows, each showing a title, description and points value
 * from ReferEarnInfoDescription. Rows are inflated from row_refer_earn_info and reused through a
 * ViewHolder kept in each view's tag.
 */
package com.teltavia.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.classes.ReferEarnInfoDescription;

import java.util.List;

public class CustomReferAndEarnInfo extends ArrayAdapter<ReferEarnInfoDescription> {
    private List<ReferEarnInfoDescription> listQuestions;
    private Activity context;

    public CustomReferAndEarnInfo(Activity context,
                                  List<ReferEarnInfoDescription> referInfo) {
        // The superclass gets the same list, so the number of rows comes from it.
        super(context, R.layout.row_reward_points,
                referInfo);
        this.context = context;
        this.listQuestions = referInfo;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Inflating with a null parent drops the layout params on the XML root. The
            // SuppressLint annotation silences the lint warning about this.
            convertView = inflater.inflate(R.layout.row_refer_earn_info, null);
            holder = new ViewHolder();
            holder.textViewTitle = convertView.findViewById(R.id.text_view_title);
            holder.textViewDescription = convertView.findViewById(R.id.text_view_description);
            holder.textViewPoints = convertView.findViewById(R.id.text_view_earn_points);
            convertView.setTag(holder);
        }
        // The holder is read from the tag on both paths. For a freshly inflated row it is the
        // holder just stored.
        holder = (ViewHolder) convertView.getTag();
        holder.textViewTitle.setText(listQuestions.get(position).getStrTitle());
        holder.textViewDescription.setText(listQuestions.get(position).getStrDescription());
        // The points value is shown with a leading plus sign, using the text form of whatever the
        // getter returns.
        holder.textViewPoints.setText("+" + listQuestions.get(position).getDblPoints());

        return convertView;
    }

    static class ViewHolder {
        TextView textViewTitle, textViewDescription, textViewPoints;
    }
}
