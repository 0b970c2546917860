/*
 * Lists documents in a RecyclerView, each row showing a name and a thumbnail. On every bind the
 * holder hands the item, the full list, its row view and the activity to the ImageClickEvent
 * callback. It then resets the thumbnail to a default image. When the uploaded list holds a
 * matching record, the thumbnail is replaced with a PDF icon or with an image that Picasso loads
 * from the stored file URI.
 */
package com.teltavia.user.docuements;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavia.user.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterUploadDocuments extends RecyclerView.Adapter<AdapterUploadDocuments.MyViewHolder> {
    private static final String TAG = "AdapterUploadDocuments";
    private LayoutInflater mInflater;
    private Activity context;
    private List<ListDoc> listDiscription;
    /**
     * Receives every bound row through getDocViewClicked.
     */
    ImageClickEvent imageClickEvent;
    /**
     * Records already uploaded, matched to rows by document id. May be null, in which case every
     * row keeps the default image.
     */
    List<ListDoc> uploadedList;

    public  AdapterUploadDocuments(Activity context , List<ListDoc> listDiscription,ImageClickEvent imageClickEvent,List<ListDoc> uploadedList){
        this.context=context;
        this.listDiscription=listDiscription;
        mInflater= LayoutInflater.from(context);
        this.imageClickEvent=imageClickEvent;
        this.uploadedList=uploadedList;
    }

    @NonNull
    @Override
    public AdapterUploadDocuments.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_upload_docs, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterUploadDocuments.MyViewHolder holder, int position) {
        holder.setData(listDiscription.get(position));
    }

    @Override
    public int getItemCount() {
        return listDiscription.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageView;
        View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.text_view);
            imageView = itemView.findViewById(R.id.image_view);
            this.view = itemView;
        }

        public void setData(ListDoc current) {

            textViewTitle.setText(current.getStrName());
            // Called on each bind rather than once per holder, so the callback sees the row view
            // together with its current item.
            imageClickEvent.getDocViewClicked(current, listDiscription, view,context);
            // Cancels any Picasso load still pending for this recycled ImageView before resetting
            // it. Without this, an image requested for an earlier row could arrive later and
            // replace this row's picture.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.upload_doc);
            try {
                if(uploadedList!=null){
                    // Scans the whole list without stopping, so when several records share this
                    // id, the last matching one with upload status 1 decides the image.
                    for(ListDoc list:uploadedList){
                        // Ids are compared ignoring case. A record with a null id throws here, and
                        // the catch below leaves the image as it was set so far.
                        if(list.getStrDocID().equalsIgnoreCase(current.getStrDocID())){
                            if(list.getIntFileUploadStatus()==1){
                                // Type 2 gets the PDF icon instead of a Picasso load; any other
                                // type is loaded as an image from getStrFileURI.
                                if(list.getIntDocType()==2){
                                    System.out.println("***************---*/// " +" upload type " +list.getIntDocType());
                                    System.out.println("***************---*/// loading upload");
                                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
                                }else {
                                    System.out.println("***************---*/// loading upload");
                                    // fit() scales the image to the ImageView's measured size and
                                    // waits for layout if needed. The placeholder shows until the
                                    // load finishes.
                                    Picasso.with(context).load(list.getStrFileURI()).placeholder(R.drawable.progress_image).fit().into(imageView);
                                }

                            }else {
                                System.out.println("***************---*/// not upload");

                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
