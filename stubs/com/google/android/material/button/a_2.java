package com.google.android.material.button;

// Stand-in for a dismiss callback that R8 moved under this name (outside code).
public interface a_2 {
    void dismissDialog();
}
