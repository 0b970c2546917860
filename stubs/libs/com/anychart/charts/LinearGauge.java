// Stand-in for AnyChart (a chart renderer, not served by any registry): a linear gauge.
package com.anychart.charts;

import com.anychart.core.Chart;
import com.anychart.core.Element;
import com.anychart.enums.Layout;

public class LinearGauge extends Chart {

    public LinearGauge() {
        super("Linear gauge");
    }

    public Element animation() {
        return part("animation");
    }

    public void layout(Layout layout) {
        set("layout", layout);
    }

    public Element marker(Number index) {
        return part("marker " + index);
    }

    public Element scaleBar(Number index) {
        return part("scale bar " + index);
    }
}
