/*
 * Wraps an inflated image-card layout. mapBindings fills a six-slot array through h_2.C using the
 * sViewsWithIds table. The constructor then casts those slots into the base fields, tags the root
 * with this binding, sets mDirtyFlags to 1 and calls D(). A() tests that flag and z() clears it,
 * both under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.h_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ImageCardBinding extends ImageCardBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231087, 1);
    sViewsWithIds.put(2131231398, 2);
    sViewsWithIds.put(2131231587, 3);
    sViewsWithIds.put(2131231586, 4);
    sViewsWithIds.put(2131231068, 5);
  }

  public long mDirtyFlags = -1L;

  public ImageCardBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  private ImageCardBinding(View root, Object[] bindings) {
    // Slots are not read in field order: avatar comes from slot 5, icon from 1, card from 2,
    // label1 from 4 and label2 from 3.
    super(root, (ShapeableImageView) bindings[5], (ImageView) bindings[1],
        (ShapeConstraintLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(2131230939, this);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    this.D();
  }

  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[6];
    h_2.C(root, bindings, sViewsWithIds, true);
    return bindings;
  }

  @Override
  public final boolean A() {
      synchronized(this) {
          return this.mDirtyFlags != 0L;
      }
  }

  @Override
  public final void z() {
      synchronized(this) {
          this.mDirtyFlags = 0;
      }
  }
}
