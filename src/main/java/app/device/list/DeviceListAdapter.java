/*
 * Lists one of four item kinds, picked by the constructor's int: DeviceListItem, DeviceInfo,
 * EqPresetItem or DeviceGuardeyeData. h inflates a layout and wraps the views it finds in the
 * matching holder class. g switches on the same type, casts the holder back and fills it from the
 * element p returns. It also attaches click listeners that carry this adapter, the item and a
 * fixed code. Some rows read state held outside the adapter: the device list in
 * DeviceManagerHolder.instance for nicknames, and RCSPController's using device for enabling
 * schedule switches.
 */
package app.device.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.x1_2;

import app.log.Logger2;
import app.coroutine.AppUtils;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.holder.ItemBinding;
import app.state.ChooseState;
import app.ui.listener.ClickHandler;
import app.widget.DeviceItemBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.EqPresetItem;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DeviceListAdapter extends n0_2 {

    // Selected device id for the device list, otherwise set by the owner
    public Object selectedId;

    // 0: scanned devices, 1: bound devices, 2: EQ presets, 3: eye protection schedules
    public final int type;

    /**
     * Types 1, 2 and 3 pass 6, 7 and 8 to ItemDiffCallback, and 0 or any other value passes 5. For
     * example, type 2 fails the first test, passes the second and gets 7.
     */
    public DeviceListAdapter(int i) {
        super(new ItemDiffCallback(i != 1 ? i != 2 ? i != 3 ? 5 : 8 : 7 : 6));
        this.type = i;
    }

    /**
     * Types outside 0 to 2 take the default branch, so such an adapter binds items as
     * DeviceGuardeyeData. Each branch casts holder to the class h built for that type.
     */
    @Override
    public final void g(x1_2 holder, int i) {
        switch (this.type) {
            case 0: {
                DeviceListItem deviceListItem = (DeviceListItem) p(i);
                DeviceItemBinding deviceItemBinding = ((DeviceItemViewHolder) holder).binding;
                Context context = ((ShapeLinearLayout) deviceItemBinding.root).getContext();
                String mac = deviceListItem.getMac();
                HashMap hashMap = DeviceManager.devicesByMac;
                // The list is read from DeviceManagerHolder.instance at bind time, so nickname
                // changes there show only when a row is bound again.
                List list = DeviceManagerHolder.instance.deviceList;
                // Nickname of the first known device with the same MAC address
                String nickName = "";
                // A null or empty list, or no match, keeps nickName at its initial value. The
                // scanned item's getMac must be non-null because equals is called on it.
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        DeviceInfo deviceInfo = (DeviceInfo) it.next();
                        if (mac.equals(deviceInfo.getMac())) {
                            nickName = deviceInfo.getNickName();
                            break;
                        }
                    }
                }
                // formatName receives both the nickname found above and the scanned device name.
                // The MAC and the RSSI, turned into a String, fill the other two texts, and the
                // ClickHandler carries code 6.
                String displayName = display.Logger2.formatName(context, nickName, deviceListItem.getDeviceName());
                ((TextView) deviceItemBinding.nameText).setText(displayName);
                ((TextView) deviceItemBinding.macText).setText(deviceListItem.getMac());
                ((TextView) deviceItemBinding.rssiText).setText(String.valueOf(deviceListItem.getRssi()));
                ((ShapeLinearLayout) deviceItemBinding.root).setOnClickListener(new ClickHandler(this, 6, deviceListItem));
                return;
            }
            case 1: {
                // selectedId is read as the selected device id. A row is checked only when getId
                // equals it, so a null selectedId checks no row.
                DeviceInfo deviceInfo = (DeviceInfo) p(i);
                // The row's ClickHandler carries code 7 and the DeviceInfo. getId must be non-null
                // because equals is called on it.
                ItemBinding itemBinding = ((DeviceInfoViewHolder) holder).binding;
                ((TextView) itemBinding.title).setText(deviceInfo.getDeviceName());
                ((AppCompatCheckBox) itemBinding.toggle).setChecked(deviceInfo.getId().equals((String) this.selectedId));
                itemBinding.getRoot().setOnClickListener(new ClickHandler(this, 7, deviceInfo));
                return;
            }
            case 2: {
                EqPresetViewHolder eqPresetViewHolder = (EqPresetViewHolder) holder;
                // The label text is the string resource the preset gives through getNameRes.
                EqPresetItem eqPresetItem = (EqPresetItem) p(i);
                ChooseState chooseState = eqPresetViewHolder.binding;
                Context context = ((ShapeTextView) chooseState.text).getContext();
                ((ShapeTextView) chooseState.text).setText(context.getString(eqPresetItem.getEqPreset().getNameRes()));
                // Both paths set n to null, call d with c_2.k of 12.0f and then call b. They
                // differ only in the two color resources read, so the row's look follows isChecked
                // at each bind.
                if (eqPresetItem.isChecked()) {
                    com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder = ((ShapeTextView) chooseState.text).getShapeDrawableBuilder();
                    shapeDrawableBuilder.e = context.getColor(2131034896);
                    shapeDrawableBuilder.n = null;
                    shapeDrawableBuilder.d(com.bumptech.glide.c_2.k(context, 12.0f));
                    shapeDrawableBuilder.b();
                    ((ShapeTextView) chooseState.text).setTextColor(context.getColor(2131034978));
                } else {
                    com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder = ((ShapeTextView) chooseState.text).getShapeDrawableBuilder();
                    shapeDrawableBuilder.e = context.getColor(2131034228);
                    shapeDrawableBuilder.n = null;
                    shapeDrawableBuilder.d(com.bumptech.glide.c_2.k(context, 12.0f));
                    shapeDrawableBuilder.b();
                    ((ShapeTextView) chooseState.text).setTextColor(context.getColor(2131034236));
                }
                ((LinearLayout) chooseState.root).setOnClickListener(new ClickHandler(this, 8, eqPresetItem));
                return;
            }
            default: {
                DeviceGuardeyeData deviceGuardeyeData = (DeviceGuardeyeData) p(i);
                ItemBinding itemBinding = ((EyeProtectViewHolder) holder).binding;
                ((TextView) itemBinding.title).setText(deviceGuardeyeData.getTitle());
                TextView textView = (TextView) itemBinding.detail;
                textView.setText(deviceGuardeyeData.getStartEndTime());
                Switch switchView = (Switch) itemBinding.toggle;
                // state must be non-null. Only the exact string "1" checks the switch, so "0",
                // "true" or " 1" all leave it off.
                switchView.setChecked(deviceGuardeyeData.getState().equals("1"));
                // Both listeners capture the position i as it was at binding. The time text uses
                // code 0 and the switch uses code 1, each with the same schedule item.
                textView.setOnClickListener(new EyeProtectClickListener(this, deviceGuardeyeData, i, 0));
                // The schedule can only be switched while a device is connected
                switchView.setEnabled(RCSPController.getInstance().getUsingDevice() != null);
                switchView.setOnClickListener(new EyeProtectClickListener(this, deviceGuardeyeData, i, 1));
                return;
            }
        }
    }

    /**
     * Like ContentAdapter.h, this ignores the view type i and builds the holder for type. Each
     * lookup chain stops at the first null and throws with the resource name of missingId.
     */
    @Override
    public final x1_2 h(RecyclerView parent, int i) {
        switch (this.type) {
            case 0: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427444, parent, false);
                // missingId holds the ID about to be looked up, so a failing lookup reports
                // exactly that resource. The four views here go into a DeviceItemBinding with a
                // ShapeLinearLayout root and a trailing 1.
                int missingId = 2131231621;
                ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(inflate, 2131231621);
                if (imageView != null) {
                    missingId = 2131231622;
                    TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231622);
                    if (textView != null) {
                        missingId = 2131231623;
                        TextView textView2 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231623);
                        if (textView2 != null) {
                            missingId = 2131231624;
                            TextView textView3 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231624);
                            if (textView3 != null) {
                                return new DeviceItemViewHolder(new DeviceItemBinding((ShapeLinearLayout) inflate, imageView, textView, textView2, textView3, 1));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427445, parent, false);
                // Type 1 needs a checkbox, an image and one text, packed into an ItemBinding with
                // a ShapeLinearLayout root and a trailing 8.
                int missingId = 2131230884;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) AppUtils.findViewByIdDeep(inflate, 2131230884);
                if (appCompatCheckBox != null) {
                    missingId = 2131231621;
                    ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(inflate, 2131231621);
                    if (imageView != null) {
                        missingId = 2131231623;
                        TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231623);
                        if (textView != null) {
                            return new DeviceInfoViewHolder(new ItemBinding((ShapeLinearLayout) inflate, appCompatCheckBox, imageView, textView, 8));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427447, parent, false);
                // There is only one lookup, so the exception names its ID directly without a
                // missingId variable.
                ShapeTextView shapeTextView = (ShapeTextView) AppUtils.findViewByIdDeep(inflate, 2131231504);
                if (shapeTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131231504)));
                }
                return new EqPresetViewHolder(new ChooseState((LinearLayout) inflate, 16, shapeTextView));
            }
            default: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427448, parent, false);
                // Schedules need a Switch and two texts, packed into an ItemBinding with a
                // LinearLayout root and a trailing 9, which g reads back through
                // EyeProtectViewHolder.
                int missingId = 2131231383;
                Switch switchView = (Switch) AppUtils.findViewByIdDeep(inflate, 2131231383);
                if (switchView != null) {
                    missingId = 2131231705;
                    TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231705);
                    if (textView != null) {
                        missingId = 2131231708;
                        TextView textView2 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231708);
                        if (textView2 != null) {
                            return new EyeProtectViewHolder(new ItemBinding((LinearLayout) inflate, switchView, textView, textView2, 9));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
