package app.textattrs;

/** Stand-in for hjq ShapeView's text-style styleable: the attribute index of each text colour. */
public interface TextStyleAttrs {
    int defaultColorAttr();

    int pressedColorAttr();

    int disabledColorAttr();

    int focusedColorAttr();

    int selectedColorAttr();

    int gradientStartColorAttr();

    int gradientCenterColorAttr();

    int gradientEndColorAttr();

    int strokeColorAttr();

    int shadowColorAttr();

    int shadowRadiusAttr();
}
