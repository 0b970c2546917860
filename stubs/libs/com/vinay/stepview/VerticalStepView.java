// Stand-in for VerticalStepView by vinay (a UI widget, not served by any registry): a column of the
// step labels, each with the icon and text colour of its state, joined by lines in the given colours.
package com.vinay.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vinay.stepview.models.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VerticalStepView extends LinearLayout {

    private final List<Step> steps = new ArrayList<>();
    private boolean reverse;
    private Drawable completedStepIcon;
    private Drawable currentStepIcon;
    private Drawable notCompletedStepIcon;
    private int completedStepTextColor = 0xFF000000;
    private int currentStepTextColor = 0xFF000000;
    private int completedLineColor = 0xFF000000;
    private int notCompletedLineColor = 0xFF9E9E9E;
    private int circleRadius = 12;

    public VerticalStepView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSteps(List<Step> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        showSteps();
    }

    /** Replaces the step at the given index (from 0) of the list given to setSteps. */
    public void setStep(Step step, int position) {
        steps.set(position, step);
        showSteps();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        showSteps();
    }

    public void setCompletedStepIcon(Drawable icon) {
        completedStepIcon = icon;
        showSteps();
    }

    public void setCurrentStepIcon(Drawable icon) {
        currentStepIcon = icon;
        showSteps();
    }

    public void setNotCompletedStepIcon(Drawable icon) {
        notCompletedStepIcon = icon;
    }

    public void setCompletedStepTextColor(int color) {
        completedStepTextColor = color;
        showSteps();
    }

    public void setCurrentStepTextColor(int color) {
        currentStepTextColor = color;
        showSteps();
    }

    public void setCompletedLineColor(int color) {
        completedLineColor = color;
        showSteps();
    }

    public void setNotCompletedLineColor(int color) {
        notCompletedLineColor = color;
        showSteps();
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
        showSteps();
    }

    private void showSteps() {
        removeAllViews();
        List<Step> shown = new ArrayList<>(steps);
        if (reverse) {
            Collections.reverse(shown);
        }
        float density = getResources().getDisplayMetrics().density;
        int iconSize = Math.round(2 * circleRadius * density);
        for (int index = 0; index < shown.size(); index++) {
            Step step = shown.get(index);
            boolean completed = step.getState() == Step.State.COMPLETED;
            if (index > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(completed ? completedLineColor : notCompletedLineColor);
                LayoutParams lineParams = new LayoutParams(Math.round(2 * density), Math.round(16 * density));
                lineParams.leftMargin = iconSize / 2;
                addView(line, lineParams);
            }
            TextView label = new TextView(getContext());
            label.setText(step.getText());
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setTextColor(completed ? completedStepTextColor : currentStepTextColor);
            Drawable icon = completed ? completedStepIcon : currentStepIcon;
            if (icon != null) {
                icon = icon.getConstantState() == null ? icon : icon.getConstantState().newDrawable().mutate();
                icon.setBounds(0, 0, iconSize, iconSize);
                label.setCompoundDrawablePadding(Math.round(8 * density));
            }
            label.setCompoundDrawables(icon, null, null, null);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
