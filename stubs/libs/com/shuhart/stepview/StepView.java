// Stand-in for StepView by shuhart (a UI widget, not served by any registry): a row of step labels in
// which the steps before the current one are marked done and the current one is bold.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the committed steps out as equal-width labels: passed steps get a check mark, the others a
 * number, and the current step is bold. State copies the steps and typeface, and commit() replaces
 * them and restarts at step 0.
 */
public class StepView extends LinearLayout {

    private final List<String> steps = new ArrayList<>();
    private Typeface typeface;
    private int currentStep;
    private boolean done;

    public StepView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The settings to change, applied by commit(); steps are not animated. */
    public State getState() {
        return new State();
    }

    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            done = false;
            showSteps();
        }
    }

    public void done(boolean done) {
        this.done = done;
        showSteps();
    }

    private void showSteps() {
        removeAllViews();
        for (int index = 0; index < steps.size(); index++) {
            TextView label = new TextView(getContext());
            boolean passed = done || index < currentStep;
            label.setText((passed ? "\u2713 " : (index + 1) + " ") + steps.get(index));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(typeface, index == currentStep && !done ? Typeface.BOLD : Typeface.NORMAL);
            label.setTextColor(passed || index == currentStep ? 0xFF000000 : 0xFF9E9E9E);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public class State {

        private final List<String> newSteps = new ArrayList<>(steps);
        private Typeface newTypeface = typeface;

        /**
         * Animation type and duration are ignored here, and go() ignores its animate flag, whereas
         * the real StepView animates step changes.
         */
        public State animationType(int animationType) {
            return this;
        }

        public State steps(List<String> steps) {
            newSteps.clear();
            newSteps.addAll(steps);
            return this;
        }

        public State typeface(Typeface typeface) {
            newTypeface = typeface;
            return this;
        }

        public State animationDuration(int animationDuration) {
            return this;
        }

        public void commit() {
            steps.clear();
            steps.addAll(newSteps);
            typeface = newTypeface;
            currentStep = 0;
            done = false;
            showSteps();
        }
    }
}
