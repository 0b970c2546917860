// Stand-in for AnyChart (a chart renderer, not served by any registry): one part of a chart (label, axis, scale, marker...); each setting is kept and returns the part for chaining.
package com.anychart.core;

import com.anychart.enums.Anchor;
import com.anychart.enums.MarkerType;
import com.anychart.enums.Orientation;
import com.anychart.enums.Position;
import com.anychart.graphics.vector.text.HAlign;
import com.anychart.scales.OrdinalColor;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Element {

    final Map<String, Object> settings = new LinkedHashMap<>();
    final Map<String, Element> parts = new LinkedHashMap<>();

    protected Element() {
    }

    /**
     * Only records the setting under its key, replacing any earlier value, and draws nothing; in
     * AnyChart each such setter instead emits chart script for the renderer.
     */
    protected Element set(String key, Object value) {
        settings.put(key, value);
        return this;
    }

    protected Element part(String key) {
        Element part = parts.get(key);
        if (part == null) {
            part = new Element();
            parts.put(key, part);
        }
        return part;
    }

    public Element duration(Number duration) {
        return set("duration", duration);
    }

    public Element position(Position position) {
        return set("position", position);
    }

    public Element position(String position) {
        return set("position", position);
    }

    public Element anchor(Anchor anchor) {
        return set("anchor", anchor);
    }

    public Element offsetX(String offsetX) {
        return set("offsetX", offsetX);
    }

    public Element offsetY(Number offsetY) {
        return set("offsetY", offsetY);
    }

    public Element offsetY(String offsetY) {
        return set("offsetY", offsetY);
    }

    public Element fontColor(String fontColor) {
        return set("fontColor", fontColor);
    }

    public Element fontSize(Number fontSize) {
        return set("fontSize", fontSize);
    }

    public Element text(String text) {
        return set("text", text);
    }

    public Element useHtml(Boolean useHtml) {
        return set("useHtml", useHtml);
    }

    public Element hAlign(HAlign hAlign) {
        return set("hAlign", hAlign);
    }

    public Element padding(Number top, Number right, Number bottom, Number left) {
        return set("padding", Arrays.asList(top, right, bottom, left));
    }

    public Element margin(Number top, Number right, Number bottom, Number left) {
        return set("margin", Arrays.asList(top, right, bottom, left));
    }

    public Element background() {
        return part("background");
    }

    public Element background(String background) {
        return set("background", background);
    }

    public Element stroke(String stroke) {
        return set("stroke", stroke);
    }

    public Element fill(String fill) {
        return set("fill", fill);
    }

    public Element corners(Number corners) {
        return set("corners", corners);
    }

    public Element type(MarkerType type) {
        return set("type", type);
    }

    public Element color(String color) {
        return set("color", color);
    }

    public Element width(Number width) {
        return set("width", width);
    }

    public Element width(String width) {
        return set("width", width);
    }

    public Element offset(String offset) {
        return set("offset", offset);
    }

    public Element zIndex(Number zIndex) {
        return set("zIndex", zIndex);
    }

    public Element scale() {
        return part("scale");
    }

    public Element colorScale(OrdinalColor colorScale) {
        return set("colorScale", colorScale);
    }

    public Element minimum(Number minimum) {
        return set("minimum", minimum);
    }

    public Element maximum(Number maximum) {
        return set("maximum", maximum);
    }

    public Element ticks(String ticks) {
        return set("ticks", ticks);
    }

    public Element minorTicks(Boolean enabled) {
        return set("minorTicks", enabled);
    }

    public Element minorTicks(String minorTicks) {
        return set("minorTicks", minorTicks);
    }

    public Element labels() {
        return part("labels");
    }

    public Element labels(String labels) {
        return set("labels", labels);
    }

    public Element orientation(Orientation orientation) {
        return set("orientation", orientation);
    }

    public Element startAngle(Number startAngle) {
        return set("startAngle", startAngle);
    }

    public Element sweepAngle(Number sweepAngle) {
        return set("sweepAngle", sweepAngle);
    }

    public Element radius(Number radius) {
        return set("radius", radius);
    }

    public Element radius(String radius) {
        return set("radius", radius);
    }

    public Element startRadius(String startRadius) {
        return set("startRadius", startRadius);
    }

    public Element endRadius(String endRadius) {
        return set("endRadius", endRadius);
    }

    public Element startWidth(String startWidth) {
        return set("startWidth", startWidth);
    }

    public Element endWidth(Number endWidth) {
        return set("endWidth", endWidth);
    }

    public Element enabled(Boolean enabled) {
        return set("enabled", enabled);
    }

    @Override
    public String toString() {
        return settings + (parts.isEmpty() ? "" : " " + parts);
    }
}
