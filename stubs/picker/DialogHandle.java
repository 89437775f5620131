package picker;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for PictureSelector's loading dialog. */
public class DialogHandle extends Dialog {
    public DialogHandle(Context context) {
        super(context);
    }
}
