// Stand-in for TourGuide (a UI walkthrough widget, not served by any registry): the tip shown beside the target, either the given view or the title and description.
package tourguide.tourguide;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class ToolTip {

    String title = "";
    String description = "";
    int textColor = 0xFF000000;
    int backgroundColor = 0xFFFFFFFF;
    boolean shadow = true;
    Animation enterAnimation;
    ViewGroup customView;
    int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    View.OnClickListener onClickListener;

    public ToolTip setTitle_2(String title) {
        this.title = title;
        return this;
    }

    public ToolTip setDescription_2(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public void setMTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ToolTip setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public void setMBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ToolTip setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public void setMShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public ToolTip setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public ToolTip setCustomView(ViewGroup customView) {
        this.customView = customView;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void setMOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
