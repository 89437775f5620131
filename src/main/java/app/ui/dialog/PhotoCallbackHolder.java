package app.ui.dialog;

import app.photo.PhotoCallback;

/**
 * Keeps the owner fragment and a type code. This class declares no methods of its own.
 */
public final class PhotoCallbackHolder implements PhotoCallback {
    public final int type;
    public final ChoosePhotoDialogFragment owner;

    public PhotoCallbackHolder(ChoosePhotoDialogFragment owner,int type){
        this.type = type;
        this.owner = owner;
    }
}
