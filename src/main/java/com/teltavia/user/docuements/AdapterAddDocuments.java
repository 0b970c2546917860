/*
 * Shows a list of required documents in a RecyclerView and opens an upload screen for the tapped
 * one. Each row is inflated from a row layout and filled by MyViewHolder.setData from the item at
 * its position. setData also gives the row a click listener that builds an Intent carrying the
 * document and a title. When the shared map holds an uploaded record for the document's id, that
 * record is attached too. The list and map are stored, not copied, so getItemCount and each bind
 * read their current contents.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AdapterAddDocuments extends RecyclerView.Adapter<AdapterAddDocuments.MyViewHolder> {
    private static final String TAG = "AdapterAddDocuments";
    private LayoutInflater mInflater;
    private Activity context;
    private List<Documents> listDiscription;
    /**
     * May be null. It maps document ids to uploaded records and is read only inside the click
     * listener.
     */
    private Map<String,Documents> stringDocumentsMap;

    public  AdapterAddDocuments(Activity context , List<Documents> listDiscription,Map<String,Documents> stringDocumentsMap){
        this.context=context;
        this.listDiscription=listDiscription;
        mInflater= LayoutInflater.from(context);
        this.stringDocumentsMap=stringDocumentsMap;
    }

    @NonNull
    @Override
    public AdapterAddDocuments.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_add_docs, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterAddDocuments.MyViewHolder holder, int position) {
        // setData assigns every view on each call, so a recycled holder keeps nothing from the row
        // it showed before.
        holder.setData(listDiscription.get(position));
    }

    @Override
    public int getItemCount() {
        return listDiscription.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDoc, textViewTitle,textViewSubTitle,textViewStatus,textViewDescription;
        ImageView imageView;
        View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDoc=itemView.findViewById(R.id.text_view_doc);
            textViewStatus=itemView.findViewById(R.id.text_view_status);
            textViewTitle = itemView.findViewById(R.id.text_view_title);
            textViewSubTitle= itemView.findViewById(R.id.text_view_sub_title);
            textViewDescription= itemView.findViewById(R.id.text_view_description);
            imageView = itemView.findViewById(R.id.image_view);
            this.view = itemView;
        }

        public void setData(Documents current) {

            // With no type name the label is hidden. The else branch must set VISIBLE again,
            // because this holder may have hidden the label for an earlier row.
            if(current.getStrDocTypeName()==null){
                textViewDoc.setVisibility(View.GONE);
            }else {
                textViewDoc.setText(current.getStrDocTypeName());
                textViewDoc.setVisibility(View.VISIBLE);
            }
            textViewTitle.setText(current.getStrName());
            textViewSubTitle.setText(current.getStrSubTitle());
            textViewDescription.setText(current.getStrDescription());
            // Both branches set the status text, the arrow and the cloud icon together, so a row
            // never mixes the uploaded and pending looks. The cloud icon goes on the title's start
            // side, with no other compound drawables.
            if(current.isBooleanUpload()){
                textViewStatus.setText("Uploaded");
                imageView.setImageResource(R.drawable.ic_chevron_right_black_24dp_doc_green);
                textViewTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_done_black_24dp,0,0,0);
            }else {
                textViewStatus.setText("Pending");
                imageView.setImageResource(R.drawable.ic_chevron_right_black_24dp_doc);
                textViewTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_queue_black_24dp,0,0,0);
            }

            // A new listener replaces the previous one on every bind and captures this row's
            // document, so a tap acts on the item currently shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context,UploadDoc.class);
                    intent.putExtra("listDocOBJ",current);
                    try {
                        // When the map has no entry for this id, get returns null and the print
                        // line throws. The catch then leaves the intent without a docUploaded
                        // extra, so the extra is attached only when a record is found.
                        if (stringDocumentsMap != null) {
                                System.out.println("*******--adapter "+stringDocumentsMap.get(current.getStrDocID()).getStrDocID());
                            intent.putExtra("docUploaded", (Serializable) stringDocumentsMap.get(current.getStrDocID()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The title prefix follows the same flag as the row's status; for example, an
                    // uploaded item named Salary slip gets "Update Salary slip".
                    if(current.isBooleanUpload()){
                        intent.putExtra("strTitle","Update "+current.getStrName());
                    }else {
                        intent.putExtra("strTitle","Upload "+current.getStrName());

                    }
                    // Started from the Activity passed to the constructor, so no new-task flag is
                    // needed.
                    context.startActivity(intent);
                }
            });
        }
    }
}
