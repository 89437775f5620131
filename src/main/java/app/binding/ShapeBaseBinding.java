/*
 * Abstract base extending h_2 that keeps final references to a ShapeImageView, a ShapeLinearLayout
 * row and a TextView. A subclass hands the root to h_2 first, then the three views, which are
 * stored as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.h_2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

public abstract class ShapeBaseBinding extends h_2 {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ShapeImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeLinearLayout row;

  public ShapeBaseBinding(View _root, ShapeImageView image,
      ShapeLinearLayout row, TextView label) {
    super(_root);
    this.image = image;
    this.row = row;
    this.label = label;
  }
}
