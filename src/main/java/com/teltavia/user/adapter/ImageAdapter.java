/*
 * Reuses the card layout of CustomServiceDiscriptionAdapter, but sets the image from a drawable id
 * instead of loading it from a URL, so there is no network load and no placeholder. Cards are
 * bound by position. The list is kept by reference, so the caller notifies the adapter after
 * changing it. Each bind sets a new click handler, so a recycled card reports its current
 * AdvertiseResource.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.AdvertiseResource;

import java.util.ArrayList;

/**
 * Horizontal cards of advertised services, each with its drawable and name. A card click reports
 * the AdvertiseResource to the OnItemClickListener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private ArrayList<AdvertiseResource> advertiseResources;
    private Activity context;
    private LayoutInflater mInflater;
    private final OnItemClickListener listener;

    public ImageAdapter(Activity activity, ArrayList<AdvertiseResource> advertiseResources, OnItemClickListener listener) {
        this.context = activity;
        this.advertiseResources = advertiseResources;
        this.listener = listener;
        // The inflater is created once from the activity and reused for every card.
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout as the service-description cards, so both lists look alike and the
        // two view ids below must exist in that layout.
        View view = mInflater.inflate(R.layout.row_service_discription, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(advertiseResources.get(position));
    }

    @Override
    public int getItemCount() {
        return advertiseResources.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewService;
        TextView textViewName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewService = itemView.findViewById(R.id.image_view_service);
            textViewName = itemView.findViewById(R.id.text_view_service_name);
        }

        public void setData(final AdvertiseResource current) {
            // getIntImageId must be a drawable resource id.
            imageViewService.setImageResource(current.getIntImageId());
            textViewName.setText(current.getStrName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must not be null. It receives the object captured at bind time.
                    listener.onItemClick(current);
                }
            });
        }
    }

    /**
     * Called once for each card click, with the item bound to that card.
     */
    public interface OnItemClickListener {
        void onItemClick(AdvertiseResource advertiseResource);
    }
}
