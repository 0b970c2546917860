// Stand-in for AnyChart (a chart renderer, not served by any registry): the layout of a linear gauge.
package com.anychart.enums;

public enum Layout {
    HORIZONTAL
}
