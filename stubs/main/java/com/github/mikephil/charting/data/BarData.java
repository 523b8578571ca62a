// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The bar sets and the bar width in x units. */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() { return dataSets; }
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float barWidth) { this.barWidth = barWidth; }
}
