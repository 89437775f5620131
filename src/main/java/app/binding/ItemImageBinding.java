/*
 * Wires an item layout through ShapeBaseBinding. A static table assigns view ids to slots of a
 * six-element array, and the filled array supplies the views handed to the superclass. A long flag
 * field tracks whether bindings are pending: the constructor marks them dirty and calls D, A
 * reports pending work and z clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

import app.R;

public final class ItemImageBinding extends ShapeBaseBinding {
    /**
     * Maps view ids to array slots 1 to 5; slot 0 has no entry and is read as the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card, 1);
        sparseIntArray.put(R.id.switchLayout, 2);
        sparseIntArray.put(R.id.tvState, 4);
        sparseIntArray.put(R.id.contentContainer, 3);
        sparseIntArray.put(R.id.imageView, 5);
    }

    public ItemImageBinding(View view) {
        this(view, bindings(view));
    }

    private ItemImageBinding(View view, Object[] bindings) {
        // Slots 2, 1 and 4 go to the superclass; slots 5 and 3 are only cast into locals.
        super(view, (ShapeImageView) bindings[2], (ShapeLinearLayout) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[5];
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        view.setTag(2131230939, this);
        // The flags become 1 under the instance lock before D is called.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        D();
    }

    // True while a rebind is pending
    @Override
    public boolean A() {
        // Any nonzero value counts as pending, including the initial -1 and the 1 set by the
        // constructor, until z stores 0.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // Marks all bindings as executed
    @Override
    public void z() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private static Object[] bindings(View view) {
        Object[] bindings = new Object[6];
        h_2.C(view, bindings, sViewsWithIds, true);
        return bindings;
    }
}
