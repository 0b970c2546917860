// Stand-in for AnyChart (a chart renderer, not served by any registry): makes the charts the app draws.
package com.anychart;

import com.anychart.charts.CircularGauge;
import com.anychart.charts.LinearGauge;

public class AnyChart {

    private AnyChart() {
    }

    public static LinearGauge linear() {
        return new LinearGauge();
    }

    public static CircularGauge circular() {
        return new CircularGauge();
    }
}
