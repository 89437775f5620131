/*
 * A picker result listener that uploads the first picked image's path through
 * ChoosePhotoDialogFragment.uploadImage. It is also the camera route's denied listener, where
 * onDenied does nothing.
 */
package app.ui.dialog;

import com.luck.picture.lib.entity.LocalMedia;

import app.log.Logger2;
import app.permission.DeniedListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PhotoPickListener implements DeniedListener, OnResultCallbackListener<LocalMedia> {

    public final ChoosePhotoDialogFragment owner;
    public PhotoPickListener(ChoosePhotoDialogFragment owner){
        this.owner = owner;
    }
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> data) {
        // Only the first item is used. An empty list makes get(0) throw IndexOutOfBoundsException,
        // and a null item returns early.
        LocalMedia media = (LocalMedia) data.get(0);
        if (null == media) {
            return;
        }
        String path = "";
        // The compressed path is preferred over the real path. If neither passes the check, the
        // path stays empty and nothing is uploaded.
        if (!com.ttnet.org.chromium.base.k_2.E(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (!com.ttnet.org.chromium.base.k_2.E(media.getRealPath())) {
            path = media.getRealPath();
        }
        if (com.ttnet.org.chromium.base.k_2.E(path)) {
            return;
        }
        Logger2.log("ChoosePhotoDialogFragment", "choose path = " + path);
        ChoosePhotoDialogFragment.uploadImage(owner, path);
    }

    /**
     * Empty, so a denied camera request ends with no further action here.
     */
    @Override
    public final void onDenied() {
    }
}
