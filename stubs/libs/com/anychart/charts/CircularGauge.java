// Stand-in for AnyChart (a chart renderer, not served by any registry): a circular gauge.
package com.anychart.charts;

import com.anychart.core.Chart;
import com.anychart.core.Element;

public class CircularGauge extends Chart {

    public CircularGauge() {
        super("Circular gauge");
    }

    public Element needle(Number index) {
        return part("needle " + index);
    }

    public Element cap() {
        return part("cap");
    }

    public void range(Number index, String settings) {
        set("range " + index, settings);
    }
}
