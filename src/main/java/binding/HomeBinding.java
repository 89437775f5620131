/*
 * Holds the views of the home layout: a ViewPager2 for the pages and a bottom bar of five
 * LinearLayout tabs with five icons and four labels. The AI icon has no matching text field. The
 * constructor stores the views as given, and g returns the root ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Home screen: the page pager and the bottom tab bar (icon, label and container per tab).
 */
public final class HomeBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView aiIcon;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView musicIcon;
    @NonNull
    public final ImageView toolsIcon;
    @NonNull
    public final ImageView deviceIcon;
    /**
     * The tab containers are named by position, not by page, and are declared in the order third,
     * first, fourth, fifth, second. That order matches the constructor's parameters, so callers
     * that pass views positionally must keep it.
     */
    @NonNull
    public final LinearLayout thirdTab;
    @NonNull
    public final LinearLayout firstTab;
    @NonNull
    public final LinearLayout fourthTab;
    @NonNull
    public final LinearLayout fifthTab;
    @NonNull
    public final LinearLayout secondTab;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final TextView musicText;
    @NonNull
    public final TextView toolsText;
    @NonNull
    public final TextView deviceText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All sixteen parameters are non-null by annotation only; nothing checks them at run time.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiIcon,
            @NonNull ImageView homeIcon, @NonNull ImageView musicIcon, @NonNull ImageView toolsIcon,
            @NonNull ImageView deviceIcon, @NonNull LinearLayout thirdTab,
            @NonNull LinearLayout firstTab, @NonNull LinearLayout fourthTab,
            @NonNull LinearLayout fifthTab, @NonNull LinearLayout secondTab,
            @NonNull TextView homeText, @NonNull TextView musicText, @NonNull TextView toolsText,
            @NonNull TextView deviceText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.aiIcon = aiIcon;
        this.homeIcon = homeIcon;
        this.musicIcon = musicIcon;
        this.toolsIcon = toolsIcon;
        this.deviceIcon = deviceIcon;
        this.thirdTab = thirdTab;
        this.firstTab = firstTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
        this.secondTab = secondTab;
        this.homeText = homeText;
        this.musicText = musicText;
        this.toolsText = toolsText;
        this.deviceText = deviceText;
        this.viewPager = viewPager;
    }

    /**
     * The root accessor of the binding interface returns rootView.
     */
    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
