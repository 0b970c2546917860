// Stand-in for TourGuide (a UI walkthrough widget, not served by any registry): shows its overlay, pointer and tip over the activity for the view it plays on, once that view is
// laid out, until cleanUp().
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TourGuide {

    private final Activity activity;
    private Pointer pointer;
    private ToolTip toolTip;
    private Overlay overlay;
    private View target;
    private FrameLayout layer;
    private boolean cleanedUp;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    public TourGuide setToolTip_2(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public TourGuide playOn(View target) {
        this.target = target;
        target.post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
        return this;
    }

    public void cleanUp() {
        cleanedUp = true;
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    private void show() {
        if (cleanedUp || layer != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        if (overlay != null) {
            final Overlay shownOverlay = overlay;
            layer.setBackgroundColor(shownOverlay.backgroundColor);
            if (shownOverlay.disableClick || shownOverlay.onClickListener != null) {
                layer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shownOverlay.onClickListener != null) {
                            shownOverlay.onClickListener.onClick(v);
                        }
                    }
                });
            }
        }
        int[] decorLocation = new int[2];
        int[] targetLocation = new int[2];
        decor.getLocationInWindow(decorLocation);
        target.getLocationInWindow(targetLocation);
        int left = targetLocation[0] - decorLocation[0];
        int top = targetLocation[1] - decorLocation[1];
        Rect bounds = new Rect(left, top, left + target.getWidth(), top + target.getHeight());
        float density = activity.getResources().getDisplayMetrics().density;
        if (pointer != null) {
            View dot = new View(activity);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(pointer.color);
            dot.setBackground(circle);
            int size = Math.round(16 * density);
            addAt(dot, size, size, pointer.gravity, bounds);
        }
        if (toolTip != null) {
            final ToolTip shownTip = toolTip;
            View tip = shownTip.customView;
            if (tip == null) {
                TextView text = new TextView(activity);
                text.setText(shownTip.description.isEmpty() ? shownTip.title : shownTip.title + "\n" + shownTip.description);
                text.setTextColor(shownTip.textColor);
                text.setBackgroundColor(shownTip.backgroundColor);
                int padding = Math.round(8 * density);
                text.setPadding(padding, padding, padding, padding);
                tip = text;
            } else if (tip.getParent() != null) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
            if (shownTip.shadow) {
                tip.setElevation(4 * density);
            }
            tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shownTip.onClickListener != null) {
                        shownTip.onClickListener.onClick(v);
                    }
                }
            });
            tip.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            addAt(tip, tip.getMeasuredWidth(), tip.getMeasuredHeight(), shownTip.gravity, bounds);
            if (shownTip.enterAnimation != null) {
                tip.startAnimation(shownTip.enterAnimation);
            }
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Places the view on the layer beside the target's bounds, on the side the gravity names. */
    private void addAt(View view, int width, int height, int gravity, Rect bounds) {
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = horizontal == Gravity.LEFT ? bounds.left - width
                : horizontal == Gravity.RIGHT ? bounds.right : bounds.centerX() - width / 2;
        int y = vertical == Gravity.TOP ? bounds.top - height
                : vertical == Gravity.BOTTOM ? bounds.bottom : bounds.centerY() - height / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = Math.max(0, x);
        params.topMargin = Math.max(0, y);
        layer.addView(view, params);
    }
}
