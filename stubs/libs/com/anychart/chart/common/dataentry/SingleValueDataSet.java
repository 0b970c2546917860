// Stand-in for AnyChart (a chart renderer, not served by any registry): the values a gauge shows.
package com.anychart.chart.common.dataentry;

import java.util.Arrays;

public class SingleValueDataSet {

    private final Object[] values;

    public SingleValueDataSet(Object[] values) {
        this.values = values.clone();
    }

    @Override
    public String toString() {
        String text = Arrays.toString(values);
        return text.substring(1, text.length() - 1);
    }
}
