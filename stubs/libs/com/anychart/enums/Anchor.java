// Stand-in for AnyChart (a chart renderer, not served by any registry): where a label is anchored.
package com.anychart.enums;

public enum Anchor {
    LEFT_CENTER, CENTER_TOP
}
