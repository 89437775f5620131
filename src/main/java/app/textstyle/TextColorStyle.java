/*
 * Reads text color, gradient, stroke and shadow settings from a styled attribute array into
 * fields, then applies them to one TextView. updateTextColor builds a ColorStateList from
 * whichever state colors were set. When a gradient or shadow is configured, it also replaces the
 * text with a copy that carries one span over its whole length. buildSpannable chooses that span:
 * a gradient span, a shadow span, or a combined span wrapping both, each built with the same
 * spanHelper made at the end of the constructor. The fields are public and mostly mutable, so
 * callers can change them and call updateTextColor again to reapply them.
 */
package app.textstyle;

import app.spans.GradientShadowSpan;
import app.spans.GradientSpan;
import app.spans.ShadowSpan;
import app.textattrs.TextStyleAttrs;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import org.chromium.a_2;

public final class TextColorStyle {
    public final TextView textView;
    public int defaultColor;
    /**
     * Each state color stays null unless its attribute is present, and updateTextColor uses null
     * to leave that state out of the color list.
     */
    public Integer pressedColor, disabledColor, focusedColor, selectedColor;
    /**
     * Holds two or three colors, or stays null when start or end is missing.
     */
    public int[] gradientColors;
    public final int strokeColor;
    public int shadowColor, shadowRadius;
    public final a_2 spanHelper;

    public TextColorStyle(TextView textView, TypedArray a, TextStyleAttrs styleable) {
        this.textView = textView;

        styleable.defaultColorAttr();
        // Falls back to the view's current default text color, so a view without this attribute
        // keeps its existing color.
        defaultColor = a.getColor(45, textView.getTextColors().getDefaultColor());

        styleable.pressedColorAttr();
        // Presence is checked first because getColor alone cannot tell an absent attribute from
        // one explicitly set to the fallback color.
        if (a.hasValue(50)) {
            styleable.pressedColorAttr();
            pressedColor = a.getColor(50, defaultColor);
        }

        styleable.disabledColorAttr();
        if (a.hasValue(46)) {
            styleable.disabledColorAttr();
            disabledColor = a.getColor(46, defaultColor);
        }

        styleable.focusedColorAttr();
        if (a.hasValue(48)) {
            styleable.focusedColorAttr();
            focusedColor = a.getColor(48, defaultColor);
        }

        styleable.selectedColorAttr();
        if (a.hasValue(51)) {
            styleable.selectedColorAttr();
            selectedColor = a.getColor(51, defaultColor);
        }

        styleable.gradientStartColorAttr();
        // A gradient needs both a start and an end color; the center color is optional and only
        // widens the array to three entries, in start, center, end order.
        if (a.hasValue(52)) {
            styleable.gradientEndColorAttr();
            if (a.hasValue(47)) {
                styleable.gradientCenterColorAttr();
                if (a.hasValue(44)) {
                    styleable.gradientStartColorAttr();
                    int[] arr = new int[3];
                    arr[0] = a.getColor(52, defaultColor);
                    styleable.gradientCenterColorAttr();
                    arr[1] = a.getColor(44, defaultColor);
                    styleable.gradientEndColorAttr();
                    arr[2] = a.getColor(47, defaultColor);
                    gradientColors = arr;
                } else {
                    styleable.gradientStartColorAttr();
                    int[] arr = new int[2];
                    arr[0] = a.getColor(52, defaultColor);
                    styleable.gradientEndColorAttr();
                    arr[1] = a.getColor(47, defaultColor);
                    gradientColors = arr;
                }
            }
        }

        styleable.strokeColorAttr();
        // Transparent when the attribute is absent.
        strokeColor = a.getColor(49, Color.TRANSPARENT);

        styleable.shadowColorAttr();
        // When absent, shadowColor and shadowRadius stay 0, and 0 equals Color.TRANSPARENT, so
        // hasShadow is false unless both are set.
        if (a.hasValue(53)) {
            styleable.shadowColorAttr();
            shadowColor = a.getColor(53, Color.TRANSPARENT);
        }

        styleable.shadowRadiusAttr();
        if (a.hasValue(54)) {
            styleable.shadowRadiusAttr();
            shadowRadius = a.getDimensionPixelSize(54, 0);
        }

        spanHelper = new a_2(20, textView);
    }

    public void updateTextColor() {
        Integer selected = selectedColor;
        Integer focused = focusedColor;
        Integer disabled = disabledColor;
        Integer pressed = pressedColor;
        ColorStateList multi;
        if (pressed != null || disabled != null || focused != null || selected != null) {
            // At most five slots get filled (four optional states plus the default), and the
            // arrays are trimmed to the filled count before the list is built.
            int[][] states = new int[6][];
            int[] colors = new int[6];
            int i = 0;

            // Order matters because ColorStateList returns the color of the first matching state
            // set, so a view that is both pressed and focused shows the pressed color.
            if (pressed != null) {
                states[i] = new int[]{android.R.attr.state_pressed};
                colors[i++] = pressed;
            }

            if (disabled != null) {
                // A negated attribute matches when that state is absent, so this entry applies
                // whenever the view is not enabled.
                states[i] = new int[]{-android.R.attr.state_enabled};
                colors[i++] = disabled;
            }

            if (focused != null) {
                states[i] = new int[]{android.R.attr.state_focused};
                colors[i++] = focused;
            }

            if (selected != null) {
                states[i] = new int[]{android.R.attr.state_selected};
                colors[i++] = selected;
            }

            // An empty state set matches any state, so placing it last makes defaultColor the
            // fallback after all specific states.
            states[i] = new int[0];
            colors[i++] = defaultColor;

            // Example: with only pressed and selected set, i ends at 3, so arrays of length 3 are
            // copied and passed on.
            if (i != 6) {
                int[][] tmp = new int[i][];
                int[] tmp2 = new int[i];

                System.arraycopy(states, 0, tmp, 0, i);
                System.arraycopy(colors, 0, tmp2, 0, i);

                states = tmp;
                colors = tmp2;
            }

            multi = new ColorStateList(states, colors);
        } else {
            multi = ColorStateList.valueOf(defaultColor);
        }

        textView.setTextColor(multi);

        // The text is only rewritten when a span is needed; plain state colors rely on
        // setTextColor alone.
        if (hasGradient() || hasShadow())
            textView.setText(buildSpannable(textView.getText()));
    }

    /**
     * Copies the text into a builder and attaches at most one span, covering it from 0 to its full
     * length.
     */
    public SpannableStringBuilder buildSpannable(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        GradientSpan gradient = null;
        ShadowSpan shader = null;

        if (hasGradient()) {
            gradient = new GradientSpan(spanHelper);
            gradient.colors = gradientColors;
            gradient.strokeColor = strokeColor;
            gradient.positions = null;
        }

        if (hasShadow()) {
            shader = new ShadowSpan(spanHelper);
            shader.color = shadowColor;
            shader.radius = shadowRadius;
        }

        // Cases: both present gives a combined span; only a gradient gives the gradient span; only
        // a shadow gives the shadow span, drawn with defaultColor as its text color; neither
        // returns the builder with no span.
        if (gradient == null || shader == null) {
            if (gradient == null) {
                if (shader != null) {
                    shader.textColor = defaultColor;
                    builder.setSpan(shader, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.setSpan(gradient, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            builder.setSpan(new GradientShadowSpan(spanHelper, shader, gradient), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public boolean hasGradient() {
        // An empty array counts as no gradient.
        return gradientColors != null && gradientColors.length > 0;
    }

    public boolean hasShadow() {
        // Requires both a non-transparent color and a positive radius.
        return shadowColor != Color.TRANSPARENT && shadowRadius > 0;
    }
}
