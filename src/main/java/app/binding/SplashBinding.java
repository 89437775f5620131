/*
 * Holds the splash screen's views: a FrameLayout root, the consent panel chooseLayout, the action
 * text and two hint texts. The constructor stores them unchanged, and g returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Splash screen: the consent panel with its agree button, the decline text and the consent text.
 */
public final class SplashBinding implements d1.a_2 {
    /**
     * Unlike the other bindings here, the root object is a FrameLayout rather than a
     * ConstraintLayout.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ConstraintLayout chooseLayout;
    @NonNull
    public final TextView hintContentText;
    @NonNull
    public final TextView hintTitleText;

    public SplashBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
            @NonNull ConstraintLayout chooseLayout, @NonNull TextView hintContentText,
            @NonNull TextView hintTitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.chooseLayout = chooseLayout;
        this.hintContentText = hintContentText;
        this.hintTitleText = hintTitleText;
    }

    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
