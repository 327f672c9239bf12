/*
 * Draws a run of text as a colored box with the text in a second color inside it. getSize reserves
 * the measured text width plus PADDING. draw fills that same width from the line's top to its
 * bottom, then paints the text shifted right by half the padding and lifted by the full padding
 * above the baseline.
 */
package com.rendavel.freecomentriobblico.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class VerseSpan extends ReplacementSpan {

    private static final float PADDING = 10f;

    private final int mBackgroundColor;
    private final int mForegroundColor;
    /**
     * Reused on every draw call, so no rectangle is allocated per draw.
     */
    private final RectF mRect;

    public VerseSpan(final int backgroundColor, final int foregroundColor) {
        mRect = new RectF();
        mBackgroundColor = backgroundColor;
        mForegroundColor = foregroundColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so line height stays the same; a measured width of 40.3 gives
        // round(50.3) = 50.
        return Math.round(paint.measureText(text, start, end) + PADDING);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + PADDING;
        mRect.set(x, top, x + width, bottom);
        // The shared paint keeps the foreground color after this method returns.
        paint.setColor(mBackgroundColor);
        canvas.drawRect(mRect, paint);
        paint.setColor(mForegroundColor);
        canvas.drawText(text, start, end, Math.round(x + PADDING / 2f), Math.round(y - PADDING), paint);
    }
}
