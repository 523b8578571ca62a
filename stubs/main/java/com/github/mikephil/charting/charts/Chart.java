// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only what
// ph/LoanStatusCharts.kt calls, drawing from the data and colours it is given.
// It has no gestures (drag, zoom, rotation, tap highlight); the app turns them all off.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

/** A chart view: draws its data into the view less the extra offsets and the legend row. */
public abstract class Chart<T> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private T data;
    /** Share of each value drawn: runs from 0 to 1 during animateY. */
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    /** Room (dp) kept free on the left, top, right and bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Grows the values from 0 to their size over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Colours (null: no square) and labels (null: no text) of the legend entries. */
    protected abstract void collectLegend(T data, List<Integer> colors, List<String> labels);

    protected abstract void drawData(Canvas canvas, RectF content, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        RectF content = new RectF(dp(extraOffsets[0]), dp(extraOffsets[1]),
                getWidth() - dp(extraOffsets[2]), getHeight() - dp(extraOffsets[3]));
        if (legend.isEnabled()) {
            float top = drawLegend(canvas, content);
            if (!legend.isDrawInsideEnabled()) content.bottom = top;
        }
        drawData(canvas, content, data);
    }

    /** Draws the legend in one row centred at the bottom of the area; returns its top. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegend(data, colors, labels);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = dp(legend.getFormSize()), formToText = dp(5f), entrySpace = dp(6f);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = Math.max(form, metrics.descent - metrics.ascent);
        float width = 0f;
        for (int i = 0; i < colors.size(); i++) {
            if (i > 0) width += entrySpace;
            if (colors.get(i) != null) width += form;
            if (labels.get(i) != null) width += (colors.get(i) != null ? formToText : 0f) + paint.measureText(labels.get(i));
        }
        float top = area.bottom - dp(legend.getYOffset()) - height;
        float x = area.centerX() - width / 2f;
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i) != null) {
                paint.setColor(colors.get(i));
                canvas.drawRect(x, top + (height - form) / 2f, x + form, top + (height + form) / 2f, paint);
                x += form + (labels.get(i) != null ? formToText : 0f);
            }
            if (labels.get(i) != null) {
                paint.setColor(legend.getTextColor());
                canvas.drawText(labels.get(i), x, top + (height - metrics.ascent - metrics.descent) / 2f, paint);
                x += paint.measureText(labels.get(i));
            }
            x += entrySpace;
        }
        return top;
    }
}
