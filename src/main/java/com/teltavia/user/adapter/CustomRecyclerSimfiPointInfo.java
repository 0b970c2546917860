/*
 * Shows a striped RecyclerView list of SimfiPointCalInfo entries, each with its description and
 * points value. onBindViewHolder passes the position along with the item so setData can colour
 * even and odd rows differently.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.SimfiPointCalInfo;

import java.util.List;

public class CustomRecyclerSimfiPointInfo extends RecyclerView.Adapter<CustomRecyclerSimfiPointInfo.MyViewHolder> {

    private static final String TAG = "CustomRecyclerSimfiPointInfo";

    private List<SimfiPointCalInfo> simfiPointCalInfos;
    private Activity context;
    private LayoutInflater mInflater;

    public CustomRecyclerSimfiPointInfo(Activity activity, List<SimfiPointCalInfo> simfiPointCalInfos) {
        this.context = activity;
        this.simfiPointCalInfos = simfiPointCalInfos;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_simfi_cal_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(simfiPointCalInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return simfiPointCalInfos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewPoints, textViewDescription;
        View view;

        public MyViewHolder(View view) {
            super(view);

            this.view = view;
            textViewDescription = view.findViewById(R.id.text_view_detail);
            textViewPoints = view.findViewById(R.id.text_view_points);
        }

        public void setData(SimfiPointCalInfo simfiPointCalInfo, int position) {
            // Alternate row background colours
            try {
                // Even positions (0, 2, 4 and so on) get the first colour and odd positions get
                // white. The colour is set on every bind, so a recycled row always takes the
                // colour of its new position.
                if (position % 2 == 0) {
                    view.setBackgroundColor(Color.parseColor("#FF96AE96"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception ex) {
            }

            // The texts have their own try block, so a failure while colouring the row does not
            // stop them from being filled in.
            try {
                textViewDescription.setText(simfiPointCalInfo.getStrdescriptions());
                // Joining with an empty string turns the value into text, so setText never treats
                // a number as a string-resource id. A value of 25 shows as 25.
                textViewPoints.setText(simfiPointCalInfo.getIntpoints() + "");
            } catch (Exception ex) {
            }
        }
    }
}
