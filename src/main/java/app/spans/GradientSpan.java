/*
 * Replaces its text range with custom drawing that keeps the paint's plain text width. Drawing may
 * first stroke an outline, then fills the glyphs with a horizontal linear gradient spanning
 * exactly that width. Each paint setting changed during draw is saved and restored, because the
 * same paint goes on to draw the text around the span.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import org.chromium.a_2;

/**
 * Draws its text filled with a horizontal gradient over the text's width, with an outline in
 * strokeColor first when that colour is not transparent.
 */
public class GradientSpan extends ReplacementSpan {
    public final a_2 host;
    /**
     * These go straight to LinearGradient, so colors must hold at least two entries and positions
     * must be null or the same length.
     */
    public int[] colors;
    public float[] positions;
    public int strokeColor;

    public GradientSpan(a_2 host) {
        this.host = host;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is asked for; filling it with the paint's own metrics
        // keeps the line height unchanged.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // The width is rounded, so a measured 42.6 px reserves 43.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        if (strokeColor != Color.TRANSPARENT) {
            Paint.Style style = paint.getStyle();
            float strokeWidth = paint.getStrokeWidth();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            // One dp wide in the host TextView's density.
            paint.setStrokeWidth(((TextView) host.b).getResources().getDisplayMetrics().density);
            paint.setColor(strokeColor);
            canvas.drawText(text, start, end, x, y, paint);
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
        Shader shader = paint.getShader();
        // The gradient runs from x to x + width along the baseline direction, so colors[0] sits at
        // the left edge; CLAMP holds the end colours beyond it.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, colors, positions, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(shader);
    }
}
