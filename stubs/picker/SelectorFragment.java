package picker;

import base.BaseFragment;

import java.util.ArrayList;

/** Stand-in for PictureSelector's album page: it keeps the media items loaded for it. */
public class SelectorFragment extends BaseFragment {
    public final ArrayList<Object> items = new ArrayList<>();
    public int checkChanges;

    /** Called when the bottom bar's original-image box changes. */
    public void onCheckChanged() {
        checkChanges++;
    }

    public void onItemsLoaded(ArrayList loaded) {
        items.clear();
        if (loaded != null) {
            items.addAll(loaded);
        }
    }
}
