/*
 * Lets the user attach a file for each required part of a document, uploads each file to Firebase
 * Storage, and then saves the whole document record to a REST endpoint through Retrofit. onCreate
 * builds the row adapter from intent extras, and getDocViewClicked wires each row so that a click
 * opens an image picker or a PDF chooser. The click also stores the row's ListDoc and ImageView in
 * fields, which onActivityResult reads to route the picked file to uploadFile or uploadPDFFile.
 * The upload callbacks set the item's status flag, type and download URL. The Proceed button runs
 * validation against those flags, then postDocument sends the record and returns the title to the
 * caller.
 */
package com.teltavia.user.docuements;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.CallService.Services;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.ActivityUploadDocBinding;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Receives row click callbacks from AdapterUploadDocuments through ImageClickEvent, because
 * setAdapter passes this activity as the listener.
 */
public class UploadDoc extends BaseActivity implements  ImageClickEvent {
  ActivityUploadDocBinding binding;
  /**
   * Read from the "listDocOBJ" extra in initializeView. Its id is used in both the storage path
   * and the REST path, and its part list is what validation checks.
   */
  Documents documents;
  /**
   * Row most recently clicked. onActivityResult writes the picked file into it, so a new click
   * replaces the target of any pending pick.
   */
  private ListDoc listDocUpload;
  FirebaseStorage storage;
  StorageReference storageReference;
  /**
   * Preview view of the most recently clicked row. uploadFile compresses the bitmap shown here, so
   * an image must be loaded into it before that upload starts.
   */
  private ImageView imageView;
  /**
   * Shared by initalizeDialogBox and dismissDialogbox. Each initialize call replaces the
   * reference, so dismiss closes only the newest dialog.
   */
  ProgressDialog progressDialog;
  /**
   * Used both as the PDF chooser request code and as the permission request code. onActivityResult
   * treats this code as a PDF pick without checking resultCode.
   */
  public final static int REQUEST_CODE_PDF_CHOOSER=100;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding has to exist before setAdapter and initializeView, since both write to it.
    binding= DataBindingUtil.setContentView(this,R.layout.activity_upload_doc);
    setAdapter();
    initializeView();
    // Storage is only touched by uploads, which start from onActivityResult after user
    // interaction, so setting it after the view setup is enough.
    storage = FirebaseStorage.getInstance();
    storageReference = storage.getReference();
    backButtonPressed();
  }

  /*
   * @used 	: Dialog Progress bar
   */
  public void initalizeDialogBox(Context ctx) {
    try {
      progressDialog=new ProgressDialog(ctx,R.style.transparent_alertDialog1);
      progressDialog.show();
      progressDialog.setCancelable(false);
      progressDialog.setContentView(R.layout.common_progressbar);
    }catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  /*
   * @used
   * 		Dismiss Progress Dialog
   */

  public void dismissDialogbox()
  {
    // The null check lets dismissal run safely on the error paths even when no dialog was ever
    // created.
    if(!(progressDialog==null))
    {
      progressDialog.dismiss();
    }
  }

  /**
   * Builds a new OkHttp/Retrofit client on every call. OkHttp consults the attached
   * TokenAuthenticator whenever the server answers with a 401 challenge.
   */
  private void postDocument(Documents documents) {
    try {
      HttpLoggingInterceptor logging;
      logging = new HttpLoggingInterceptor();
      // The request URL carries the auth token, so nothing is logged
      logging.setLevel(HttpLoggingInterceptor.Level.NONE);
      FirebaseAuth mAuth = FirebaseAuth.getInstance();

      TokenAuthenticator tokenAuthenticator = new TokenAuthenticator(mAuth,this,getApplicationContext());

      OkHttpClient httpclient =  new OkHttpClient.Builder().addInterceptor(logging)
        .authenticator(tokenAuthenticator).build();

      Retrofit retrofit=new Retrofit.Builder().baseUrl(BuildConfig.SAMPLE_DB_URL)
        .addConverterFactory(GsonConverterFactory.create()).client(httpclient).build();

      Services services= retrofit.create(Services.class);
      // This is a local dialog, separate from the field, so dismissDialogbox does not close it.
      // Only the callbacks below dismiss it.
      ProgressDialog progressDialog = new ProgressDialog(this,R.style.transparent_alertDialog1);
      progressDialog.show();
      progressDialog.setCancelable(false);
      progressDialog.setContentView(R.layout.common_progressbar);

      // The full URL is base + "UserLoanDocs/" + stored mobile number + "/" + document id +
      // ".json?auth=" + stored token, and the documents object is sent as the body. If the URL is
      // malformed, HttpUrl.parse returns null, and the resulting exception lands in the outer
      // catch.
      Call<Documents> callPutDoc = services.putLoanDoc(HttpUrl.parse(BuildConfig.SAMPLE_DB_URL+
        "UserLoanDocs/"+new SharedPrefrences(getApplicationContext()).getPrefUserMobileNo()+"/"+documents.getStrDocID()+".json?auth="
        +new SharedPrefrences(getApplicationContext()).getPrefToken()).toString(),documents);

      // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
      // thread, which is why they can touch views directly.
      callPutDoc.enqueue(new Callback<Documents>() {
        @Override
        public void onResponse(Call<Documents> call, Response<Documents> response) {
          try {
            progressDialog.dismiss();
            if (response.isSuccessful()) {
              Intent intent=new Intent();
              String strName=getIntent().getStringExtra("strTitle");
              intent.putExtra("strDocName", strName);
              // The caller gets result code 200 with "strDocName" set to this screen's "strTitle"
              // extra.
              setResult(200,intent);

              overridePendingTransition(R.anim.right_in,R.anim.left_out);
              finish();
              System.out.println("-------------** success ");
             } else {
               Snackbar.make(findViewById(R.id.linear_layout_root),
                 "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
             }

            }catch (Exception e)
           {
             e.printStackTrace();

             progressDialog.dismiss();
             Snackbar.make(findViewById(R.id.linear_layout_root),
               "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();

           }
          }


        @Override
        public void onFailure(Call<Documents> call, Throwable t) {
            t.printStackTrace();
          Snackbar.make(findViewById(R.id.linear_layout_root),
            "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
          progressDialog.dismiss();
         }
      });

    }catch (Exception e)
    {
      progressDialog.dismiss();
      Snackbar.make(findViewById(R.id.linear_layout_root),
        "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  private void backButtonPressed() {
    LinearLayout linearLayout=findViewById(R.id.linear_layout_back);
    // Finishes without calling setResult, so the caller receives the default cancelled result
    // rather than 200.
    linearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          finish();
          overridePendingTransition(R.anim.right_in,R.anim.left_out);
      }
    });
  }

  private void initializeView() {
    // The activity requires the "listDocOBJ" extra. Without it, documents is null and the next
    // line throws during onCreate.
    documents= (Documents) getIntent().getSerializableExtra("listDocOBJ");
    String strInstruction=documents.getStrInstruction();
    binding.textViewInstruction.setText(strInstruction);
    binding.textViewTitle.setText(getIntent().getStringExtra("strTitle"));
    binding.buttonProceed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // The record is posted only when every part already reports a finished upload.
          if (validation()) {
            postDocument(documents);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }



  /**
   * Uploads the bitmap currently shown in imageView, not the file on disk, as a JPEG at
   * uploadQuality (0 to 100). Setting status 0 first makes validation reject the part while the
   * upload is still in flight.
   */
  private void uploadFile(ListDoc listDoc,int uploadQuality) {
    try {
      initalizeDialogBox(this);
      System.out.println("Validation true");
      listDoc.setIntFileUploadStatus(0);


      // Storage location of this document file
      final StorageReference finalRef = storageReference.child("DOLIUserImages/"+
        new SharedPrefrences(getApplicationContext()).getPrefUserMobileNo()+"/"+documents.getStrDocID()+listDoc.getStrName());

      File file = new File(listDoc.getStrFileUploadPath());

      imageView.setDrawingCacheEnabled(true);
      imageView.buildDrawingCache();
      // The cast needs the view to hold a BitmapDrawable. Any other drawable throws
      // ClassCastException, which the catch below reports.
      Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, uploadQuality, baos);
      byte[] data = baos.toByteArray();

      UploadTask uploadTask = finalRef.putBytes(data);

      // Report the upload progress
      uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
        @Override
        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
          // Example: 512 of 2048 bytes transferred gives 25.0.
          double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot
            .getTotalByteCount();
          System.out.println("Upload is " + progress + "% done ");

        }
      });

      // Rethrowing the failure makes the completion listener see an unsuccessful task. On success,
      // the chain moves on to fetching the download URL.
      Task<Uri> urlTask = uploadTask.continueWithTask(new com.google.android.gms.tasks.Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
        @Override
        public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
          if (!task.isSuccessful()) {
            throw task.getException();
          }

          // Continue with the task to get the download URL
          return finalRef.getDownloadUrl();
        }
      }).addOnCompleteListener(new OnCompleteListener<Uri>() {
        @Override
        public void onComplete(@NonNull Task<Uri> task) {
          if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            // Status 1 is what validation requires. Type 1 marks an image part, and the download
            // URL is stored on the item for the later POST.
            listDoc.setIntFileUploadStatus(1);
            listDoc.setIntDocType(1);
            listDoc.setStrFileURI(downloadUri.toString());
            System.out.println("*********---111 " + listDoc.getStrName());
            System.out.println("*********************---   " + downloadUri.toString());
            dismissDialogbox();

          } else {
            dismissDialogbox();
            Snackbar.make(findViewById(R.id.linear_layout_root),
              "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
          }
        }
      });
    }catch (Exception e)
    {
      e.printStackTrace();
      dismissDialogbox();
      Snackbar.make(findViewById(R.id.linear_layout_root),
        "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
    }

  }

  /**
   * Only asks for the storage permission, using the PDF request code, and does nothing when the
   * permission is already granted.
   */
  private void getPDF() {
    // Ask for the storage permission at runtime if it is not granted yet
    if (ContextCompat.checkSelfPermission(getApplicationContext(),
      Manifest.permission.READ_EXTERNAL_STORAGE)
      != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
        REQUEST_CODE_PDF_CHOOSER);
    }
  }

  /**
   * Same flow as uploadFile, but it uploads the picked content Uri as-is with putFile, without
   * compression, and marks the part as type 2.
   */
  private void uploadPDFFile(ListDoc listDoc, Uri filePath) {
    try {
      initalizeDialogBox(this);
      System.out.println("Validation true");
      listDoc.setIntFileUploadStatus(0);


      // Storage location of this document file
      final StorageReference finalRef = storageReference.child("DOLIUserImages/"+
        new SharedPrefrences(getApplicationContext()).getPrefUserMobileNo()+"/"+documents.getStrDocID()+listDoc.getStrName());
     File file = new File(listDoc.getStrFileUploadPath());
     // The content Uri is uploaded directly, so no local file access is needed for the bytes.
     UploadTask uploadTask = finalRef.putFile(filePath);

      // Report the upload progress
      uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
        @Override
        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
          double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot
            .getTotalByteCount();
          System.out.println("Upload is " + progress + "% done ");

        }
      });

      Task<Uri> urlTask = uploadTask.continueWithTask(new com.google.android.gms.tasks.Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
        @Override
        public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
          if (!task.isSuccessful()) {
            throw task.getException();
          }

          // Continue with the task to get the download URL
          return finalRef.getDownloadUrl();
        }
      }).addOnCompleteListener(new OnCompleteListener<Uri>() {
        @Override
        public void onComplete(@NonNull Task<Uri> task) {
          if (task.isSuccessful()) {
            Uri downloadUri = task.getResult();
            listDoc.setIntFileUploadStatus(1);
            // Type 2 marks a PDF part, as opposed to the type 1 that uploadFile sets.
            listDoc.setIntDocType(2);
            listDoc.setStrFileURI(downloadUri.toString());
            System.out.println("*********---111 " + listDoc.getStrName());
            System.out.println("*********************---   " + downloadUri.toString());
            dismissDialogbox();

          } else {
            dismissDialogbox();
            Snackbar.make(findViewById(R.id.linear_layout_root),
              "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
          }
        }
      });
    }catch (Exception e)
    {
      e.printStackTrace();
      dismissDialogbox();
      Snackbar.make(findViewById(R.id.linear_layout_root),
        "Error in upload process, please check", Snackbar.LENGTH_SHORT).show();
    }

  }


  /**
   * Returns false at the first part whose status is not 1 and names that part in the message. An
   * empty list passes. Any exception, for example a null list, also returns false.
   */
  private boolean validation() {
    try {
      for (ListDoc listDocSelected:documents.getListDocs()) {
        if (listDocSelected.getIntFileUploadStatus()!=1){
          Snackbar.make(findViewById(R.id.linear_layout_root),
            "Please select "+documents.getStrName()+" "+listDocSelected.getStrName(), Snackbar.LENGTH_SHORT).show();
          return false;
        }
      }
    }catch (Exception e)
    {
      e.printStackTrace();
      Snackbar.make(findViewById(R.id.linear_layout_root),
        "Something went wrong please try again", Snackbar.LENGTH_SHORT).show();
      return false;

    }
     return true;
  }



  private void setAdapter() {
    List<ListDoc> listDocs = null;
    // "docUploaded" is optional and carries parts uploaded earlier. Without it, the adapter
    // receives null for that list.
    if(getIntent().getSerializableExtra("docUploaded")!=null) {
      System.out.println("****************** not null ");
      listDocs=((Documents) getIntent().getSerializableExtra("docUploaded")).getListDocs();
    }else {
      System.out.println("******************  null ");
      listDocs=null;
    }

    List<ListDoc> list= ((Documents)getIntent().getSerializableExtra("listDocOBJ")).getListDocs();
    // This activity is passed both as the context and as the ImageClickEvent listener.
    AdapterUploadDocuments adapterUploadDocuments=new AdapterUploadDocuments(this,
      list,this,listDocs);
    binding.setAdapter(adapterUploadDocuments);
  }

  @Override
  public void intPosition(int position) {

  }

  @Override
  public void getDocViewClicked(final ListDoc listDoc, List<ListDoc> listDocList, final View view, final Activity activity) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int intType=0;
        try {
          intType=listDoc.getIntAcceptFileType();
        }catch (Exception e)
        {
          e.printStackTrace();
          // If reading the accepted type throws, the row falls back to 1, which means image only.
          intType=1;
        }
        imageView=(ImageView)view.findViewById(R.id.image_view);
        listDocUpload=listDoc;
        // Type 2 accepts either an image or a PDF
        if (intType==2){
          ArrayList<String> typeList=new ArrayList<>();
          typeList.add("Image File");
          typeList.add("PDF File");

          // The chooser opens with index 1 ("PDF File") preselected. Returning true from
          // onSelection accepts the choice.
          new MaterialDialog.Builder(activity).title("Select Document Type").items(typeList)
            .buttonRippleColor(getResources().getColor(R.color.purple))
            .typeface(ResourcesCompat.getFont(activity, R.font.lato_medium), ResourcesCompat.getFont(activity, R.font.montserrat_light))
            .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
              @Override
              public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                try {
                  // The switch matches the displayed labels, so these cases must stay identical to
                  // the strings added to typeList.
                  switch (text.toString()){
                    case "Image File":
                      // The picker is limited to one image, offers the camera, and titles its
                      // toolbar with the document name plus the part name.
                      ImagePicker.create(activity)
                        .folderMode(true)
                        .toolbarFolderTitle("Select/Capture image")
                        .toolbarImageTitle(((Documents)getIntent().getSerializableExtra("listDocOBJ")).getStrName()
                          +" "+listDoc.getStrName())
                        .toolbarArrowColor(Color.BLACK)
                        .includeVideo(false)
                        .multi()
                        .limit(1)
                        .showCamera(true)
                        .imageDirectory("Camera")
                        .enableLog(false)
                        .start();
                      break;
                    case "PDF File":
                      Intent intentpdf = new Intent();
                      intentpdf .setType("application/pdf");
                      intentpdf .setAction(Intent.ACTION_GET_CONTENT);
                      Intent filechooser = Intent.createChooser(intentpdf, "Select pdf file");
                      // The chosen file comes back through onActivityResult under
                      // REQUEST_CODE_PDF_CHOOSER.
                      startActivityForResult(filechooser,REQUEST_CODE_PDF_CHOOSER);
                      break;
                  }
                }catch (Exception e)
                {
                  e.printStackTrace();
                }

                return true;
              }
            })
            .positiveColor(Color.parseColor("#000000"))
            .positiveText("OK").show();
        }else {
          // Every accepted type other than 2 goes straight to the image picker.
          ImagePicker.create(activity)
            .folderMode(true)
            .toolbarFolderTitle("Select/Capture image")
            .toolbarImageTitle(((Documents)getIntent().getSerializableExtra("listDocOBJ")).getStrName()
              +" "+listDoc.getStrName())
            .toolbarArrowColor(Color.BLACK)
            .includeVideo(false)
            .multi()
            .limit(1)
            .showCamera(true)
            .imageDirectory("Camera")
            .enableLog(false)
            .start();
        }
      }
    });
  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Full JPEG quality is the default for small images.
    int intQuality=100;
    // A one-element array lets the anonymous Picasso callback read the File, since captured locals
    // must be effectively final.
    final File[] file = {null};
    System.out.println("**********--cc  ");
    // The PDF branch is tested first and ignores resultCode. A cancelled chooser gives null data,
    // the exception is caught, and nothing is uploaded.
    if (requestCode == REQUEST_CODE_PDF_CHOOSER) {
      try {
       Uri uri = data.getData();
       String docPaths=uri.getPath();
         file[0] = new File(docPaths);

        // The Uri's path is recorded as the part's upload path, while the upload itself uses the
        // Uri.
        listDocUpload.setStrFileUploadPath(file[0].getAbsolutePath());
        // A PDF icon replaces the preview, since there is no bitmap to show.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture_as_pdf_black_24dp));
        uploadPDFFile(listDocUpload,uri);
      }catch (Exception e){
        e.printStackTrace();
      }

    }else if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
      Image image = ImagePicker.getFirstImageOrNull(data);
      // Both fields are set only by a row click, so a picker result that arrives without a click
      // is ignored.
      if(!(imageView==null) && !(listDocUpload==null)) {
        try {
          file[0] = new File(image.getPath());
          System.out.println("******************---- " + file[0].length());
          // Integer division truncates, so a 2.9 MB file counts as 2 and keeps quality 100.
          long fileSizeinMB = file[0].length() / 1024 / 1024;
          System.out.println("*************** file size in MB " + fileSizeinMB);
          // Lower the JPEG quality for images above 2 MB
          if (fileSizeinMB > 2) {
            // Example: a 7 MB file gives 7/2 = 3 and quality 100/3 = 33. A 3 MB file gives 1 and
            // keeps quality 100.
            long intUploadSize = fileSizeinMB / 2;
            System.out.println("*************** upload size " + intUploadSize);
            intQuality= Integer.parseInt(100 / intUploadSize + "");
          }
          System.out.println("*************** upload quality " + intQuality);
          final int finalIntQuality = intQuality;
          // The upload starts only in onSuccess, because uploadFile compresses the bitmap that
          // Picasso has just placed in imageView. On error, no upload happens and the part stays
          // unfinished.
          Picasso.with(this).load(file[0])
            .placeholder(R.drawable.progress_image)
            .into(imageView, new com.squareup.picasso.Callback() {
              @Override
              public void onSuccess() {
                System.out.println("**********--success ");
                listDocUpload.setStrFileUploadPath(file[0].getAbsolutePath());
                uploadFile(listDocUpload, finalIntQuality);

              }

              @Override
              public void onError() {
                System.out.println("**********fil--success ");
              }
            });
          System.out.println("**********--cc  " + file[0].getAbsolutePath());

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
