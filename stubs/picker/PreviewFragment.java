package picker;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.magical.MagicalView;

/** Stand-in for PictureSelector's preview page: the view that scales to the shown media. */
public class PreviewFragment extends Fragment {
    public MagicalView magicalView;
}
