/*
 * Combines a gradient fill with a glow. Sizing passes unchanged to the GradientSpan. Drawing wraps
 * the GradientSpan's draw in a shadow layer built from the ShadowSpan's colour and radius.
 */
package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import org.chromium.a_2;

/** The gradient text of a GradientSpan drawn with the shadow of a ShadowSpan. */
public class GradientShadowSpan extends ReplacementSpan {
    public final a_2 host;
    public final ShadowSpan shadow;
    public final GradientSpan gradient;

    public GradientShadowSpan(a_2 host, ShadowSpan shadow, GradientSpan gradient) {
        this.host = host;
        this.shadow = shadow;
        this.gradient = gradient;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return gradient.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Zero offsets centre the shadow on the glyphs, and both the outline pass and the gradient
        // pass of GradientSpan draw with it.
        paint.setShadowLayer(shadow.radius, 0, 0, shadow.color);
        gradient.draw(canvas, text, start, end, x, top, y, bottom, paint);
        // The paint is shared with the surrounding text, so the shadow must not outlive this
        // span's draw.
        paint.clearShadowLayer();
    }
}
