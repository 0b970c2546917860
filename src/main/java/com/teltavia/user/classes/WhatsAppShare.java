package com.teltavia.user.classes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * Shares a picture of the current screen on WhatsApp: the activity's window is drawn into a
 * bitmap, the bitmap is put in the device's image store, and its content Uri is sent to WhatsApp.
 */
public class WhatsAppShare {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private Context context;
    private Activity activity;

    public WhatsAppShare(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Draws the whole window of the activity, so the window must already be laid out.
     */
    public Bitmap takeScreenshot() {
        View rootView = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns the content Uri of the stored image, or null when the image store refused it.
     */
    public Uri saveBitmap(Bitmap bitmap) {
        String strUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "Screenshot_" + System.currentTimeMillis(), null);
        return strUri == null ? null : Uri.parse(strUri);
    }

    public void shareOnWhatsApp(Uri imageUri) {
        if (imageUri == null) {
            Toast.makeText(context, "Unable to share the screen", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(WHATSAPP_PACKAGE);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
