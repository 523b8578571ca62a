// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
