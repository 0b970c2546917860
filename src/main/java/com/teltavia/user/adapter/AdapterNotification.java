/*
 * Lists notifications supplied as JSON objects, showing each one's message text on a card. Tapping
 * a card opens AdvertiseActivity with a Notification built from that row. Each bind rebuilds the
 * holder's Notification from the row's JSON, and the click listener is set once per holder, so a
 * tap sends whatever the latest bind produced. A missing image URI leaves no Notification and
 * makes the tap do nothing, while a missing message only blanks the card text.
 */
package com.teltavia.user.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.AdvertiseActivity;
import com.teltavia.user.classes.Notification;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import org.json.JSONObject;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.MyViewHolder> {

    private static final String TAG = AdapterNotification.class.getSimpleName();
    /**
     * Rows are kept as raw JSON and parsed again on every bind instead of being converted up
     * front.
     */
    private List<JSONObject> listEditText;
    private LayoutInflater mInflater;
    private FragmentActivity context;

    public AdapterNotification(FragmentActivity context, List<JSONObject> listEditText) {

        this.context = context;
        this.listEditText = listEditText;
        mInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Holders are recycled, so each bind replaces the holder's previous Notification and text.
        holder.setData(listEditText.get(position));
    }

    @Override
    public int getItemCount() {
        return listEditText.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Notification notification;
        TextView textView;
        MaterialCardView materialCardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.text_view_description);
            materialCardView = (MaterialCardView) itemView.findViewById(R.id.material_card);

            // The listener reads the notification field when the card is clicked, not when the
            // listener is created, so it follows rebinding.
            materialCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Null until the first setData, and again after any bind whose parsing
                    // fails.
                    if (notification != null) {
                        Intent intent = new Intent(context, AdvertiseActivity.class);
                        // putExtra accepts the object only as a Serializable or Parcelable, so
                        // Notification must be one of these.
                        intent.putExtra("objNotification", notification);
                        context.startActivity(intent);

                    }
                }
            });
        }


        public void setData(JSONObject myInput) {

            try {
                // A fresh object on every bind, so a tap never carries fields left over from the
                // row this holder showed before.
                notification = new Notification();
                // getString throws when the key is missing, which jumps to the outer catch.
                notification.setStrImageURL(myInput.getString("strAdvertiseImageURI"));
                // The stored message comes from strDiscription, while the card text below shows
                // strMessage. An advert stored without it still opens with its image.
                notification.setStrMessage(myInput.optString("strDiscription", null));

                // Separate catch, so a missing strMessage clears the card text without
                // losing the fields already set.
                try {
                    textView.setText(myInput.getString("strMessage"));
                } catch (Exception ex) {
                    textView.setText("");
                    ex.printStackTrace();
                }
            } catch (Exception ex){
                // Also drops a partly filled object, so a failed bind can never open an advert
                // built from incomplete data.
                notification = null;
                ex.printStackTrace();
            }

        }
    }

}
