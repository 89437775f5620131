/*
 * Lists either AI voice entries or articles, picked once by the constructor's int and stored in
 * type. Both h and g switch on that field, so g works only on holders that h built here. h
 * inflates a layout, looks up each required child view and wraps them in an AiSoundViewHolder or
 * ArticleViewHolder. g casts the holder back and fills its views from the element that p returns.
 * The public extra field is shared state: the voice branch reads it as a String and the article
 * branch as a SimpleDateFormat.
 */
package app.device.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.x1_2;

import app.coroutine.AppUtils;
import app.ui.listener.ClickHandler;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.data.response.AISoundData;
import com.ys.yunfan.data.response.ArticleData;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ContentAdapter extends n0_2 {

    /**
     * Only the article branch reads this, cast to ArticleClickListener; while it is null, article
     * rows get no click handler.
     */
    public Object listener;

    // 0: AI voice list, 1: article list
    public final int type;

    // Selected voice type for the AI voice list, date format for the article list
    public Serializable extra = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * A type of 1 passes 2 to ItemDiffCallback and keeps the date format. Type 0 or any other
     * value passes 1 and replaces extra with an empty String, so the voice branch's String cast
     * succeeds.
     */
    public ContentAdapter(int i) {
        super(new ItemDiffCallback(i != 1 ? 1 : 2));
        this.type = i;
        if (i != 1) {
            this.extra = "";
        }
    }

    /**
     * Any type other than 0 falls to the article branch. The element p returns is cast to
     * AISoundData or ArticleData, so the submitted items must match the type.
     */
    @Override
    public final void g(x1_2 holder, int i) {
        switch (this.type) {
            case 0: {
                AISoundData aISoundData = (AISoundData) p(i);
                androidx.appcompat.widget.v_2 binding = ((AiSoundViewHolder) holder).binding;
                ((TextView) binding.g).setText(aISoundData.getName());
                // extra is compared with getVoicetype only while a row is bound, so after extra
                // changes, rows show the new choice only once they are bound again. The row's
                // ClickHandler carries code 2 and the entry.
                Glide.with(((ConstraintLayout) binding.b).getContext()).load(aISoundData.getImg()).into((ShapeableImageView) binding.d);
                ((TextView) binding.f).setText(aISoundData.getDescribe());
                ((AppCompatCheckBox) binding.c).setChecked(((String) this.extra).equals(aISoundData.getVoicetype()));
                ((ConstraintLayout) binding.b).setOnClickListener(new ClickHandler(this, 2, aISoundData));
                return;
            }
            default: {
                ArticleData articleData = (ArticleData) p(i);
                androidx.appcompat.widget.v_2 binding = ((ArticleViewHolder) holder).binding;
                // The article branch fills one image and four text views, one of which shows the
                // time formatted through extra.
                Glide.with(((ShapeConstraintLayout) binding.b).getContext()).load(articleData.getImage()).into((ImageView) binding.c);
                ((TextView) binding.g).setText(articleData.getName());
                ((TextView) binding.f).setText(articleData.getAbstr());
                // Long.parseLong throws NumberFormatException for a non-numeric date. A date of
                // "90" becomes 90000 ms, which extra prints to the minute.
                Date date = new Date();
                // The article date is given in seconds
                date.setTime(Long.parseLong(articleData.getDate()) * 1000L);
                ((TextView) binding.e).setText(((SimpleDateFormat) this.extra).format(date));
                ((TextView) binding.d).setText(articleData.getAuthor());
                // With a listener set, the ClickHandler carries code 3 and the article.
                if (((ArticleClickListener) this.listener) != null) {
                    ((ShapeConstraintLayout) binding.b).setOnClickListener(new ClickHandler(this, 3, articleData));
                }
                return;
            }
        }
    }

    /**
     * Builds the holder for the adapter's type and ignores the view type argument i. Views are
     * looked up in a fixed order, and the first null result stops the chain.
     */
    @Override
    public final x1_2 h(RecyclerView parent, int i) {
        switch (this.type) {
            case 0: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427454, parent, false);
                // missingId is updated just before each lookup, so on failure it holds the ID that
                // returned null. For example, a missing checkbox leaves the first value, and the
                // exception names that resource through getResourceName.
                int missingId = 2131230886;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) AppUtils.findViewByIdDeep(inflate, 2131230886);
                if (appCompatCheckBox != null) {
                    missingId = 2131231067;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) AppUtils.findViewByIdDeep(inflate, 2131231067);
                    if (shapeableImageView != null) {
                        missingId = 2131231188;
                        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdDeep(inflate, 2131231188);
                        if (linearLayout != null) {
                            missingId = 2131231652;
                            TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231652);
                            if (textView != null) {
                                missingId = 2131231672;
                                TextView textView2 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231672);
                                if (textView2 != null) {
                                    return new AiSoundViewHolder(new androidx.appcompat.widget.v_2((ConstraintLayout) inflate,
                                            appCompatCheckBox, shapeableImageView, linearLayout, textView, textView2, 5));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                // The same chain runs for articles: one image lookup and four text lookups,
                // wrapped with the ShapeConstraintLayout root and a trailing 4 into an
                // ArticleViewHolder.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427452, parent, false);
                int missingId = 2131231082;
                ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(inflate, 2131231082);
                if (imageView != null) {
                    missingId = 2131231583;
                    TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231583);
                    if (textView != null) {
                        missingId = 2131231611;
                        TextView textView2 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231611);
                        if (textView2 != null) {
                            missingId = 2131231618;
                            TextView textView3 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231618);
                            if (textView3 != null) {
                                missingId = 2131231708;
                                TextView textView4 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231708);
                                if (textView4 != null) {
                                    return new ArticleViewHolder(new androidx.appcompat.widget.v_2((ShapeConstraintLayout) inflate,
                                            imageView, textView, textView2, textView3, textView4, 4));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
