/*
 * Holds the views of the battery-optimization dialog layout. The constructor only stores the views
 * it is given, and g, the root accessor of the binding interface, returns rootView, which is the
 * outer layout to show.
 */
package app.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Battery optimization dialog: "don't remind" box, cancel and settings buttons.
 */
public final class BatteryDialogBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSettings;
    @NonNull
    public final View viewLine;

    public BatteryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout layoutRoot, @NonNull TextView btnCancel,
            @NonNull TextView btnSettings, @NonNull View viewLine) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.layoutRoot = layoutRoot;
        this.btnCancel = btnCancel;
        this.btnSettings = btnSettings;
        this.viewLine = viewLine;
    }

    /**
     * Returns rootView, not layoutRoot, even though both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public final View g() {
        return rootView;
    }
}
