// Stand-in for PictureSelector's bottom-bar listener type.
package app.preview;

public interface BottomNavTarget {
}
