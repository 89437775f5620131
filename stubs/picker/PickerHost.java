package picker;

/** Stand-in for AndroidPicker's time-picker host: the formatter's owner, seen only through a cast. */
public interface PickerHost {
}
