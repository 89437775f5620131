package app.picker;

/** Stand-in for AndroidPicker's DateEntity: a year, month (1-12) and day. */
public class DateValue {
    public int year;
    public int month;
    public int day;
}
