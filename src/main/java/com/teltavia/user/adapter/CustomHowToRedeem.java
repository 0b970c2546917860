/*
 * A RecyclerView adapter that lists redeem instructions, each with a description and a logo that
 * Picasso loads from a URL. onCreateViewHolder inflates a row and builds a MyViewHolder once.
 * onBindViewHolder passes the item at the position to setData, which fills the row and sets its
 * click handler. Tapping a row whose operator type is 0 opens NewMobileRecharge, filled with the
 * mobile number from SharedPrefrences and the item's operator ID and amount bounds. Other types
 * only log the type.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.teltavia.user.classes.HowToRedeemDescription;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.recharge.NewMobileRecharge;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomHowToRedeem extends RecyclerView.Adapter<CustomHowToRedeem.MyViewHolder> {
    private List<HowToRedeemDescription> listQuestions;
    private Activity context;
    private LayoutInflater mInflater;
    private static final String TAG = "CustomHowToRedeem";

    public CustomHowToRedeem(Activity activity, List<HowToRedeemDescription> listQuestions) {
        this.context = activity;
        this.listQuestions = listQuestions;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for correct layout parameters, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.row_redeem, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        HowToRedeemDescription current = listQuestions.get(i);
        myViewHolder.setData(current);
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so changes to it need a matching notify call before the
        // RecyclerView sees them.
        return listQuestions.size();
    }

    /**
     * Not static, so it can use the adapter's Activity for Picasso, SharedPrefrences and
     * startActivity.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDescription;
        ImageView imageViewLogo;
        View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDescription = itemView.findViewById(R.id.text_view_description);
            imageViewLogo = itemView.findViewById(R.id.image_view_logo);
            view = itemView;
        }

        public void setData(final HowToRedeemDescription current) {
            textViewDescription.setText(current.getStrDescription());
            // Picasso loads asynchronously; binding the same ImageView again cancels its pending
            // load, so a recycled row does not get a stale logo.
            Picasso.with(context).load(current.getStrURL()).into(imageViewLogo);
            // Replaced on every bind so the click reads the item now bound to this holder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "Operator Type-" + current.getIntOperatorType());
                    if (current.getIntOperatorType() == 0) {
                        Intent recharge = new Intent(context, NewMobileRecharge.class);
                        recharge.putExtra("strMobNo", new SharedPrefrences(context).getPrefUserMobileNo());
                        // The operator ID is sent as a String by appending "", e.g. 12 becomes
                        // "12", while the amount extras keep their getters' types.
                        recharge.putExtra("strOperator", current.getIntOperatorID() + "");
                        recharge.putExtra("dblMinAmt", current.getIntMinimumAmount());
                        recharge.putExtra("dblMaxAmt", current.getIntMaxAmount());
                        // Every recharge screen opened from this adapter gets 1 for this extra.
                        recharge.putExtra("intParentActivityType", 1);
                        context.startActivity(recharge);
                    }
                }
            });
        }
    }

}
