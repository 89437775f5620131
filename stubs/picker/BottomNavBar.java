// Stand-in for PictureSelector's bottom bar as the shrunk code names its parts: c the original-image box, d the selection state, e the listener.
package picker;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import app.preview.BottomNavTarget;

public class BottomNavBar extends RelativeLayout {
    public final CheckBox c;
    public final Selection d = new Selection();
    public BottomNavTarget e;

    /** y: the original image is wanted; a(): how many items are chosen. */
    public static final class Selection {
        public boolean y;
        public int count;

        public int a() {
            return this.count;
        }
    }

    public BottomNavBar(Context context) {
        super(context);
        this.c = new CheckBox(context);
        addView(this.c);
    }
}
