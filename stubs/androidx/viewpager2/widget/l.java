package androidx.viewpager2.widget;

// Stand-in for ViewPager2's accessibility provider: the pager it serves.
public class l {
    public ViewPager2 e;

    public l(ViewPager2 pager) {
        this.e = pager;
    }
}
