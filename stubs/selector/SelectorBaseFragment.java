package selector;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

// Stand-in for PictureSelector's PictureCommonFragment: the members the pick callback uses.
public abstract class SelectorBaseFragment extends Fragment {
    public abstract LocalMedia buildLocalMedia(String path);

    public abstract int addSelection(LocalMedia media, boolean isSelected);

    public abstract void onMediaAdded();

    public abstract void onPickCanceled();
}
