// Stand-in for AnyChart (a chart renderer, not served by any registry): where a label is placed.
package com.anychart.enums;

public enum Position {
    CENTER
}
