// Stand-in for VerticalStepView by vinay (a UI widget, not served by any registry): one step, its label
// and its state.
package com.vinay.stepview.models;

public class Step {

    public enum State {
        COMPLETED, CURRENT
    }

    private final String text;
    private final State state;

    public Step(String text, State state) {
        this.text = text;
        this.state = state;
    }

    public String getText() {
        return text;
    }

    public State getState() {
        return state;
    }
}
