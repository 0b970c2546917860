/*
 * Lists saved addresses, each row showing a type heading and, when present, the address text in
 * sentence case. A click on a row passes its Address to the OnItemClickListener given at
 * construction, if there is one. The holder resets the heading, text, visibility and click handler
 * on every bind, so recycled rows carry nothing over from earlier rows.
 */
package com.teltavia.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.Address;
import com.teltavia.user.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Both constructors replace this initial list, so the adapter always works on the caller's own
     * list.
     */
    private List<Address> items = new ArrayList<>();
    /**
     * Fixed at construction; it is null when the single-argument constructor is used.
     */
    private final OnItemClickListener listener;
    Context context;


    public AddressListAdapter(List<Address> items) {
        this.items = items;
        this.listener = null;
    }

    public AddressListAdapter(List<Address> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.saved_address, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The listener is passed in on each bind because the static holder cannot read the
        // adapter's instance fields.
        viewHolder.bind(items.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewHeader, textViewAddress;

        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewHeader = (TextView)itemView.findViewById(R.id.text_view_header);
            textViewAddress =  (TextView)itemView.findViewById(R.id.text_view_address);
        }

        public void bind(final Address item, final OnItemClickListener listener) {
            textViewHeader.setText(getAddressType(item.getIntAddressType()) +"");
            // A null or empty address hides the text view. The else branch is needed because a
            // recycled row may still be visible from an earlier address.
            if (item.getStrAddress() != null && item.getStrAddress().length()>0) {
                textViewAddress.setText(BaseActivity.toSentenceCase(item.getStrAddress()) + "");
                textViewAddress.setVisibility(View.VISIBLE);
            } else {
                textViewAddress.setVisibility(View.GONE);
            }
            // A new listener on every bind captures this row's item, so a recycled row reports its
            // current address.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the single-argument constructor leaves no listener
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        /**
         * Maps the type code to a heading: 1 gives Home and 2 gives Office, while 3 and any other
         * value, for example 0 or 7, give Other.
         */
        private String getAddressType(int type) {
            String strType = "Other";
            switch (type) {
                case 1: strType = "Home";break;
                case 2: strType = "Office";break;
                case 3: strType = "Other";break;
            }
            return strType;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(Address item);
    }

}
