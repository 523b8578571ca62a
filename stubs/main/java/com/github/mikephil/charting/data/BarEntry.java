// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.data;

/** One bar: its position on the x axis and its height. */
public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
