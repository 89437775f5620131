/*
 * Supplies the pages of the guide screen. The page count and page data come from the activity's
 * pageItems list, each page's views are inflated into a BindingViewHolder, and each page's button
 * gets a GuideNextClickListener holding this adapter and the page position.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.x1_2;

import app.views.GuideItemBinding;
import app.coroutine.AppUtils;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.ui.GuideActivity;

public final class GuideAdapter extends w0_2 {

    /**
     * The adapter keeps no copy of the pages, so each call reads the activity's current pageItems.
     */
    public final GuideActivity activity;

    public GuideAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * The count is the size of the activity's page list.
     */
    @Override
    public final int a() {
        return activity.pageItems.size();
    }

    /**
     * Binds the page at the given position: icon, title, description and button text, plus a new
     * click listener carrying that position.
     */
    @Override
    public final void g(x1_2 holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        GuidePageItem item = (GuidePageItem) activity.pageItems.get(position);
        GuideItemBinding binding = viewHolder.binding;

        ((ImageView) binding.image).setImageResource(item.iconRes);

        ((TextView) binding.title).setText(item.title);
        ((TextView) binding.description).setText(item.description);
        ((ShapeTextView) binding.button).setText(item.buttonText);

        ((ShapeTextView) binding.button).setOnClickListener(new GuideNextClickListener(this, position));
    }

    @Override
    public final x1_2 h(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427449, parent, false);
        // id_ holds the id being looked up at each step, so when a view is missing the exception
        // names that exact resource.
        int id_ = 2131231081;
        ImageView image = (ImageView) AppUtils.findViewByIdDeep(view, id_);
        if (image != null) {
            id_ = 2131231574;
            ShapeTextView button = (ShapeTextView) AppUtils.findViewByIdDeep(view, id_);
            if (button != null) {
                id_ = 2131231700;
                TextView title = (TextView) AppUtils.findViewByIdDeep(view, id_);
                if (title != null) {
                    id_ = 2131231707;
                    TextView description = (TextView) AppUtils.findViewByIdDeep(view, id_);
                    if (description != null) {
                        GuideItemBinding binding = new GuideItemBinding((ConstraintLayout) view, image, button, title, description, 2);
                        return new BindingViewHolder(binding);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
