/*
 * Handles both buttons of the battery optimization dialog, with the branch picked by type: 0 takes
 * the cancel path and any other value takes the settings path. Each path reads the checkbox and
 * calls the dialog's U(false, false). Only while the dialog's presenter is non-null does it set
 * battery_optimization_checked in PreferenceStore, and also no_remind_battery_optimization when
 * the box is ticked. The settings path then passes system settings intents to the dialog's S
 * method, trying the next intent each time one throws.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import app.log.Logger2;
import app.views.BatteryDialogBinding;
import app.work.PreferenceStore;

public final class BatteryOptimizationClickListener implements View.OnClickListener {
    /**
     * BatteryOptimizationDialog passes 0 for its cancel button and 1 for its settings button;
     * every value other than 0 takes the settings path.
     */
    public final int type;
    public final BatteryOptimizationDialog dialog;
    public final BatteryDialogBinding binding;

    public BatteryOptimizationClickListener(BatteryOptimizationDialog dialog, BatteryDialogBinding binding, int type) {
        this.type=type;
        this.dialog = dialog;
        this.binding = binding;
    }
    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                boolean isChecked = ((CheckBox) binding.checkBox).isChecked();
                dialog.U(false, false);

                // The dialog's z() sets presenter to null, so a click that arrives after that
                // writes no preferences on either path.
                if (dialog.presenter != null) {
                    Logger2.log("BatteryOptimizationManager", "用户取消电池优化设置，不再提醒: " + isChecked);
                    PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
                    // A ticked box adds no_remind_battery_optimization on top of
                    // battery_optimization_checked; an unticked box writes only
                    // battery_optimization_checked.
                    if (isChecked) {
                        PreferenceStore.getInstance().putBoolean("no_remind_battery_optimization", true);
                    }
                }
                break;
            default:
                boolean isChecked2 = ((CheckBox) binding.checkBox).isChecked();
                dialog.U(false, false);

                if (dialog.presenter != null) {
                    Logger2.log("BatteryOptimizationManager", "用户选择去设置，不再提醒: " + isChecked2);
                    PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
                    if (isChecked2) {
                        PreferenceStore.getInstance().putBoolean("no_remind_battery_optimization", true);
                    }
                }

                // Fall back to the general battery settings, then to the app details page
                try {
                    // When g() returns null, no intent is sent and no fallback runs, because the
                    // fallbacks are reached only through an exception.
                    Context context = dialog.g();
                    if (context != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        intent.setData(uri);
                        dialog.S(intent);
                    }
                } catch (Exception e) {
                    // This is reached only if S threw for the package-specific request. If this
                    // attempt throws too, the app details page for the same package is tried, and
                    // an exception there propagates out of onClick.
                    try {
                        dialog.S(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    } catch (Exception e2) {
                        Context context = dialog.g();
                        if (context != null) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            intent.setData(uri);
                            dialog.S(intent);
                        }
                    }
                }
                break;
        }
    }
}
