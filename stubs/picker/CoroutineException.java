/*
 * Keeps each added item; onMediaAdded hands the listener a copy, onPickCanceled calls onCancel,
 * and both then remove the fragment if added.
 */
package picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import selector.SelectorBaseFragment;

import java.util.ArrayList;

/** Stand-in for PictureSelector's system-gallery page: it takes the picked item and reports the selection. */
public class CoroutineException extends SelectorBaseFragment {
    public static int PAGE_ID;
    public final ArrayList<LocalMedia> selected = new ArrayList<>();
    public OnResultCallbackListener<LocalMedia> listener;

    @Override
    public LocalMedia buildLocalMedia(String path) {
        return LocalMedia.generateLocalMedia(requireContext(), path);
    }

    @Override
    public int addSelection(LocalMedia media, boolean isSelected) {
        selected.add(media);
        return 0;
    }

    @Override
    public void onMediaAdded() {
        if (listener != null) {
            listener.onResult(new ArrayList<>(selected));
        }
        close();
    }

    @Override
    public void onPickCanceled() {
        if (listener != null) {
            listener.onCancel();
        }
        close();
    }

    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
