// Stand-in for PictureSelector's picker page as the compress callback reports to it (the same as app.picture.ui.MediaSelectorFragment).
package i6;

import java.util.ArrayList;

public class SelectionHandler extends app.picture.ui.MediaSelectorFragment {
    public void dispatchResult(ArrayList result) {
        onResultReady(result);
    }
}
