/*
 * Drives the document flow end to end against a stub server. Choosing a document kind on
 * DocumentUploadctivity's first pager page opens UploadDoc for a result. UploadDoc picks and
 * uploads a photo for each row, and AddDocuments later shows each kind's status. The user's mobile
 * is stored in preferences first, because the saved record is read back under that mobile. Helpers
 * find the list by walking the view tree, bind rows straight through the adapter, and write PNG
 * files to the cache as picker results.
 */
package com.teltavia.user.docuements;

import static com.teltavia.user.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teltavia.user.BuildConfig;
import com.teltavia.user.R;
import com.teltavia.user.common.SharedPrefrences;
import com.teltavia.user.databinding.DocumentUploadFragmentBinding;
import com.teltavia.user.stub.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

/** A loan's documents: the required ones page by page, each uploaded to storage and recorded for the user. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Depth-first search that returns the first RecyclerView under root, or null when there is
     * none.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DocumentUploadFragmentBinding firstPage(DocumentUploadctivity docs) {
        Fragment first = await(() -> {
            for (Fragment f : docs.getSupportFragmentManager().getFragments()) {
                // Only a fragment at position 0 whose view exists counts, so the wait repeats
                // until the pager has attached and inflated it.
                if (f instanceof DocumentUploadFragment && f.getView() != null && f.getArguments().getInt("intPosition") == 0) {
                    return f;
                }
            }
            return null;
        });
        // The binding is taken from the fragment's view, so it is found only if that view was
        // inflated through data binding.
        return DataBindingUtil.getBinding(first.getView());
    }

    private static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder straight from the adapter, so a row can be clicked
        // without a layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void documentsAreUploadedPageByPageAndListedAsUploaded() throws Exception {
        String mobile = "9810012050";
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setPrefUserMobileNo(mobile);
        DocumentUploadctivity docs = Robolectric.buildActivity(DocumentUploadctivity.class,
                new Intent().putExtra("intServiceTypeId", 18)).setup().get();
        ViewPager pager = docs.findViewById(R.id.pager);
        // Service type 18 has two document pages.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        DocumentUploadFragmentBinding page = firstPage(docs);
        assertEquals("KYC documents", page.textViewDocumentTitle.getText().toString());

        // two kinds of document on this page: the user picks which one to upload
        page.editTextDocument.performClick();
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The item is chosen by its label, not its position, before the positive button confirms
        // it.
        choice.setSelectedIndex(choice.getItems().indexOf("Identity proof"));
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult upload = shadowOf(docs).getNextStartedActivityForResult();
        assertEquals(UploadDoc.class.getName(), upload.intent.getComponent().getClassName());

        UploadDoc uploadDoc = Robolectric.buildActivity(UploadDoc.class, upload.intent).setup().get();
        RecyclerView rows = list(uploadDoc.findViewById(android.R.id.content));
        uploadDoc.findViewById(R.id.button_proceed).performClick();
        // Proceed before any photo is uploaded must leave UploadDoc open.
        assertTrue(!uploadDoc.isFinishing());
        java.util.List<View> shown = new java.util.ArrayList<>(); // the rows stay on screen while their photos load
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown.add(row(rows, i));
            // Each row starts at upload status 0; once its photo reaches storage the status
            // becomes 1.
            assertEquals(0, uploadDoc.documents.getListDocs().get(i).getIntFileUploadStatus());
            shown.get(i).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(uploadDoc).getNextStartedActivityForResult();
            // The picker is answered with a file Uri, as a gallery result would be.
            shadowOf(uploadDoc).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo("doc" + i + ".png")));
            // the user waits for the photo to reach storage before picking the next
            ListDoc picked = uploadDoc.documents.getListDocs().get(i);
            await(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); // Picasso hands its images on in timed batches
                return picked.getIntFileUploadStatus() == 1;
            });
        }
        uploadDoc.findViewById(R.id.button_proceed).performClick();
        await(() -> uploadDoc.isFinishing());
        // UploadDoc ends with result code 200, and that result is handed back to
        // DocumentUploadctivity below.
        assertEquals(200, shadowOf(uploadDoc).getResultCode());

        // Reads the saved record straight from the stub database under the user's mobile to check
        // that both rows were stored with status 1; the \\A delimiter reads the whole stream as
        // one token.
        JSONObject stored = new JSONObject(new Scanner(new URL(BuildConfig.SAMPLE_DB_URL + "UserLoanDocs/" + mobile + "/ID.json").openStream()).useDelimiter("\\A").next());
        assertEquals(1, stored.getJSONArray("listDocs").getJSONObject(0).getInt("intFileUploadStatus"));
        assertEquals(1, stored.getJSONArray("listDocs").getJSONObject(1).getInt("intFileUploadStatus"));

        shadowOf(docs).receiveResult(upload.intent, 200, shadowOf(uploadDoc).getResultIntent());
        TextView done = await(() -> docs.findViewById(R.id.snackbar_text));
        // The snackbar names the kind chosen in the dialog.
        assertEquals("Upload Identity proof Successfully", done.getText().toString());
        page.buttonNext.performClick();
        // Next on the first page moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());

        // after a rotation, Next on the first page still turns the page
        ActivityController<DocumentUploadctivity> rotated = Robolectric.buildActivity(DocumentUploadctivity.class,
                new Intent().putExtra("intServiceTypeId", 18)).setup();
        // Waiting for the first page before recreate means the rotation happens on a fully built
        // screen.
        firstPage(rotated.get());
        rotated.recreate();
        ViewPager turned = rotated.get().findViewById(R.id.pager);
        await(() -> turned.getAdapter() != null && turned.getAdapter().getCount() == 2);
        // The page is looked up again, since the old binding belongs to the activity that recreate
        // destroyed.
        firstPage(rotated.get()).buttonNext.performClick();
        assertEquals(1, turned.getCurrentItem());

        // the summary screen lists what is uploaded and what is still pending
        AddDocuments summary = Robolectric.buildActivity(AddDocuments.class, new Intent().putExtra("intServiceTypeId", 18)).setup().get();
        RecyclerView required = list(summary.findViewById(android.R.id.content));
        await(() -> required.getAdapter() != null && required.getAdapter().getItemCount() > 0);
        java.util.Map<String, String> status = new java.util.HashMap<>();
        // Each row's title is mapped to its status text, so the checks below go by document name,
        // not list order.
        for (int i = 0; i < required.getAdapter().getItemCount(); i++) {
            View doc = row(required, i);
            status.put(((TextView) doc.findViewById(R.id.text_view_title)).getText().toString(),
                    ((TextView) doc.findViewById(R.id.text_view_status)).getText().toString());
        }
        assertEquals("Uploaded", status.get("Identity proof"));
        assertEquals("Pending", status.get("Address proof"));
    }
}
