/*
 * Wraps an inflated profile layout. mapBindings fills an eleven-slot array through h_2.C using
 * sViewsWithIds, and the constructor casts nine of those slots into the ProfileBaseBinding fields.
 * It then clears the tag on slot 0, stores this binding on the root under a keyed tag, sets
 * mDirtyFlags to 1 and calls D(). A() reports whether that flag is nonzero and z() resets it, both
 * under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.h_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

public final class ProfileBinding extends ProfileBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231067, 1);
    sViewsWithIds.put(2131231141, 2);
    sViewsWithIds.put(2131231168, 3);
    sViewsWithIds.put(2131231084, 4);
    sViewsWithIds.put(2131231181, 5);
    sViewsWithIds.put(2131231646, 6);
    sViewsWithIds.put(2131231694, 7);
    sViewsWithIds.put(2131231596, 8);
    sViewsWithIds.put(2131231456, 9);
    sViewsWithIds.put(2131231092, 10);
  }

  public long mDirtyFlags = -1L;

  public ProfileBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  private ProfileBinding(View root, Object[] bindings) {
    // Slots are read out of order: avatar from 1, icon from 4, image from 10, container1 from 3,
    // container2 from 5, card from 9, label1 from 8, label2 from 6 and label3 from 7. Slot 2 is
    // not passed to the base.
    super(root, (ShapeableImageView) bindings[1], (ImageView) bindings[4],
        (ShapeImageView) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
        (ShapeLinearLayout) bindings[9], (TextView) bindings[8], (TextView) bindings[6],
        (TextView) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(2131230939, this);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    this.D();
  }

  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[11];
    h_2.C(root, bindings, sViewsWithIds, true);
    ShapeLinearLayout layout = (ShapeLinearLayout) bindings[2];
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
