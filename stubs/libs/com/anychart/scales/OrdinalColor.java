// Stand-in for AnyChart (a chart renderer, not served by any registry): a colour scale made of value ranges.
package com.anychart.scales;

public class OrdinalColor {

    private String[] ranges = new String[0];

    private OrdinalColor() {
    }

    public static OrdinalColor instantiate() {
        return new OrdinalColor();
    }

    public OrdinalColor ranges(String[] ranges) {
        this.ranges = ranges.clone();
        return this;
    }
}
