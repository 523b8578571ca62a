// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.components;

/** A y axis; the left one draws its labels left of the bars, the right one right of them. */
public class YAxis extends AxisBase {
}
