/*
 * Routes one click to an action chosen by kind, casting target to the type that kind expects. That
 * target may be an adapter whose home view starts adding a device, a dialog to dismiss, a device
 * detail fragment, or, by default, an activity to finish. A kind paired with the wrong target
 * fails with ClassCastException at click time.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.device.DeviceManagerHolder;
import app.device.list.DeviceListAdapter2;
import app.device.report.DeviceDetailFragment;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.InputTextDialog;

import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.PersonalDocumentActivity;

/**
 * Click listener whose action depends on kind: 5-10 close their screen, 12 adds a device, 13-18
 * close their dialog (and tell its listener of the cancel), 19 opens the current device's document.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Any kind not listed in the switch falls to default and finish(), so target must then be an
     * Activity.
     */
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 12:
                // Checks Bluetooth first, then shows the wear tip that leads to device search.
                ((DeviceListAdapter2) this.target).homeView.onResult();
                return;
            case 13:
            // These three kinds only dismiss; no listener is told of the cancel.
            case 15:
            case 17:
                ((DialogFragment) this.target).dismiss();
                return;
            case 14: {
                DatePickerDialog dialog = (DatePickerDialog) this.target;
                dialog.dismiss();
                // The listener is called after dismiss and only when one is set; with no listener
                // the cancel is a silent close.
                if (dialog.listener != null) {
                    dialog.listener.onCancel2();
                }
                return;
            }
            case 16: {
                InputTextDialog dialog = (InputTextDialog) this.target;
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onCancel2();
                }
                return;
            }
            case 18: {
                EditInfoDialog dialog = (EditInfoDialog) this.target;
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onCancel2();
                }
                return;
            }
            case 19: {
                DeviceDetailFragment fragment = (DeviceDetailFragment) this.target;
                DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
                // isAdded is checked first because requireActivity throws when the fragment is
                // detached. With no current device, or when the dossier id check fails, the tap
                // does nothing.
                if (fragment.isAdded() && currentDevice != null
                        && !com.bumptech.glide.e_2.w(currentDevice.getDossierid())) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), PersonalDocumentActivity.class));
                }
                return;
            }
            default:
                // The title bar's back action.
                ((Activity) this.target).finish();
        }
    }
}
