// Stand-in for MaterialBanner (a UI widget, not served by any registry): a view with a message and a button that calls its listener; hidden until show(), hidden again by dismiss().
package com.sergivonavi.materialbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a message above one button labelled "Close", which hands the banner to its listener. The
 * banner starts hidden unless the layout sets android:visibility, and show() and dismiss() only
 * toggle visibility.
 */
public class Banner extends LinearLayout implements BannerInterface {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private final TextView message;
    private final Button leftButton;
    private BannerInterface.OnClickListener leftButtonListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        message = new TextView(context);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftButton = new Button(context);
        leftButton.setText("Close");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftButtonListener != null) {
                    leftButtonListener.onClick(Banner.this);
                }
            }
        });
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(leftButton, buttonParams);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NAMESPACE, "visibility") == null) {
            setVisibility(GONE);
        }
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
    }

    public void setLeftButtonListener(BannerInterface.OnClickListener listener) {
        leftButtonListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }
}
