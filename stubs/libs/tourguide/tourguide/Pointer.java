// Stand-in for TourGuide (a UI walkthrough widget, not served by any registry): the dot drawn on the view a guide points at.
package tourguide.tourguide;

public class Pointer {

    final int gravity;
    final int color;

    public Pointer(int gravity, int color) {
        this.gravity = gravity;
        this.color = color;
    }
}
