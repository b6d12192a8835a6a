/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only). Only the members the app calls are present.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description (JitPack only).
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
