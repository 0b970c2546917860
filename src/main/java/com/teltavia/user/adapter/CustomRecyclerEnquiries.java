/*
 * Lists credit enquiries in a RecyclerView, one row per CreditEnquiry, with the institution as the
 * label and the enquiry date as the value.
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
import com.teltavia.user.classes.creditreport.CreditEnquiry;

import java.util.List;

public class CustomRecyclerEnquiries extends RecyclerView.Adapter<CustomRecyclerEnquiries.MyViewHolder> {
    private static final String TAG = "CustomHowToRedeem";
    private Activity context;
    private LayoutInflater mInflater;
    private List<CreditEnquiry> listEditText;

    public CustomRecyclerEnquiries(Activity activity, List<CreditEnquiry> creditEnquiries) {
        this.context = activity;
        this.mInflater = LayoutInflater.from(activity);
        listEditText = creditEnquiries;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_credit_score_enquiry, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(listEditText.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so changes to it appear only after the
        // adapter is notified.
        return listEditText.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView, textViewLabel;
        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view);
            textViewLabel = view.findViewById(R.id.text_view_label);
        }

        public void setData(CreditEnquiry editTextProperties) {

            // A null entry skips both setText calls, so a recycled row keeps the texts of the item
            // it showed before. A failing getter likewise leaves the remaining text unset.
            if(editTextProperties != null) {
                try {
                    textViewLabel.setText(editTextProperties.getInstitution());
                    textView.setText(editTextProperties.getDate());
                } catch (Exception ex) {
                }
            }
        }
    }
}
