/*
 * Lists card offers in a RecyclerView, one row per CardDetails item showing its texts and image.
 * Every card shares the View.OnClickListener given to the constructor, and that listener receives
 * only the clicked view. When intActivityType is not 1, each row also shows an apply button. The
 * button packs the item's product id and order id into a JSON string and passes it to the
 * AsynchResult callback with the fixed arguments "3" and 100.
 */
package com.teltavia.user.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.CallService.model.CardDetails;
import com.teltavia.user.R;
import com.teltavia.user.interfaces.AsynchResult;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class CustomRecyclerCardDetailsAdapter extends RecyclerView.Adapter<CustomRecyclerCardDetailsAdapter.MyViewHolder> {

    private static final String TAG = "CustomHowToRedeem";
    /**
     * A value of 1 hides the apply button on every row; any other value shows it.
     */
    int intActivityType;
    private List<CardDetails> listEditText;
    private Activity context;
    private LayoutInflater mInflater;
    private AsynchResult asynchResult;
    private View.OnClickListener onClickListener;

    public CustomRecyclerCardDetailsAdapter(Activity context,
                                            List<CardDetails> listEditText, AsynchResult asynchResult, View.OnClickListener onClickListener,
                                            int intActivityType) {
        this.context = context;
        this.listEditText = listEditText;
        mInflater = LayoutInflater.from(context);
        this.asynchResult = asynchResult;
        this.onClickListener = onClickListener;
        this.intActivityType = intActivityType;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_hdfc_card_details_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.setData(listEditText.get(position));
    }

    @Override
    public int getItemCount() {
        return listEditText.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDescription;
        TextView textViewHeading;
        TextView textViewRemarkOne, textViewCode;
        TextView textViewRemarkTwo;
        TextView textViewProductCode;
        Button buttonApply;
        ImageView imageViewCard;
        MaterialCardView materialCardView;

        public MyViewHolder(View view) {
            super(view);

            textViewDescription = view.findViewById(R.id.test_view_description);
            textViewHeading = view.findViewById(R.id.test_view_heading);
            textViewRemarkOne = view.findViewById(R.id.test_view_remark_one);
            textViewRemarkTwo = view.findViewById(R.id.test_view_remark_two);
            buttonApply = view.findViewById(R.id.button_apply);
            imageViewCard = view.findViewById(R.id.image_view_card);
            materialCardView = view.findViewById(R.id.material_card);
            textViewCode = view.findViewById(R.id.text_view_code);
            textViewProductCode = view.findViewById(R.id.text_view_product_code);

            // The same listener object goes on every card, so it cannot tell which item was tapped
            // except through the view it is passed.
            materialCardView.setOnClickListener(onClickListener);

            // Visibility is set once when the holder is created, not on bind. This is enough
            // because intActivityType never changes after construction.
            if (intActivityType == 1) {
                buttonApply.setVisibility(View.GONE);
            } else {
                buttonApply.setVisibility(View.VISIBLE);
            }
        }

        public void setData(final CardDetails editTextProperties) {
            // An exception anywhere in this block skips the remaining steps for the row. Because
            // the image load comes last, a failure there still leaves the texts and the button
            // listener in place.
            try {
                textViewCode.setText(editTextProperties.getStrdescriptionid());
                textViewDescription.setText(editTextProperties.getStrDescription());
                textViewHeading.setText(editTextProperties.getStrCreditCardName());
                textViewRemarkOne.setText(editTextProperties.getStrRemark1());
                textViewRemarkTwo.setText(editTextProperties.getStrRemark2());
                textViewProductCode.setText(editTextProperties.getStrProductID());

                // The listener is replaced on each bind so a click always sends the item now
                // bound.
                buttonApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("strProductCode", editTextProperties.getStrProductID());
                            // The order id is sent under the key intReqHistoryId, as a string from
                            // its getter.
                            jsonObject.put("intReqHistoryId", editTextProperties.getStrOrderID());

                            asynchResult.getAsynchResult("3", 100, jsonObject.toString());
                        } catch (Exception ex) {
                            Log.e(TAG, ex.toString());
                        }
                    }
                });

                Picasso.with(context).load(editTextProperties
                        .getStrCreditcardImage())
                        .placeholder(R.drawable.progress_image)
                        .into(imageViewCard);
            } catch (Exception ex) { }
        }
    }
}
