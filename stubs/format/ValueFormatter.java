// Stand-in for the wheel picker's value formatter: the text shown for one wheel value.
package format;

public interface ValueFormatter {
    String formatValue(Object value);
}
