/*
 * Creates one row per Address from row_get_lat_long and binds it by position. The holder is static
 * and receives the listener in bind, so it keeps no reference to the adapter. Each bind replaces
 * the row's click handler, so a recycled row reports the Address it now shows.
 */
package com.teltavia.user.adapter;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;

import java.util.List;

/**
 * Lists the places an address search found, each by its first address line. A row click reports
 * the Address to the OnItemClickListener. The list is held by reference, so the caller notifies
 * this adapter after changing it.
 */
public class GetLatLongAdapter extends RecyclerView.Adapter<GetLatLongAdapter.ViewHolder> {

    private List<Address> items;
    private final OnItemClickListener listener;

    public GetLatLongAdapter(List<Address> items, OnItemClickListener listener) {
        // The caller's list is kept as given, not copied.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_get_lat_long, viewGroup, false);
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

        private TextView textViewAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewAddress = (TextView) itemView.findViewById(R.id.text_view_address);
        }

        public void bind(final Address item, final OnItemClickListener listener) {
            // getAddressLine returns null when the Address has no line at that index. Such an
            // Address shows as an empty row that can still be clicked.
            textViewAddress.setText(item.getAddressLine(0));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must not be null; it is called without a check and receives the
                    // whole Address, including its coordinates.
                    listener.onItemClick(item);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Address item);
    }

}
