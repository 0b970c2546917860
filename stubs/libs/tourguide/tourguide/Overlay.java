// Stand-in for TourGuide (a UI walkthrough widget, not served by any registry): the tinted layer over the screen while a guide shows; it takes the taps when clicks are disabled
// or a listener is set. The hole around the target is not cut out.
package tourguide.tourguide;

import android.view.View;

public class Overlay {

    boolean disableClick;
    boolean disableClickThroughHole;
    int backgroundColor = 0x99000000;
    int holeRadius;
    View.OnClickListener onClickListener;

    public void setMDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    public void setMDisableClickThroughHole(boolean disableClickThroughHole) {
        this.disableClickThroughHole = disableClickThroughHole;
    }

    public Overlay setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Overlay setHoleRadius(int holeRadius) {
        this.holeRadius = holeRadius;
        return this;
    }

    public void setMOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
