/*
 * Inflates row_service_discription for each card and binds a ServiceDiscription to it by position.
 * Picasso loads the card's image, showing a placeholder until the download completes. The holder
 * is an inner class so that it can reach the adapter's context and listener. Each bind sets a new
 * click handler, so a recycled card reports the item it currently shows rather than the one it
 * showed before.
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
import com.teltavia.user.model.ServiceDiscription;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Horizontal cards of service descriptions from the server, each with its image and title. A card
 * click reports the ServiceDiscription to the OnItemClickListener. The list is held by reference,
 * so the caller notifies this adapter after filling it.
 */
public class CustomServiceDiscriptionAdapter extends RecyclerView.Adapter<CustomServiceDiscriptionAdapter.MyViewHolder> {

    private ArrayList<ServiceDiscription> serviceDiscriptions;
    private Activity context;
    private LayoutInflater mInflater;
    /**
     * Must not be null, because the click handler calls it without a check.
     */
    private final OnItemClickListener listener;

    public CustomServiceDiscriptionAdapter(Activity activity, ArrayList<ServiceDiscription> serviceDiscriptions, OnItemClickListener listener) {
        this.context = activity;
        this.serviceDiscriptions = serviceDiscriptions;
        this.listener = listener;
        // The inflater is created once from the activity and reused for every card.
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.row_service_discription, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(serviceDiscriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return serviceDiscriptions.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewService;
        TextView textViewName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewService = itemView.findViewById(R.id.image_view_service);
            textViewName = itemView.findViewById(R.id.text_view_service_name);
        }

        public void setData(final ServiceDiscription current) {
            textViewName.setText(current.getStrTitle());
            // When a recycled card is bound again, Picasso cancels any earlier request for the
            // same ImageView, so a slow old image cannot overwrite the new one.
            Picasso.with(context).load(current.getStrImageURL())
                    .placeholder(R.drawable.progress_image).into(imageViewService);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the item captured at bind time, not a position, so the caller
                    // receives the object itself.
                    listener.onItemClick(current);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceDiscription serviceDiscription);
    }
}
