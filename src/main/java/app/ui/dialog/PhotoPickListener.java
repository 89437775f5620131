package app.ui.dialog;

import com.luck.picture.lib.entity.LocalMedia;

import app.common.Logger2;
import app.permission.DeniedListener;
import app.picker.MediaResultListener;

import java.util.ArrayList;

/**
 * Receives picked media. Denial and cancel are ignored.
 */
public final class PhotoPickListener implements DeniedListener, MediaResultListener {

    public final ChoosePhotoDialogFragment owner;
    public PhotoPickListener(ChoosePhotoDialogFragment owner){
        this.owner = owner;
    }
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList data) {
        // Only the first item is used, and an empty list makes get(0) throw.
        LocalMedia media = (LocalMedia) data.get(0);
        if (null == media) {
            return;
        }
        String path = "";
        // Field e is preferred over c. If neither passes the check, the path stays empty and
        // nothing is uploaded.
        if (!com.ttnet.org.chromium.base.k_2.E(media.e)) {
            path = media.e;
        } else if (!com.ttnet.org.chromium.base.k_2.E(media.c)) {
            path = media.c;
        }
        if (com.ttnet.org.chromium.base.k_2.E(path)) {
            return;
        }
        Logger2.log("ChoosePhotoDialogFragment", "choose path = " + path);
        ChoosePhotoDialogFragment.uploadImage(owner, path);
    }

    @Override
    public final void onDenied() {
    }
}
