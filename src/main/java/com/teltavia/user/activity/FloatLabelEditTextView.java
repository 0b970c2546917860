/*
 * A vertical compound input view that inflates a layout with a floating label, an EditText and an
 * error line, then forwards most text and input settings to the inner EditText. Text changes drive
 * the label: the first non-empty text slides it in, emptying the field slides it out, and focus
 * changes tween its color. Data binding reads and writes the field through the static
 * editCustomText adapters, and the attrChanged adapter adds a watcher that reports each edit. The
 * filter setters replace the field's whole InputFilter array. The is... validators read the
 * current text and, when a check fails, show the error line, request focus and return true.
 */
package com.teltavia.user.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.teltavia.user.R;
import com.teltavia.user.validation.Validation;
import com.tooltip.Tooltip;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.teltavia.user.common.BaseActivity.toSentenceCase;

/**
 * Registers two-way binding for this view type; the static editCustomText adapters further down do
 * the actual reading and writing of the value.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = FloatLabelEditTextView.class, attribute = "editCustomTextAttrChanged"),
})
public class FloatLabelEditTextView extends LinearLayout {
    // Static and non-final, so setAnimationDuration changes it for every instance; it is read only
    // when an animator is first built, so animators that already exist keep their old duration.
    private static long ANIMATION_DURATION = 400L;
    private static int HINT_DEFAULT_COLOR = 0xFF006363;
    private static final int HINT_DEFAULT_COLOR_DISABLED = 0xFFCCCCCC;
    private static final String TAG = "FloatLabelTextView";
    // The four animators are created lazily by their getters and cached, so each start reuses the
    // same object and its listeners are attached only once.
    private AnimatorSet mEntranceAnimation = null;
    private AnimatorSet mExitAnimation = null;
    private ValueAnimator mAddColorAnimation = null;
    private ValueAnimator mRemoveColorAnimation = null;
    // Found by id after inflation; every setter below assumes the custom_edit_text layout supplies
    // these ids.
    private TextView mHintView;
    private EditText mEditText;
    private TextView textViewError;
    // Label color while the field has focus, taken from the styled attribute and defaulting to the
    // edit_box_hint_color resource.
    private int mHintColor;

    // Read once from attributes: the required flag appends "*" to the field's hint, and the info
    // flag decides whether the info icon is shown.
    boolean booleanEditTextIsRequired, booleanEditTextIsInfoRequired;

    // Both are loaded from the same font asset; the exit animation getter applies the first and
    // the entrance getter applies the second.
    Typeface latoRegular;
    Typeface latoRegularEntered;

    @SuppressLint("RtlHardcoded")
    public FloatLabelEditTextView(Context context, @Nullable AttributeSet attrs) {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // LinearLayout and the findViewById calls below can reach them.
        super(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.LEFT);
        LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflator.inflate(R.layout.custom_edit_text, this, true);

        // Values are read by index, so the indices must follow the attribute order declared in the
        // FloatLabelEditTextView styleable.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatLabelEditTextView, 0, 0);

        String EditTextHint = typedArray.getString(2);
        mHintColor = typedArray.getColor(1, getResources().getColor(R.color.edit_box_hint_color));
        String EditTextText = typedArray.getString(0);

        booleanEditTextIsRequired = typedArray.getBoolean(5, false);
        booleanEditTextIsInfoRequired = typedArray.getBoolean(3, false);
        // Kept as a final local so the click listener can still use it after the TypedArray is
        // recycled.
        final String info = typedArray.getString(4);

        // Recycling is allowed only once every value has been copied out; the TypedArray must not
        // be read after this call.
        typedArray.recycle();

        mHintView = (TextView) findViewById(R.id.textview_float);
        mEditText = (EditText) findViewById(R.id.textview_main);
        textViewError = (TextView) findViewById(R.id.textview_float_error);

        // Sets text class with word capitalization; a later setInputType call replaces all of
        // these flags.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_DATETIME_VARIATION_NORMAL | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mHintView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_DATETIME_VARIATION_NORMAL | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        latoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");
        latoRegularEntered = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf");

        // A String argument resolves to the setText(String) overload, which ignores null, so an
        // absent text attribute leaves the field empty. The text watcher is not attached yet, so
        // this initial text does not start the entrance animation.
        setText(EditTextText);
        getText();
        mEditText.setTypeface(latoRegular);
        mEditText.setTextColor(Color.parseColor("#484646"));
        // With the info flag set, the icon is shown and a tap opens a tooltip below it holding the
        // info attribute text; the tooltip is cancelable and closes when tapped.
        if (booleanEditTextIsInfoRequired) {
            ((ImageView) findViewById(R.id.image_view_info)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.image_view_info)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(((ImageView) findViewById(R.id.image_view_info)))
                            .setText(info)
                            .setTextColor(getResources().getColor(R.color.white))
                            .setBackgroundColor(getResources().getColor(R.color.black))
                            .setGravity(Gravity.BOTTOM)
                            .setCancelable(true)
                            .setDismissOnClick(true)
                            .setCornerRadius(5f)
                            .show();
                }
            });
        } else {
            ((ImageView) findViewById(R.id.image_view_info)).setVisibility(View.GONE);
        }

        // The label always gets the sentence-cased hint, and only the field's own hint gets the
        // "*" suffix. For example, with the required flag set and hint text H, the label reads
        // toSentenceCase(H) and the field reads toSentenceCase(H)+"*". A null hint leaves both
        // unchanged.
        if (EditTextHint != null && EditTextHint.length() > 0) {
            if (booleanEditTextIsRequired){
                mHintView.setText(toSentenceCase(EditTextHint));
                mEditText.setHint(toSentenceCase(EditTextHint)+"*");
            }else {
                mHintView.setText(toSentenceCase(EditTextHint));
                mEditText.setHint(toSentenceCase(EditTextHint));
            }

        } else if (EditTextHint != null) {

            // An empty hint string reaches this branch and is handled the same way, so a required
            // field with an empty hint shows a field hint of toSentenceCase("") followed by "*".
            if (booleanEditTextIsRequired){
                mHintView.setText(toSentenceCase(EditTextHint));
                mEditText.setHint(toSentenceCase(EditTextHint)+"*");
            }else {
                mHintView.setText(toSentenceCase(EditTextHint));
                mEditText.setHint(toSentenceCase(EditTextHint));
            }
        }

        // Gaining focus tweens the label from the resource hint color to mHintColor, and losing
        // focus tweens it back.
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getRemoveColorAnimation().start();
                } else {
                    getAddColorAnimation().start();
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Text is non-empty here: the entrance plays only while the label is INVISIBLE, so
                // typing further characters does not replay it. Any edit that leaves text also
                // hides the error line shown by setErrorText.
                if (arg0.length() > 0) {
                    if (mHintView.getVisibility() == View.INVISIBLE) {
                        getEntranceAnimation().start();
                    }
                    textViewError.setVisibility(View.INVISIBLE);
                } else {
                    // Runs every time the text becomes empty, for example after the last character
                    // is deleted; its end listener hides the label so the next typed character
                    // passes the INVISIBLE check above.
                    getExitAnimation().start();
                }
            }
        });
    }

    // For creation from code; a null AttributeSet makes obtainStyledAttributes return the
    // defaults, so there is no hint, no text and neither flag.
    public FloatLabelEditTextView(Context context) {
        this(context, null);
    }

    // Watchers are added to the inner field alongside the constructor's watcher, which stays in
    // place; the binding adapter below relies on this.
    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    // A view holds one touch listener, so this and setDrawableTouchListener overwrite each other
    // on the inner field; the container keeps its own listener.
    public void setOnTouchListener(OnTouchListener touchListener) {
        mEditText.setOnTouchListener(touchListener);
    }

    public void setDrawableTouchListener(OnTouchListener touchListener) {
        mEditText.setOnTouchListener(touchListener);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    // ObjectAnimator sets the label's "textColor" property through setTextColor(int) on each
    // frame. ArgbEvaluator blends each color channel separately, so the tween passes through real
    // intermediate colors. Both end colors are fixed when the animator is first built.
    protected ValueAnimator getAddColorAnimation() {
        if (mAddColorAnimation == null) {
            mAddColorAnimation = ObjectAnimator.ofInt(mHintView, "textColor", getResources().getColor(R.color.edit_box_hint_color), mHintColor);
            mAddColorAnimation.setEvaluator(new ArgbEvaluator());
            mAddColorAnimation.setDuration(ANIMATION_DURATION);
        }
        return mAddColorAnimation;
    }

    // The reverse of getAddColorAnimation: from mHintColor back to the edit_box_hint_color
    // resource, with the same duration taken when it is built.
    protected ValueAnimator getRemoveColorAnimation() {
        if (mRemoveColorAnimation == null) {
            mRemoveColorAnimation = ObjectAnimator.ofInt(mHintView, "textColor", mHintColor, getResources().getColor(R.color.edit_box_hint_color));
            mRemoveColorAnimation.setEvaluator(new ArgbEvaluator());
            mRemoveColorAnimation.setDuration(ANIMATION_DURATION);
        }
        return mRemoveColorAnimation;
    }

    // The label drops 30 px and fades from alpha 1 to 0 while staying laid out; once it ends, it
    // is made INVISIBLE so afterTextChanged knows to replay the entrance later.
    protected AnimatorSet getExitAnimation() {
        if (mExitAnimation == null) {
            mExitAnimation = new AnimatorSet();
            mExitAnimation.playTogether(
                    ObjectAnimator.ofFloat(mHintView, "translationY", 0, 30),
                    ObjectAnimator.ofFloat(mHintView, "alpha", 1, 0));
            mExitAnimation.setDuration(ANIMATION_DURATION);
            mExitAnimation.addListener(new Animator.AnimatorListener() {

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    mHintView.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationStart(Animator animation) {
                }
            });
        }

        // These two lines run on every call, not only when the animator is first built, so the
        // field's font and color reset each time the text becomes empty.
        mEditText.setTypeface(latoRegular);
        mEditText.setTextColor(Color.parseColor("#484646"));
        return mExitAnimation;
    }

    // The listener goes on both the inner field and the container, so a tap on either one reaches
    // it.
    public void setOnClickListener(OnClickListener l) {
        mEditText.setOnClickListener(l);
        super.setOnClickListener(l);
    }

    // The tag is stored on both views so code holding either the container or the inner EditText
    // gets the same value back.
    public void setTag(Object tag) {
        mEditText.setTag(tag);
        super.setTag(tag);
    }

    public void setTag(int key, Object tag) {
        mEditText.setTag(key, tag);
        super.setTag(key, tag);
    }

    // Mirror of the exit animation: the label slides up from 30 px below and fades in. Every call
    // also switches the typed text to latoRegularEntered and the edit_box_text_color color.
    protected AnimatorSet getEntranceAnimation() {
        if (mEntranceAnimation == null) {
            mEntranceAnimation = new AnimatorSet();
            mEntranceAnimation.playTogether(
                    ObjectAnimator.ofFloat(mHintView, "translationY", 30, 0),
                    ObjectAnimator.ofFloat(mHintView, "alpha", 0, 1));
            mEntranceAnimation.setDuration(ANIMATION_DURATION);
            mEntranceAnimation.addListener(new Animator.AnimatorListener() {
                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }

                // The label is made visible as soon as the fade-in starts, because the exit
                // animation left it INVISIBLE and its alpha change would not show otherwise.
                public void onAnimationStart(Animator animation) {
                    mHintView.setVisibility(View.VISIBLE);
                }
            });
        }

        mEditText.setTypeface(latoRegularEntered);
        mEditText.setTextColor(getResources().getColor(R.color.edit_box_text_color));
        return mEntranceAnimation;
    }

    public void setAnimationDuration(long duration) {
        ANIMATION_DURATION = duration;
    }

    // Unlike the constructor, this never adds "*", even when the required flag is set.
    public void setHint(String text) {
        mHintView.setText(toSentenceCase(text));
        mEditText.setHint(toSentenceCase(text));
    }

    public void setKeyListener(KeyListener input) {
        mEditText.setKeyListener(input);
    }

    // Calls toString on the argument, so text must be non-null; String arguments resolve to the
    // null-tolerant overload further down instead of this one.
    public void setText(CharSequence text) {
        mEditText.setText(toSentenceCase(text.toString()));
    }

    // Null is ignored, and the value is sentence-cased before it reaches the field.
    public void setEditCustomText(String value) {
        if (value != null) {
            mEditText.setText(toSentenceCase(value.toString()));
        }
    }

    public void setText(String value) {
        if (value != null) {
            mEditText.setText(toSentenceCase(value.toString()));
        }
    }

    // Data binding calls this to read the field back; it returns the text exactly as it is, with
    // no case change.
    @InverseBindingAdapter(attribute = "app:editCustomText")
    public static String getEditCustomText(FloatLabelEditTextView view) {
        System.out.println("*****************-----------");
        return view.mEditText.getText().toString();
    }

    public String getEditCustomText() {
        return mEditText.getText().toString();
    }

    // Writes the bound value without toSentenceCase, so bound text can differ in case from text
    // set through setText. The field's watchers fire as usual, so a non-empty value can start the
    // entrance animation.
    @BindingAdapter(value = "app:editCustomText")
    public static void setEditCustomText(FloatLabelEditTextView view, final String value) {
        System.out.println("*****************-----------***");
        if (view != null) {
            view.mEditText.setText(value);
        }
    }

    // Each call adds another watcher and none is removed; after every edit the watcher calls
    // onChange, and binding then reads the value back through getEditCustomText.
    @BindingAdapter(value = "app:editCustomTextAttrChanged")
    public static void editCustomTextAttrChanged(FloatLabelEditTextView view, final InverseBindingListener listener) {
        if (listener != null) {
            if (listener != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        listener.onChange();
                    }
                });
            }
        }
    }

    // Uses the EditText's own error display, not the textViewError line that setErrorText fills;
    // the String form is sentence-cased, while the Spanned form passes through unchanged.
    public void setError(String text) {
        mEditText.setError(toSentenceCase(text));
    }

    public void setError(Spanned text) {
        mEditText.setError(text);
    }

    // Replaces every input type flag set in the constructor, including word capitalization.
    public void setInputType(int pass) {
        mEditText.setInputType(pass);
    }

    // Only the inner field is enabled or disabled; the container and the info icon keep their
    // state.
    public void setEnabled(boolean on) {
        mEditText.setEnabled(on);
    }

    // Like the setTextSize and setTypeface methods below, this styles the floating label, not the
    // typed text; the color animators overwrite the color on the next focus change.
    public void setTextColor(ColorStateList color) {
        mHintView.setTextColor(color);
    }

    public void setTextColor(int color) {
        mHintView.setTextColor(color);
    }

    public Editable getText() {
        return mEditText.getText();
    }


    // Applies to the label view only; the field's text size comes from the inflated layout.
    public void setTextSize(float size) {
        mHintView.setTextSize(size);
    }

    public void setTextSize(int unit, float size) {
        mHintView.setTextSize(unit, size);
    }

    public void setTypeface(Typeface tf, int style) {
        mHintView.setTypeface(tf, style);
    }

    public void setTypeface(Typeface tf) {
        mHintView.setTypeface(tf);
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    public void setCursorVisible(boolean cursor) {
        mEditText.setCursorVisible(cursor);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener testWatcher) {
        mEditText.setOnEditorActionListener(testWatcher);
    }

    // Each filter setter replaces the whole InputFilter array, so mixing these setters does not
    // combine them; the last call wins.
    public void setFilters(int length) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    // The length limit runs first and the caps conversion runs on what it keeps.
    public void setFilterCAPS(int length) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length), new InputFilter.AllCaps()});
    }
    // Three filters run in order, each on the output of the one before: the length limit, then
    // uppercasing, then a filter that drops any character that is not an ASCII letter or digit.
    public void setFilterPAN(int length) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length), new InputFilter.AllCaps(), new InputFilter()
    {
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend)
        {
            // InputFilter contract: returning null accepts source[start,end) unchanged, and any
            // other return value replaces it. For example, pasting "ab-1" builds "ab1", sets the
            // flag to false and returns "ab1".
            StringBuilder builder = new StringBuilder(end - start);
            boolean allCharactersAllowed = true;

            for (int i = start; i < end; ++i)
            {
                char c = source.charAt(i);
                if (isCharAllowed(c))
                    builder.append(c);
                else
                    allCharactersAllowed = false;
            }

            if (allCharactersAllowed)
            {
                return null;
            }
            else
            {
                // Copy source spans to new SpannableString output
                if (source instanceof Spanned)
                {
                    // Carries the source's spans over to the shortened text so that Spanned input
                    // is returned as Spanned.
                    SpannableString output = new SpannableString(builder);
                    TextUtils.copySpansFrom(
                            (Spanned)source,
                            start,
                            builder.length(),
                            null,
                            output,
                            0);
                    return output;
                }
                else
                {
                    return builder;
                }
            }
        }

        private boolean isCharAllowed(char c)
        {
            // The pattern is matched against a one-character string, so it passes exactly when
            // that character is an ASCII letter or digit; it is compiled again for each character
            // checked.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");
            Matcher ms = ps.matcher(String.valueOf(c));
            return ms.matches();
        }
    }});}

    // A positive length caps the text at that many characters. A zero or negative length installs
    // no length cap and keeps only ASCII letters, digits, spaces and commas.
    public void setTextEditTextFilterDOL(int length,final String strPattern) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);

                    for (int i = start; i < end; ++i)
                    {
                        builder.append(source.charAt(i));
                    }

                    return null;
                }

                private boolean isCharAllowed(char c)
                {
                    Pattern ps = Pattern.compile(strPattern);
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            },new InputFilter.LengthFilter(length)});
        }
        else
        {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                // Same drop-and-rebuild filter as in setFilterPAN, with its character test below;
                // null means the inserted text is accepted as typed.
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    Pattern ps = Pattern.compile("^[a-zA-Z0-9 ,]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            }});
        }
    }

    // The two branches allow different sets. A positive length allows letters, digits, space,
    // comma, slash and hyphen, with a cap. Otherwise slash and hyphen are dropped and there is no
    // cap; for example, "a/b" stays "a/b" with length 10 and becomes "ab" with length 0.
    public void setTextEditTextFilterAlfaNumeric(int length) {
        if (length > 0) {
            // The character filter comes before LengthFilter, so the cap counts only characters
            // that survive filtering.
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    // A hyphen placed last in a character class is literal, so "-" is accepted
                    // here rather than read as a range.
                    Pattern ps = Pattern.compile("^[a-zA-Z0-9 ,/-]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            },new InputFilter.LengthFilter(length)});
        }
        else
        {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    Pattern ps = Pattern.compile("^[a-zA-Z0-9 ,]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            }});
        }
    }

    // A positive length allows only digits, spaces and dots, with a cap of that length. A zero or
    // negative length switches to letters, spaces and commas with no cap, so digits then disappear
    // from typed input.
    public void setTextEditTextFilterDesignation(int length) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    // One-character match: true for an ASCII digit, a space or a dot.
                    Pattern ps = Pattern.compile("^[0-9 .]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            },new InputFilter.LengthFilter(length)});
        }
        else
        {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    // One-character match: true for an ASCII letter, a space or a comma.
                    Pattern ps = Pattern.compile("^[a-zA-Z ,]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            }});
        }
    }

    // Both branches allow ASCII letters, spaces and commas, and only a positive length adds the
    // cap. For example, with length 5, typing "ab1cd" drops "1" to give "abcd", and LengthFilter
    // then sees 4 characters, so all of them are kept.
    public void setTextEditTextFilter(int length) {
        if (length > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    Pattern ps = Pattern.compile("^[a-zA-Z ,]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            },new InputFilter.LengthFilter(length)});
        }
        else
        {
            mEditText.setFilters(new InputFilter[]{new InputFilter()
            {
                public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend)
                {
                    StringBuilder builder = new StringBuilder(end - start);
                    boolean allCharactersAllowed = true;

                    for (int i = start; i < end; ++i)
                    {
                        char c = source.charAt(i);
                        if (isCharAllowed(c))
                            builder.append(c);
                        else
                            allCharactersAllowed = false;
                    }

                    if (allCharactersAllowed)
                    {
                        return null;
                    }
                    else
                    {
                        // Copy source spans to new SpannableString output
                        if (source instanceof Spanned)
                        {
                            SpannableString output = new SpannableString(builder);
                            TextUtils.copySpansFrom(
                                    (Spanned)source,
                                    start,
                                    builder.length(),
                                    null,
                                    output,
                                    0);
                            return output;
                        }
                        else
                        {
                            return builder;
                        }
                    }
                }

                private boolean isCharAllowed(char c)
                {
                    Pattern ps = Pattern.compile("^[a-zA-Z ,]+$");
                    Matcher ms = ps.matcher(String.valueOf(c));
                    return ms.matches();
                }
            }});
        }
    }

    // Applies to the label view, so label text set after this call is uppercased and cut to
    // length.
    public void setHintFilters(int length) {
        mHintView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length), new InputFilter.AllCaps()});
    }

    // Shows the error line with the message exactly as given and moves focus to the field; the
    // field's own text watcher hides the line again after the next edit that leaves the text
    // non-empty.
    public void setErrorText(String txt)
    {
        textViewError.setVisibility(VISIBLE);
        textViewError.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        textViewError.setText(txt);
        mEditText.requestFocus();
    }

    // Like the other is... validators, this returns true when the check fails, after showing the
    // error, and false when it passes; a null message selects the built-in default text.
    public boolean isErrorInPan(String message) {
        String validPAN = getEditCustomText();
        // matches() requires the whole text to fit: five uppercase A–Z letters, four digits and
        // one uppercase letter. "ABCDE1234F" passes; "abcde1234f" fails, because the pattern has
        // no lowercase letters.
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";

        String msg = "";
        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(validPAN);
        if (mat.matches()) {
            return false;
        } else {
            if (message == null) {
                msg = "Please enter a valid PAN card number";
            } else {
                msg = message;
            }
        }
        setErrorText(msg);
        this.requestFocus();
        return true;
    }

    // Trims the text and splits on single spaces; fewer than three pieces counts as an error. "Ann
    // Lee" gives 2 pieces and fails, while "Ann Mary Lee" gives 3 and passes. A double space
    // yields an empty piece, so "Ann  Lee" gives 3 and passes.
    public boolean isEnteredFullName(String message) {
        String msg = "";
        String name = getEditCustomText().toString().trim();
        String splitName[] = name.split(" ");
        Boolean mChecker;
        mChecker = splitName.length < 3;
        if (mChecker) {
            if (message == null) {
                msg = "Please enter full name";
            } else {
                msg = message;
            }
            setErrorText(msg);
            this.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    public boolean isTenDigitPAN(String message) {
        String msg = "";
        Boolean mChecker;
        // Only the trimmed length is checked; the characters themselves are not.
        mChecker = getEditCustomText().trim().length() != 10;
        if (mChecker) {
            if (message == null) {
                msg = "Please enter a valid PAN card number";
            } else {
                msg = message;
            }
            setErrorText(msg);
            this.requestFocus();
            return true;
        } else {
            return false;
        }
    }


    public boolean isSixDigitPinCode(String message) {
        String msg = "";
        Boolean mChecker;
        // The untrimmed length must be exactly 6, so surrounding spaces count toward it, and the
        // characters are not checked.
        String mPin = getEditCustomText().toString();
        mChecker = mPin.length() != 6;
        if (mChecker) {
            if (message == null) {
                msg = "Please enter a valid pin code";
            } else {
                msg = message;
            }
            setErrorText(msg);
            this.requestFocus();
            return true;
        } else {
            return false;
        }
    }


    public boolean isErrorInEmail(String message) {
        String msg = "";
        Boolean mChecker;
        // The pass or fail decision comes entirely from Validation.checkEmail on the raw field
        // text.
        mChecker = !Validation.checkEmail(getEditCustomText().toString());
        if (mChecker) {
            if (message == null) {
                msg = "Please enter valid mail id";
            } else {
                msg = message;
            }
            setErrorText(msg);
            this.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    public boolean isAadharLength(String message) {
        String msg = "";
        // getEditCustomText returns the toString of the field's text. An error is raised only when
        // the length differs from 12, and only the length is checked.
        if (getEditCustomText()!=null){
            if (getEditCustomText().length()!=12){
                if (message == null) {
                    msg = "Please enter required filed";
                } else {
                    msg = message;
                }
                setErrorText(msg);
                this.requestFocus();
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    public boolean isEmpty(String message) {
        String msg = "";
        // Only a zero-length text fails; a text of spaces counts as filled.
        boolean mChecker = getEditCustomText().isEmpty();
        if (mChecker) {
            if (message == null) {
                msg = "Please enter required filed";
            } else {
                msg = message;
            }
            setErrorText(msg);
            this.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    // Returns the flag read from attributes in the constructor, unless setEditTextIsInfoRequired
    // has changed it since.
    public boolean getEditTextIsInfoRequired() {
        return booleanEditTextIsInfoRequired;
    }

    // Only the field changes; the info icon's visibility and tooltip were set up once in the
    // constructor and are not updated here.
    public void setEditTextIsInfoRequired(boolean booleanEditTextIsInfoRequired) {
        this.booleanEditTextIsInfoRequired = booleanEditTextIsInfoRequired;
    }
}
