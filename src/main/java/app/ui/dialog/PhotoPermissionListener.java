/*
 * Serves as the camera route's grant listener in PermissionClickListener, calling
 * owner.requestCameraPermission() once permission is granted. It is also a picker result listener
 * that uploads the first picked image through ChoosePhotoDialogFragment.uploadImage.
 */
package app.ui.dialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.ttnet.org.chromium.base.k_2;

import app.log.Logger2;
import app.permission.ResultListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PhotoPermissionListener implements OnResultCallbackListener<LocalMedia>, ResultListener {
    public final ChoosePhotoDialogFragment owner;
    public PhotoPermissionListener(ChoosePhotoDialogFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onGranted() {
        owner.requestCameraPermission();

    }

    /**
     * A cancelled pick does nothing.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> arrayList) {
        // Picks as PhotoPickListener does: first item only, compressPath before realPath, and an empty path ends
        // without upload.
        LocalMedia media = (LocalMedia) arrayList.get(0);
        // An empty list makes get(0) throw IndexOutOfBoundsException before this check; a null
        // first item returns without upload.
        if (media == null) {
            return;
        }

        String selectedPath = "";
        if (!k_2.E(media.getCompressPath())) {
            selectedPath = media.getCompressPath();
        } else if (!k_2.E(media.getRealPath())) {
            selectedPath = media.getRealPath();
        }

        if (k_2.E(selectedPath)) {
            return;
        }

        Logger2.log("ChoosePhotoDialogFragment", "choose path = " + selectedPath);
        ChoosePhotoDialogFragment.uploadImage(owner, selectedPath);
    }
}
