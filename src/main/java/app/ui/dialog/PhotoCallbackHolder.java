package app.ui.dialog;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * Keeps the owner fragment and a type code, and compresses the picked images for the picker.
 */
public final class PhotoCallbackHolder implements CompressFileEngine {
    public final int type;
    public final ChoosePhotoDialogFragment owner;

    public PhotoCallbackHolder(ChoosePhotoDialogFragment owner,int type){
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        ChoosePhotoDialogFragment.compressImages(owner, context, source, call);
    }
}
