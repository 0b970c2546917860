/*
 * Robolectric tests for two things: the third document slot on two loan forms, and the OkHttp
 * authenticator that renews an expired token. The slot check builds each form with service type 57
 * and clicks the row passed in as its third slot. It then feeds a generated PNG back through the
 * FileUploadResult callback and reads shared preferences to see which slot kept it. The token test
 * swaps FirebaseAuth's current user by reflection and runs the authenticator on the same 401
 * reply, first with no user and then after a custom-token sign-in. A finally block puts the
 * original user back so later tests see unchanged auth state.
 */
package com.teltavia.user.activity.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.teltavia.user.CallService.TokenAuthenticator;
import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;
import com.teltavia.user.common.SharedPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ThirdDocumentAndTokenTest {

    /**
     * Writes a 40 by 60 ARGB_8888 bitmap as PNG into the app cache, so the callback gets a real,
     * decodable image file; every call overwrites the same file name.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The third slot's row starts the photo choice; the camera's photo comes back through getFileResult(true, file, 0). */
    private static void cameraPhotoInThirdSlot(Class<? extends BaseActivity> form, int thirdSlot) throws Exception {
        BaseActivity activity = Robolectric.buildActivity(form, new Intent().putExtra("intServiceTypeId", 57)).setup().get();
        SharedPrefrences prefs = new SharedPrefrences(activity);
        // The slot must start empty, so the later length check proves that this click-and-result
        // pair wrote it.
        assertEquals("", prefs.getPREF_LOAN_DOC_THREE());
        activity.findViewById(thirdSlot).performClick();
        ((com.teltavia.user.interfaces.FileUploadResult) activity).getFileResult(true, photo(), 0);
        assertTrue(prefs.getPREF_LOAN_DOC_THREE().length() > 0);
        // After a camera result the stored type must be 2, and the first slot must stay empty,
        // which shows the photo went only to the third slot.
        assertEquals(2, prefs.getLoanDocThreeType());
        assertEquals("", prefs.getPREF_LOAN_DOC_ONE());
    }

    @Test
    public void cameraPhotoOfTheThirdDocumentIsKept() throws Exception {
        // The two forms put their third slot on different rows, so each call passes its own view
        // id.
        cameraPhotoInThirdSlot(CreditCard.class, R.id.text_view_salary);
        cameraPhotoInThirdSlot(HomeInsurance.class, R.id.text_view_pan);
    }

    @Test
    public void expiredTokenIsRenewedOnlyForASignedInUser() throws Exception {
        // currentUser is a private field of FirebaseAuth; setting it directly gives signed-out and
        // signed-in states without a network sign-in.
        Field current = FirebaseAuth.class.getDeclaredField("currentUser");
        current.setAccessible(true);
        FirebaseUser before = (FirebaseUser) current.get(FirebaseAuth.getInstance());
        try {
            // With no user, authenticate must return null and leave the stored token as it was.
            current.set(FirebaseAuth.getInstance(), null);
            SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
            prefs.setPrefToken("expired");
            HDFCLoan screen = Robolectric.buildActivity(HDFCLoan.class).setup().get();
            TokenAuthenticator authenticator = new TokenAuthenticator(FirebaseAuth.getInstance(), screen, RuntimeEnvironment.getApplication());
            // A 401 reply to a local URL is the only input the authenticator needs here; its route
            // argument is null.
            Response unauthorized = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/db/x.json").build())
                    .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();

            assertNull(authenticator.authenticate(null, unauthorized));
            // Forms.idle() lets queued work finish before the preference is read, so the check
            // sees any token the authenticator saved.
            Forms.idle();
            assertEquals("expired", prefs.getPrefToken());

            // After sign-in the call still returns null, so the request is not retried, but the
            // token it fetched replaces the stored one.
            FirebaseAuth.getInstance().signInWithCustomToken("ct-9810012060");
            assertNull(authenticator.authenticate(null, unauthorized));
            Forms.idle();
            assertEquals("ct-9810012060", prefs.getPrefToken());
        } finally {
            // Restoring the saved user keeps this test's auth state from reaching other tests in
            // the same process.
            current.set(FirebaseAuth.getInstance(), before);
        }
    }
}
