// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.data;

import java.util.List;

/** Slices, with the gap between them and the margin kept round the pie for a shifted slice (dp). */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float sliceSpace) { this.sliceSpace = sliceSpace; }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float selectionShift) { this.selectionShift = selectionShift; }
}
