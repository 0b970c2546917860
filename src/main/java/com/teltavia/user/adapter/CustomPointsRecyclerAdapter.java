/*
 * Fills a RecyclerView with one card per SimfiMainPointDetails group. Each card shows the group's
 * name, plus an icon, button colour and button label taken from the group's first sub-point.
 * Pressing the button starts Calculator, passing the group's and first sub-point's names, ids,
 * icon URL and label as extras, then finishes the current activity. Rows are inflated in
 * onCreateViewHolder and filled by MyViewHolder.setData on each bind.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.activity.Calculator;
import com.teltavia.user.classes.SimfiMainPointDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomPointsRecyclerAdapter
        extends RecyclerView.Adapter<CustomPointsRecyclerAdapter.MyViewHolder> {

    private static final String TAG = "CustomPointsRecyclerAdapter";
    private List<SimfiMainPointDetails> simfiSubPointDetails;
    private Activity context;
    private LayoutInflater mInflater;

    public CustomPointsRecyclerAdapter(Activity context,
                                       List<SimfiMainPointDetails> simfiSubPointDetails) {
        this.context = context;
        this.simfiSubPointDetails = simfiSubPointDetails;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML layout params and
        // leaves attaching the view to RecyclerView.
        View view = mInflater.inflate(R.layout.row_simfi_points, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(simfiSubPointDetails.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so changes to that list appear only after
        // the caller notifies this adapter.
        return simfiSubPointDetails.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        private Button button;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView2);
            imageView = itemView.findViewById(R.id.imageView2);
            button = itemView.findViewById(R.id.button2);
        }

        /**
         * Every value except the group name comes from element 0 of the sub-point list. Any
         * further sub-points are not shown.
         */
        public void setData(SimfiMainPointDetails data) {
            textView.setText(data.getStrName());
            // Exceptions thrown while building the image request are swallowed, so the button is
            // still filled in. The placeholder shows until the image arrives.
            try {
            Picasso.with(context).load(data.getSimfiSubPointDetails().get(0)
                    .getStrIconURL())
                    .placeholder(R.drawable.progress_image).into(imageView);
            } catch (Exception e) {}

            // parseColor accepts strings such as #RRGGBB or #AARRGGBB. An unrecognised string
            // throws IllegalArgumentException, and nothing in this method catches it.
            button.setBackgroundColor(Color.parseColor(data.getSimfiSubPointDetails()
                    .get(0).getStrBtnColor()));
            button.setText(data.getSimfiSubPointDetails()
                    .get(0).getStrButtonText());
            // A new listener is set on each bind, so it captures the item now bound rather than
            // one this holder showed earlier.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Calculator.class);
                    intent.putExtra("intScoreSubGroupName", data.getSimfiSubPointDetails()
                            .get(0).getStrName());
                    intent.putExtra("strImageURL", data.getSimfiSubPointDetails()
                                    .get(0).getStrIconURL());
                    intent.putExtra("strButtonText",data.getSimfiSubPointDetails()
                            .get(0).getStrButtonText());
                    intent.putExtra("intScoreGroupName", data.getStrName());
                    intent.putExtra("intScoreGroupId", data.getIntScoreGroupId());
                    intent.putExtra("intScoreSubGroupId", data.getSimfiSubPointDetails()
                            .get(0).getIntScoreSubGroupId());

                    context.startActivity(intent);
                    // Finishing after the start removes this screen from the back stack, so
                    // pressing back in Calculator does not return here.
                    context.finish();
                }
            });
        }
    }
}
