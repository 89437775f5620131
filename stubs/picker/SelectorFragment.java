package picker;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** Stand-in for PictureSelector's album page: it keeps the media items loaded for it. */
public class SelectorFragment extends Fragment {
    public final ArrayList<Object> items = new ArrayList<>();

    public void onItemsLoaded(ArrayList loaded) {
        items.clear();
        if (loaded != null) {
            items.addAll(loaded);
        }
    }
}
