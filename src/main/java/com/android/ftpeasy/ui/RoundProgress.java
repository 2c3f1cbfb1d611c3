/*
 * Draws a progress ring and a percentage label. setProgress clamps the value, stores it and
 * invalidates, and each onDraw rebuilds the arc bounds from the view's current size.
 */
package com.android.ftpeasy.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with setProgress(0..100) and shows the percentage.
 */
public class RoundProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(12);
        text.setColor(0xFF212121);
        text.setTextSize(36);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, not rejected: 150 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc's path, so insetting by half its width (6 px for the 12
        // px stroke) keeps the whole ring inside the view.
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(0xFFE0E0E0);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(0xFFFB8C00);
        // -90 degrees is 12 o'clock, and the float multiply keeps fractions, so progress 37 sweeps
        // 133.2 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, ring);
        // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs sit centred vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
