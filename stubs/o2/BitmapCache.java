// Stand-in for Glide's BitmapPool as a bitmap resource holds it.
package o2;

public interface BitmapCache {
}
