/*
 * Lets the user pick English, Marathi or Hindi and then moves on to Registration. Checking a radio
 * button only records an index in intRadioButtonType. Tapping the bottom layout applies the
 * matching locale code through setResourceLocal, shows the language name and saves the same index
 * to preferences, the value SearchService passes to getServiceList. It then finishes this screen
 * and opens Registration with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.teltavia.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;

public class SelectLanguage extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView textViewName;
    private LinearLayout linearLayoutNext;
    private RadioButton radioButtonEnglish, radioButtonMarathi, radioButtonHindi;
    private RadioGroup radioGroupSelectLanguage;
    /**
     * Stays 0 until onCheckedChanged sees another button, so tapping Next with no change applies
     * the first case.
     */
    private int intRadioButtonType = 0;//0-English,1-Marathi,2-Hindi

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        initializeActivity();
        // setFont and setListener use the views that initializeActivity looks up, so this order
        // must stay.
        setFont();
        setListener();
    }

    private void initializeActivity() {
        textViewName = (TextView) findViewById(R.id.text_view_name);
        radioGroupSelectLanguage = (RadioGroup) findViewById(R.id.radio_group_select_language);
        radioButtonEnglish = (RadioButton) findViewById(R.id.radio_button_english);
        radioButtonMarathi = (RadioButton) findViewById(R.id.radio_button_marathi);
        radioButtonHindi = (RadioButton) findViewById(R.id.radio_button_hindi);
        linearLayoutNext = (LinearLayout) findViewById(R.id.linear_layout_bottom);
    }

    private void setFont() {
        setTextViewFont(new TextView[]{textViewName});
        setRadioButtonTextFont(new RadioButton[]{radioButtonEnglish, radioButtonMarathi, radioButtonHindi});
    }

    private void setListener() {
        radioGroupSelectLanguage.setOnCheckedChangeListener(this);
        linearLayoutNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_layout_bottom: {
                // The preference stores the same 0, 1 or 2 index, not the locale code passed to
                // setResourceLocal.
                switch (intRadioButtonType) {
                    case 0:
                        setResourceLocal("en");
                        showOperatorCircleToastMessage(getString(R.string.english));
                        sharedPreferences.setPrefrencesConvertLanguage(0);
                        break;
                    case 1:
                        setResourceLocal("ma");
                        showOperatorCircleToastMessage(getString(R.string.marathi));
                        sharedPreferences.setPrefrencesConvertLanguage(1);
                        break;
                    case 2:
                        setResourceLocal("hi");
                        showOperatorCircleToastMessage(getString(R.string.hindi));
                        sharedPreferences.setPrefrencesConvertLanguage(2);
                        break;
                }
                // finish only marks this activity to close; the code after it still runs, so
                // Registration is started and the transition applied.
                finish();
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Registration.class);
                // CLEAR_TOP closes any activities above an existing Registration in the task
                // instead of stacking a new one on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
            break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons leave the previous index unchanged.
        switch (checkedId) {
            case R.id.radio_button_english: {
                intRadioButtonType = 0;
            }
            break;
            case R.id.radio_button_marathi: {
                intRadioButtonType = 1;
            }
            break;
            case R.id.radio_button_hindi: {
                intRadioButtonType = 2;
            }
            break;
        }
    }

}
