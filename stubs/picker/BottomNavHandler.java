// Stand-in for PictureSelector's bottom-bar listener: the page that owns the bar (kind 0 album, 1 preview).
package picker;

import app.preview.BottomNavTarget;

import base.BaseFragment;

public class BottomNavHandler implements BottomNavTarget {
    public final int kind;
    public final BaseFragment fragment;

    public BottomNavHandler(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
