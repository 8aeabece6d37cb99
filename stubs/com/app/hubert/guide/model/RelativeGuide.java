/*
 * Stand-in for com.app.hubert.guide's RelativeGuide (not served): a layout shown beside a
 * highlighted view, on the side given by a Gravity constant, padding (dp) away from it.
 */
package com.app.hubert.guide.model;

public class RelativeGuide {
    private int layout;
    private int gravity;
    private int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }
}
