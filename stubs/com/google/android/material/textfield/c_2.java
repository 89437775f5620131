// Stand-in for a material text-field end-icon delegate whose t(boolean) sets the icon's checked state (androidx.activity.d_2 kind 15).
package com.google.android.material.textfield;

public class c_2 {
    public boolean checked;

    public void t(boolean checked) {
        this.checked = checked;
    }
}
