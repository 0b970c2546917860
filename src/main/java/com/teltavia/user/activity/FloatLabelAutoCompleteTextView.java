/*
 * Inflates its own layout into this vertical LinearLayout and reads the floatLabelHint attribute
 * used by FloatLabelEditTextView. It then attaches a watcher that ties the label's visibility to
 * the field's content. The public methods forward to the inner AutoCompleteTextView, so callers
 * set suggestions, listeners and drawables without reaching into the child. All of them
 * dereference the views found after inflation, so they depend on the constructor having finished.
 */
package com.teltavia.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teltavia.user.R;

import java.util.ArrayList;

import static com.teltavia.user.common.BaseActivity.toSentenceCase;

/**
 * A FloatLabelEditTextView built on an AutoCompleteTextView: the hint floats above the field once
 * it holds text, and the field suggests entries from a list of strings.
 */
public class FloatLabelAutoCompleteTextView extends LinearLayout {
    private TextView mHintView;
    private AutoCompleteTextView mAutoCompleteTextView;

    @SuppressLint("RtlHardcoded")
    public FloatLabelAutoCompleteTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.LEFT);
        LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated views become children of this layout, which
        // is why the findViewById calls below can find them.
        layoutInflator.inflate(R.layout.custom_auto_complete_text, this, true);

        // The attribute is read from the FloatLabelEditTextView styleable, so layouts use one
        // attribute name for both widgets. The array is recycled right after the single read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatLabelEditTextView, 0, 0);
        String strHint = typedArray.getString(R.styleable.FloatLabelEditTextView_floatLabelHint);
        typedArray.recycle();

        mHintView = (TextView) findViewById(R.id.textview_float);
        mAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_main);

        // With no hint attribute, as when the one-argument constructor passes null attrs, neither
        // the label nor the field's hint is set.
        if (strHint != null) {
            mHintView.setText(toSentenceCase(strHint));
            mAutoCompleteTextView.setHint(toSentenceCase(strHint));
        }

        // The label shows only while the field holds text, where the hint itself is hidden.
        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE keeps the label's space in the layout, so the field does not jump when
                // the first character is typed or the last one is deleted.
                mHintView.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public FloatLabelAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mAutoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mAutoCompleteTextView.setOnEditorActionListener(listener);
    }

    public Editable getText() {
        // Returns the live Editable, so changing it changes the field directly and fires every
        // attached watcher, including the label watcher.
        return mAutoCompleteTextView.getText();
    }

    // Suggests the given entries, one per drop-down line.
    public void setAdapter(Context context, ArrayList<String> arrayList) {
        // Each call replaces the previous adapter. ArrayAdapter filters the given list against
        // what has been typed and shows the matches in the drop-down.
        mAutoCompleteTextView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, arrayList));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Positions passed to the listener refer to the adapter's current filtered list, not to
        // the list given to setAdapter.
        mAutoCompleteTextView.setOnItemClickListener(listener);
    }

    public void dismissDropDown() {
        mAutoCompleteTextView.dismissDropDown();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Watchers added here run alongside the label watcher from the constructor; they do not
        // replace it.
        mAutoCompleteTextView.addTextChangedListener(watcher);
    }
}
