/*
 * Wraps an inflated layout. mapBindings fills a three-slot array through h_2.C using
 * sViewsWithIds, and the constructor clears the tag on slot 0, stores this binding on the root
 * under a keyed tag, sets mDirtyFlags to 1 and calls D(). The base holds no view fields, so slots
 * 1 and 2 are cast only inside mapBindings. A() and z() test and clear the flag under the object's
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.h_2;

import com.hjq.shape.view.ShapeImageView;

public final class ShapeImageBinding extends ShapeImageBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231059, 1);
    sViewsWithIds.put(2131231570, 2);
  }

  public long mDirtyFlags = -1L;

  public ShapeImageBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  private ShapeImageBinding(View root, Object[] bindings) {
    super(root);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(2131230939, this);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    this.D();
  }

  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[3];
    h_2.C(root, bindings, sViewsWithIds, true);
    ShapeImageView image = (ShapeImageView) bindings[1];
    TextView label = (TextView) bindings[2];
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
