// Stand-in for AnyChart (a chart renderer, not served by any registry): the side an axis is drawn on.
package com.anychart.enums;

public enum Orientation {
    BOTTOM
}
