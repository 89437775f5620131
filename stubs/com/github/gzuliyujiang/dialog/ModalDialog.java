package com.github.gzuliyujiang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for AndroidPicker's ModalDialog: a dialog with a title view. */
public class ModalDialog extends Dialog {
    /** The title view. */
    public final TextView e;

    public ModalDialog(Context context) {
        super(context);
        e = new TextView(context);
        setContentView(e);
    }
}
