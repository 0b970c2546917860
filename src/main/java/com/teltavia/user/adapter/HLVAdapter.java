/*
 * Creates a tile from row_hlv_service for each Service and binds it by position. The static holder
 * receives the listener at bind time and sets a fresh click handler on every bind, so a recycled
 * tile reports the Service it currently shows. The list is kept by reference, so the caller
 * notifies the adapter after changing it.
 */
package com.teltavia.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.Service;

import java.util.ArrayList;

/**
 * Tiles of the services offered, one per Service, showing its name. A tile click reports the
 * Service to the OnItemClickListener.
 */
public class HLVAdapter extends RecyclerView.Adapter<HLVAdapter.ViewHolder> {

    private ArrayList<Service> items;
    private final OnItemClickListener listener;

    public HLVAdapter(ArrayList<Service> items, OnItemClickListener listener) {
        // The list is stored as given, not copied.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_hlv_service, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewServiceName;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewServiceName = (TextView) itemView.findViewById(R.id.text_view_service_name);
        }

        public void bind(final Service item, final OnItemClickListener listener) {
            // The name is shown exactly as stored, with no case change.
            textViewServiceName.setText(item.getStrName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must not be null, because it is called without a check.
                    listener.onItemClick(item);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Service item);
    }

}
