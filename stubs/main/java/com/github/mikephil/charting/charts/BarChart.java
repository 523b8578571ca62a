// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** Bars over an x axis (labels below) and left / right y axes (labels beside), with grid lines and values. */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;
    private boolean drawBarShadow = false;
    private boolean fitBars = false;
    // kept only: the stand-in has no gestures
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    @Override
    protected void collectLegend(BarData data, List<Integer> colors, List<String> labels) {
        // one square per colour; the set's label after the last one
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getColors().size(); i++) {
                colors.add(set.getColors().get(i));
                labels.add(i == set.getColors().size() - 1 ? set.getLabel() : null);
            }
        }
    }

    /** Multiples of the axis granularity from min to max. */
    private static List<Float> ticks(AxisBase axis, float min, float max) {
        List<Float> ticks = new ArrayList<>();
        float step = axis.getGranularity() > 0f ? axis.getGranularity() : (max - min) / 5f;
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step / 1000f; v += step) ticks.add(v);
        return ticks;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, BarData data) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        float half = data.getBarWidth() / 2f;
        if (fitBars) {
            xMin -= half;
            xMax += half;
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Without a set minimum or maximum, the range runs exactly from the lowest to the highest
        // value, stretched to take in 0, with no extra space; MPAndroidChart adds 10% above and
        // below by default. For example, bars of 3 and 8 give a range of 0 to 8 here.
        float yLo = Float.isNaN(axisLeft.getAxisMinimum()) ? yMin : axisLeft.getAxisMinimum();
        float yHi = Float.isNaN(axisLeft.getAxisMaximum()) ? yMax : axisLeft.getAxisMaximum();
        if (yHi <= yLo) yHi = yLo + 1f;
        List<Float> xTicks = ticks(xAxis, xMin, xMax);
        List<Float> yTicks = ticks(axisLeft, yLo, yHi);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // room for the axis labels, plus 15dp on every side
        RectF r = new RectF(content);
        r.inset(dp(15f), dp(15f));
        if (axisLeft.isEnabled()) r.left += labelsWidth(axisLeft, yTicks, paint);
        if (axisRight.isEnabled()) r.right -= labelsWidth(axisRight, yTicks, paint);
        paint.setTextSize(dp(xAxis.getTextSize()));
        if (xAxis.isEnabled()) r.bottom -= paint.getFontSpacing() + dp(xAxis.getYOffset());

        float sx = r.width() / (xMax - xMin), sy = r.height() / (yHi - yLo);
        paint.setStrokeWidth(dp(1f));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }
        if (axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (float v : yTicks) canvas.drawLine(r.left, r.bottom - (v - yLo) * sy, r.right, r.bottom - (v - yLo) * sy, paint);
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (float v : xTicks) canvas.drawLine(r.left + (v - xMin) * sx, r.top, r.left + (v - xMin) * sx, r.bottom, paint);
        }
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = r.left + (e.getX() - half - xMin) * sx, right = r.left + (e.getX() + half - xMin) * sx;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, r.top, right, r.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                float zero = r.bottom - (Math.max(0f, yLo) - yLo) * sy, top = r.bottom - (e.getY() * phaseY - yLo) * sy;
                canvas.drawRect(left, Math.min(zero, top), right, Math.max(zero, top), paint);
                // the value above the bar
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                // Values of negative bars are drawn 4.5dp above their lower end, so they land
                // inside the bar; MPAndroidChart puts them below the bar instead.
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2f, top - dp(4.5f), paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : xTicks) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), r.left + (v - xMin) * sx,
                        r.bottom + dp(xAxis.getYOffset()) - paint.ascent(), paint);
            }
        }
        drawYAxis(canvas, axisLeft, yTicks, r, yLo, sy, r.left, Paint.Align.RIGHT, -1, paint);
        // The right axis reuses the left axis's ticks and range and ignores its own minimum,
        // maximum and granularity, while in MPAndroidChart each y axis scales itself.
        drawYAxis(canvas, axisRight, yTicks, r, yLo, sy, r.right, Paint.Align.LEFT, 1, paint);
    }

    private float labelsWidth(YAxis axis, List<Float> ticks, Paint paint) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : ticks) width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return width + dp(5f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> ticks, RectF r, float yLo, float sy, float x,
                           Paint.Align align, int side, Paint paint) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, r.top, x, r.bottom, paint);
        }
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        for (float v : ticks) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x + side * dp(5f),
                    r.bottom - (v - yLo) * sy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
