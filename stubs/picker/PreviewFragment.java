package picker;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.magical.MagicalView;

import java.util.ArrayList;

/** Stand-in for PictureSelector's preview page: the view that scales to the shown media, its pager, its items and the chosen ones. */
public class PreviewFragment extends BaseFragment {
    public MagicalView magicalView;
    public ViewPager2 viewPager;
    public final ArrayList<LocalMedia> mediaList = new ArrayList<>();
    public final ArrayList<LocalMedia> selected = new ArrayList<>();
    public int checkChanges;

    /** Called when the bottom bar's original-image box changes. */
    public void onCheckChanged() {
        checkChanges++;
    }

    /** Adds the item to the chosen ones, or removes it when it was chosen. */
    public void selectMedia(LocalMedia media, boolean wasSelected) {
        if (wasSelected) {
            selected.remove(media);
        } else if (!selected.contains(media)) {
            selected.add(media);
        }
    }
}
