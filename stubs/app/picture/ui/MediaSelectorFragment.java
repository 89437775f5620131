package app.picture.ui;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** Stand-in for PictureSelector's picker page: it hands the finished selection to its listener. */
public class MediaSelectorFragment extends Fragment {
    public OnResultCallbackListener<LocalMedia> listener;

    public void onResultReady(ArrayList<LocalMedia> result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
