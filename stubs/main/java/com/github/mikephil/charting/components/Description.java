// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.components;

/** The chart's description; the stand-in has no description text, so it draws nothing. */
public class Description extends ComponentBase {
}
