package com.teltavia.user.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The floating-label field of the bill payment screens. Unlike FloatLabelEditTextView, setText keeps
 * the text as given: these fields show biller ids (authenticators) that are then checked against
 * the biller's patterns, which sentence casing would break.
 */
public class FloatLabelEditTextView1 extends FloatLabelEditTextView {

    public FloatLabelEditTextView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLabelEditTextView1(Context context) {
        this(context, null);
    }

    @Override
    public void setText(String value) {
        if (value != null) {
            getText().replace(0, getText().length(), value);
        }
    }
}
