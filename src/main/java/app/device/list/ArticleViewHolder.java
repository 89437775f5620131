/*
 * Holder that keeps a v_2 binding for ContentAdapter's article branch and passes binding.b, cast
 * to ShapeConstraintLayout, to the x1_2 constructor.
 */
package app.device.list;

import androidx.recyclerview.widget.x1_2;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ArticleViewHolder extends x1_2 {
    public final androidx.appcompat.widget.v_2 binding;

    public ArticleViewHolder(androidx.appcompat.widget.v_2 binding) {
        super((ShapeConstraintLayout) binding.b);
        this.binding = binding;
    }
}
