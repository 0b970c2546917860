/*
 * Shows one page of a document upload flow: the title and description of one document group, the
 * documents it requires, and buttons to upload them and move on. The host builds the page with
 * arguments holding that group, the IDs and records of documents the user already uploaded, its
 * page position and whether it is the last page. onCreateView reads these arguments before
 * initialize and setDocuments use them. Picking a document opens UploadDoc with the matching
 * records, and a result code of 200 from it unlocks the Next button. Next either finishes the host
 * activity or asks the ImageClickEvent to show the following page.
 */
package com.teltavia.user.docuements;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.R;
import com.teltavia.user.activity.FloatLabelEditTextView;
import com.teltavia.user.databinding.DocumentUploadFragmentBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class DocumentUploadFragment extends Fragment {

    private DocumentUploadViewModel mViewModel;
    DocumentUploadFragmentBinding binding;
    ImageClickEvent imageClickEvent;
    private DocumentSpecification documentSpecification;
    /**
     * IDs of documents the user has already uploaded, matched against each strDocID of this page's
     * group.
     */
    ArrayList<String> set;
    /**
     * The uploaded records themselves, searched by name so the existing upload can be passed to
     * UploadDoc.
     */
    ArrayList<Documents> uploadedDocumentList;
    /**
     * Becomes true once any document of this group is known to be uploaded, either from the
     * arguments or from a 200 result; it keeps Next visible after later failed or cancelled
     * uploads.
     */
    boolean booleanUploaded = false;

    public static DocumentUploadFragment newInstance() {
        return new DocumentUploadFragment();
    }

    public DocumentUploadFragment() {
    }

    /**
     * This constructor sets imageClickEvent, and the Next click on a page that is not last calls
     * it. It is not put into the arguments, so a page the system recreates with the no-argument
     * constructor takes the host activity instead.
     */
    @SuppressLint("ValidFragment")
    public DocumentUploadFragment(ImageClickEvent imageClickEvent) {
        this.imageClickEvent = imageClickEvent;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.document_upload_fragment, container, false);
        // Falls back to the host activity when the page was created without a callback, so Next
        // can still move the pager if the activity implements ImageClickEvent.
        if (imageClickEvent == null && getActivity() instanceof ImageClickEvent) {
            imageClickEvent = (ImageClickEvent) getActivity();
        }
        // All three arguments must be present before initialize and setDocuments run, since both
        // read documentSpecification and setDocuments also reads set.
        documentSpecification = (DocumentSpecification) getArguments().getSerializable("specifiedDocument");
        set = (ArrayList<String>) getArguments().getSerializable("uploadedDocuments");
        uploadedDocumentList = (ArrayList<Documents>) getArguments().getSerializable("uploadedDocumentList");

        initialize();
        setDocuments();

        return binding.getRoot();
    }

    /**
     * Builds the UploadDoc intent for the document named ss, comparing names ignoring case, so "Id
     * Proof" finds a record named "ID proof". If several records share a name, the last one's
     * extras win. A document flagged by setDocuments gets the title "Update <name>" and others get
     * "Upload <name>". Any exception in the lookups is swallowed, and the activity still starts
     * with whatever extras were already added.
     */
    private void startUploadActivity(String ss) {
        Intent intent = new Intent(getActivity(), UploadDoc.class);
        try {
            for (Documents documents : uploadedDocumentList) {
                if (ss.equalsIgnoreCase(documents.getStrName())) {
                    intent.putExtra("docUploaded", documents);
                }
            }
            for (Documents dd : documentSpecification.getDocList()) {
                if (ss.equalsIgnoreCase(dd.getStrName())) {
                    intent.putExtra("listDocOBJ", dd);
                    if (dd.isBooleanUpload()) {
                        intent.putExtra("strTitle", "Update " + dd.getStrName());
                    } else {
                        intent.putExtra("strTitle", "Upload " + dd.getStrName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 100 is not checked in onActivityResult, which reacts only to the result
        // code.
        startActivityForResult(intent, 100);
    }


    /**
     * Collects the group's document names and flags each document whose strDocID appears in set.
     * For example, documents A (ID a1) and B (ID b1) with set holding b1 give the names [A, B],
     * flag B as uploaded and show Next; picking B later opens UploadDoc titled "Update B".
     */
    private void setDocuments() {
        final ArrayList<String> arrayList = new ArrayList<>();
        for (Documents dd : documentSpecification.getDocList()) {
            if (set.contains(dd.getStrDocID())) {
                booleanUploaded = true;
                dd.setBooleanUpload(true);
                arrayList.add(dd.getStrName());
            } else {
                arrayList.add(dd.getStrName());
            }
        }
        // Next stays hidden until at least one document of this group has been uploaded.
        if (booleanUploaded) {
            binding.buttonNext.setVisibility(View.VISIBLE);
        } else {
            binding.buttonNext.setVisibility(View.GONE);
        }
        final FloatLabelEditTextView floatLabelEditTextView = binding.editTextDocument.findViewById(R.id.edit_text_document);
        // With several documents the text field acts as a drop-down: it cannot take focus or show
        // a cursor, so a tap reaches the click listener and opens the chooser instead of a
        // keyboard.
        if (arrayList.size() > 1) {
            binding.buttonUpload.setVisibility(View.GONE);
            EditText mainEditText = floatLabelEditTextView.findViewById(R.id.textview_main);
            mainEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
            mainEditText.setClickable(true);
            mainEditText.setFocusable(false);
            mainEditText.setCursorVisible(false);

            if (booleanUploaded) {
                mainEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
            } else {
                mainEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_arrow_down, 0);
            }

            floatLabelEditTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-choice dialog with nothing preselected (-1); choosing an item fills
                    // the field and opens UploadDoc straight away.
                    new MaterialDialog.Builder(getContext())
                            .title("Select Document")
                            .items(arrayList)
                            .buttonRippleColor(getResources().getColor(R.color.purple))
                            .typeface(ResourcesCompat.getFont(getContext(), R.font.lato_medium), ResourcesCompat.getFont(getContext(), R.font.montserrat_light))
                            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    try {
                                        floatLabelEditTextView.setText((text));
                                        floatLabelEditTextView.setHint("Document to upload");
                                        System.out.println("***********--- " + text.toString());
                                        startUploadActivity(text.toString());
                                    } catch (Exception e) {
                                    }
                                    return true; // allow selection
                                }
                            })
                            .positiveColor(Color.parseColor("#000000"))
                            .positiveText("Upload")
                            .show();
                }

            });
        } else if (arrayList.get(0) != null) {
            // A single document needs no chooser: its name is shown, and the Upload button opens
            // it directly.
            floatLabelEditTextView.setText((arrayList.get(0)));
            binding.buttonUpload.setVisibility(View.VISIBLE);
            binding.buttonUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUploadActivity(arrayList.get(0));
                }
            });

        }
    }

    /**
     * Labels and wires the Next button from the isLast and intPosition arguments. On the last page
     * it closes the host activity; on other pages it asks the callback for page intPosition + 1,
     * so page 0 moves to page 1.
     */
    private void initialize() {
        if (getArguments().getBoolean("isLast")) {
            binding.buttonNext.setText("FINISH");
        } else {
            binding.buttonNext.setText("NEXT");
        }
        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getArguments().getBoolean("isLast")) {
                    getActivity().finish();
                } else {
                    imageClickEvent.intPosition(getArguments().getInt("intPosition") + 1);
                }
            }
        });
        // Requires documentSpecification, which is why onCreateView assigns it before calling
        // initialize.
        binding.textViewDocumentTitle.setText(documentSpecification.getIntDocListName());
        binding.textViewDocumentSubTitle.setText(documentSpecification.getIntDocListDescription());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(DocumentUploadViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is a custom result code, not RESULT_OK, so only an UploadDoc result set to 200
        // counts as success and unlocks Next; its strDocName extra names the document in the
        // message.
        if (resultCode == 200) {
            binding.buttonNext.setVisibility(View.VISIBLE);
            booleanUploaded = true;
            Snackbar.make(binding.linearLayoutRoot, data.getStringExtra("strDocName") + " Successfully", Snackbar.LENGTH_SHORT).show();
        } else {
            // A failed or cancelled upload hides Next only if nothing in this group was uploaded
            // before.
            if (!booleanUploaded) {
                binding.buttonNext.setVisibility(View.GONE);
            }
        }
    }
}
