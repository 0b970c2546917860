// Stand-in for AnyChart (a chart renderer, not served by any registry): a plain text view that shows the chart it is given (its kind, data and labels) instead of drawing it.
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.anychart.core.Chart;

public class AnyChartView extends TextView {

    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(Chart chart) {
        setText(chart.toString());
    }
}
