package app.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import org.chromium.a_2;

/** Text in textColor with a shadow of the given colour and blur radius. */
public class ShadowSpan extends CharacterStyle implements UpdateAppearance {
    public final a_2 host;
    public int color;
    public int radius;
    public int textColor;

    public ShadowSpan(a_2 host) {
        this.host = host;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(textColor);
        tp.setShadowLayer(radius, 0, 0, color);
    }
}
