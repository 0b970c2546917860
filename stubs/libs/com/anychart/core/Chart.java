// Stand-in for AnyChart (a chart renderer, not served by any registry): a chart with its data and settings; its text is what AnyChartView shows.
package com.anychart.core;

import com.anychart.chart.common.dataentry.SingleValueDataSet;

public abstract class Chart extends Element {

    private final String kind;
    private SingleValueDataSet data;

    protected Chart(String kind) {
        this.kind = kind;
    }

    public void data(SingleValueDataSet data) {
        this.data = data;
    }

    public Element label(Number index) {
        return part("label " + index);
    }

    public Element axis(Number index) {
        return part("axis " + index);
    }

    /** The kind of chart, its data and the text of its labels. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(kind);
        if (data != null) {
            text.append(": ").append(data);
        }
        for (java.util.Map.Entry<String, Element> part : parts.entrySet()) {
            Object label = part.getValue().settings.get("text");
            if (part.getKey().startsWith("label") && label != null && !label.toString().trim().isEmpty()) {
                text.append('\n').append(label.toString().replaceAll("<[^>]*>", ""));
            }
        }
        return text.toString();
    }
}
