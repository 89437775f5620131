package app.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui.dialog.DialogActionListener;

/**
 * Confirm action of a dialog shown by an activity. Kind 29 (update dialog) opens the app's page
 * in the app market so the new version can be installed.
 */
public final class ActivityAction implements DialogActionListener {
    public final int kind;
    public final Activity activity;

    public ActivityAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        if (this.kind != 29) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName()));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
