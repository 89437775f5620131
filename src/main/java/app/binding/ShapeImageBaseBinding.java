/*
 * Abstract h_2 subclass with no view fields; its constructor only passes the root to h_2.
 */
package app.binding;

import android.view.View;

import androidx.databinding.h_2;

public abstract class ShapeImageBaseBinding extends h_2 {
  public static final int DEFAULT_FLAGS = 0;

  protected ShapeImageBaseBinding(View root) {
    super(root);
  }
}
