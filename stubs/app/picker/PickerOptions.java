package app.picker;

/** Stand-in for PictureSelector's selection config: the options one picker call runs with. */
public class PickerOptions {
    public int mode;
    public boolean loop;
    public boolean showLabel;
}
