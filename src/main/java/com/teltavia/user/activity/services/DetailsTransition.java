/*
 * Bundles bounds, transform and image-transform changes into one transition set. Both constructors
 * run the same setup, so it builds the same set whether made in code or inflated from XML.
 */
package com.teltavia.user.activity.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.util.AttributeSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DetailsTransition extends TransitionSet {

    public DetailsTransition() {
        init();
    }

    public DetailsTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ChangeImageTransform changeImageTransform = new ChangeImageTransform();
        changeImageTransform.setDuration(500);

        ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.setDuration(500);

        // ORDERING_TOGETHER starts every child at once. Only the transform and image-transform
        // children are set to 500 ms; the two ChangeBounds children keep their default duration.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).
                addTransition(changeTransform);
        addTransition(changeImageTransform);
        addTransition(new ChangeBounds());
    }
}
