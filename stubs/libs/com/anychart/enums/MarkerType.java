// Stand-in for AnyChart (a chart renderer, not served by any registry): the shape of a marker.
package com.anychart.enums;

public enum MarkerType {
    TRIANGLE_DOWN
}
