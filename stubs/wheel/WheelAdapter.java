// Stand-in for the wheel picker's item formatter.
package wheel;

public interface WheelAdapter {
    String formatItem(Object item);
}
