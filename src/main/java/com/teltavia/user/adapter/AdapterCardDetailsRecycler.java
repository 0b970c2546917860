/*
 * Shows a list of plain strings in a RecyclerView, one row_card_dis row per string, with each
 * holder's single TextView set to its string on bind. The adapter keeps a reference to the
 * caller's list rather than a copy, so later changes to that list appear only after the caller
 * notifies the adapter.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;

import java.util.List;

public class AdapterCardDetailsRecycler extends RecyclerView.Adapter<AdapterCardDetailsRecycler.MyViewHolder> {

    private static final String TAG = AdapterCardDetailsRecycler.class.getSimpleName();
    private List<String> listDiscription;
    private LayoutInflater mInflater;
    private Activity context;

    public AdapterCardDetailsRecycler(Activity context, List<String> listDiscription) {

        this.context = context;
        this.listDiscription = listDiscription;
        // The inflater is created once from the activity and reused for every row.
        mInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.row_card_dis, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(listDiscription.get(position));
    }

    @Override
    public int getItemCount() {
        return listDiscription.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDescription;

        public MyViewHolder(View itemView) {
            super(itemView);

            textViewDescription = (TextView) itemView.findViewById(R.id.text_view);

        }

        public void setData(String myInput) {

            textViewDescription.setText(myInput);


        }
    }

}
