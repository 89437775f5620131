/*
 * Routes the photo dialog buttons to a camera or gallery permission request after calling
 * owner.U(false, false). On API 31 and above it builds a RequestHolder with the permission list
 * for the running version, the owner's N() as obj, and a result listener and a denied listener,
 * then requests through it. Below 31 it calls the owner's own request method instead. Both routes
 * stop there when owner.callback is null.
 */
package app.ui.dialog;

import android.os.Build;
import android.view.View;

import app.device.CallbackDispatcher;
import app.media.RequestHolder;
import app.permission.PermissionDialogConfig;
import app.ui.listener.MultiListener;

/**
 * Handles the photo dialog buttons. Type 2 only closes, 0 takes the camera route, and any other
 * value takes the gallery route.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final ChoosePhotoDialogFragment owner;
    public PermissionClickListener(ChoosePhotoDialogFragment owner, int type){
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch (type){
            case 2:
                owner.U(false, false);
                break;
            case 0:
                owner.U(false, false);

                if (owner.callback != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // API 33 and above asks for CAMERA with READ_MEDIA_IMAGES; API 31 and 32
                        // ask for CAMERA with the write and read external storage permissions.
                        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.CAMERA","android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
                        // On grant, PhotoPermissionListener calls owner.requestCameraPermission();
                        // on denial, PhotoPickListener.onDenied runs, and it is empty.
                        RequestHolder requester = new RequestHolder(7);
                        requester.obj = owner.N();
                        ((PermissionDialogConfig) requester.holder).resultListener = new PhotoPermissionListener(owner);
                        ((PermissionDialogConfig) requester.holder).deniedListener = new PhotoPickListener(owner);
                        requester.requestPermissions(permissions, new String[]{owner.k(2131755117)}, new String[]{owner.k(2131755116)});
                    } else {
                        owner.requestCameraPermission();
                    }
                }
                break;

            default:
                owner.U(false, false);

                if (owner.callback != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // The gallery route needs only image read access: READ_MEDIA_IMAGES from
                        // API 33, and READ_EXTERNAL_STORAGE on 31 and 32.
                        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                        RequestHolder requester = new RequestHolder(7);
                        requester.obj = owner.N();
                        ((PermissionDialogConfig) requester.holder).resultListener = new MultiListener(8,owner);
                        ((PermissionDialogConfig) requester.holder).deniedListener = new CallbackDispatcher(10,owner);
                        requester.requestPermissions(permissions, new String[]{owner.k(2131755211)}, new String[]{owner.k(2131755210)});
                    } else {
                        owner.requestStoragePermission();
                    }
                }
                break;
        }
    }
}
