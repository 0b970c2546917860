// Stand-in for AnyChart (a chart renderer, not served by any registry): the horizontal alignment of text.
package com.anychart.graphics.vector.text;

public enum HAlign {
    CENTER
}
