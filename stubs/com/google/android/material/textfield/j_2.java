// Stand-in for material's dropdown end-icon delegate: its text view h, popup flag m and t(boolean) (androidx.activity.d_2 kind 16).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public void t(boolean checked) {
        this.checked = checked;
    }
}
