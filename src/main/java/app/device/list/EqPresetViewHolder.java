/*
 * Holder that keeps a ChooseState for DeviceListAdapter's type 2 rows, with its root cast to
 * LinearLayout as the holder view.
 */
package app.device.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.x1_2;

import app.state.ChooseState;

public final class EqPresetViewHolder extends x1_2 {
    public final ChooseState binding;

    public EqPresetViewHolder(ChooseState chooseState) {
        super((LinearLayout) chooseState.root);
        this.binding = chooseState;
    }
}
