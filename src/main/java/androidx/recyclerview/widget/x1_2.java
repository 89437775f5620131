package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the shrunk name that the view holders extend.
 */
public abstract class x1_2 extends RecyclerView.ViewHolder {
    public x1_2(View itemView) {
        super(itemView);
    }
}
