// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** Slices clockwise from the top, as a ring when the hole is on, with value texts, centre text and legend. */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    // kept only: the stand-in has no gestures
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    /** Values are drawn as each slice's share of the whole (0 to 100). */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    /** Radii in percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    /** The stand-in keeps no highlighted slices, so clearing them (null) only redraws. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void collectLegend(PieData data, List<Integer> colors, List<String> labels) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            colors.add(data.getDataSet().getColor(i));
            labels.add(entries.get(i).getLabel());
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, PieData data) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        int nonZero = 0;
        for (PieEntry e : entries) {
            total += e.getValue();
            if (e.getValue() > 0f) nonZero++;
        }
        if (total <= 0f) return;
        float cx = content.centerX(), cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
        if (radius <= 0f) return;
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - hole, cy - hole, cx + hole, cy + hole);
        // the gap between slices, as an angle at the outer edge
        float space = nonZero > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float angle = 270f;
        float[] sweeps = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweeps[i] = entries.get(i).getValue() / total * 360f * phaseY;
            float start = angle + space / 2f, drawn = Math.max(0f, sweep - space);
            paint.setColor(set.getColor(i));
            Path path = new Path();
            if (drawn >= 360f) {
                path.addCircle(cx, cy, radius, Path.Direction.CW);
                if (hole > 0f) path.addCircle(cx, cy, hole, Path.Direction.CCW);
            } else if (hole > 0f) {
                path.arcTo(outer, start, drawn);
                path.arcTo(inner, start + drawn, -drawn);
                path.close();
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outer, start, drawn);
                path.close();
            }
            canvas.drawPath(path, paint);
            angle += sweep;
        }
        if (drawHole) {
            if (Color.alpha(holeColor) > 0) {
                paint.setColor(holeColor);
                canvas.drawCircle(cx, cy, hole, paint);
            }
            // a half-clear white ring round the hole
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > hole) {
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(cx, cy, ring, Path.Direction.CW);
                path.addCircle(cx, cy, hole, Path.Direction.CW);
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawPath(path, paint);
            }
        }
        // value texts (and entry labels) halfway across each slice
        float labelRadius = drawHole ? (radius + hole) / 2f : radius * 0.64f;
        paint.setTextAlign(Paint.Align.CENTER);
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            angle += sweeps[i];
            float x = cx + labelRadius * (float) Math.cos(mid), y = cy + labelRadius * (float) Math.sin(mid);
            float value = usePercentValues ? entries.get(i).getValue() / total * 100f : entries.get(i).getValue();
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y - (paint.ascent() + paint.descent()) / 2f, paint);
            if (drawEntryLabels && entries.get(i).getLabel() != null) {
                // Entry labels take the value text's colour and size here; MPAndroidChart draws
                // them with their own paint, white by default.
                canvas.drawText(entries.get(i).getLabel(), x, y + paint.getFontSpacing(), paint);
            }
        }
        if (drawHole && drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            // The text is drawn on a single line, so line breaks and long text are not wrapped,
            // unlike MPAndroidChart, which lays the centre text out to fit the hole.
            String text = centerText.toString();
            canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
