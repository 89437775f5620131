/*
 * Feeds the home screen's device list. Each device becomes a card showing avatar, display name and
 * connection state, and one extra row at the end offers adding a device. The view type decides
 * which holder onCreateViewHolder builds. Binding wires each card to DeviceClickListener and a
 * long-press handler, which act through the callback fields the hosting screen assigns on this
 * adapter. The add row always sits after the last device, so with no devices the list still shows
 * that single row.
 */
package app.device.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;

import android.support.v4.media.l;
import app.device.report.BluetoothEnablePrompt;
import app.device.report.DeviceSearchOpener;
import app.coroutine.AppUtils;
import common.IncludeTitleBarBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import app.click.IndexedClickListener;
import display.Logger2;
import gestures.LongClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.Arrays;
import java.util.List;

public final class DeviceListAdapter2 extends ListAdapter {
    /**
     * Card background colours, chosen by position modulo 4.
     */
    public final List colors = Arrays.asList("#FFFFF2F2", "#FFE9FFE9", "#FFE9F3FF", "#FFFFF4EC");
    /**
     * Read by the card button's click; while null, button taps do nothing.
     */
    public DeviceSearchOpener dialogView;
    /**
     * Read by the card body's click; while null, body taps do nothing.
     */
    public BluetoothEnablePrompt homeView;
    public BluetoothEnablePrompt secondaryView;

    public DeviceListAdapter2() {
        // Submitted lists are diffed with ItemDiffCallback built with code 9.
        super(new ItemDiffCallback(9));
    }

    // One extra trailing item for the add-device entry
    @Override
    public final int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Only the last position is type 1, the add row. For example, with 3 devices the count is
        // 4: positions 0 to 2 are type 0 cards and position 3 is type 1.
        return i == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DeviceViewHolder) {
            // Device holders are only bound at positions below the device count, so getItem never
            // receives the add row's position.
            DeviceInfo deviceInfo = (DeviceInfo) getItem(i);
            l binding = ((DeviceViewHolder) viewHolder).binding;
            Context context = ((ShapeConstraintLayout) binding.b).getContext();
            // The avatar is made INVISIBLE, keeping its space, when e_2.w returns true for the
            // dossier id.
            if (com.bumptech.glide.e_2.w(deviceInfo.getDossierid())) {
                ((CircleImageView) binding.c).setVisibility(View.INVISIBLE);
            } else {
                ((CircleImageView) binding.c).setVisibility(View.VISIBLE);
            }
            ((TextView) binding.i).setText(Logger2.formatName(context, deviceInfo.getNickName(), deviceInfo.getDeviceName()));
            // When w returns true for the icon URL, the image view is cleared instead of loaded,
            // so a recycled holder does not keep the previous device's picture. Loads use a
            // transparent placeholder and error drawable and are center-cropped.
            if (!com.bumptech.glide.e_2.w(deviceInfo.getIconUrl())) {
                RequestBuilder request = (RequestBuilder) Glide.with(context).load(deviceInfo.getIconUrl())
                        .placeholder(new ColorDrawable(0));
                DownsampleStrategy scaleMode = DownsampleStrategy.DEFAULT;
                ((RequestBuilder) ((RequestBuilder) request.transform(new CenterCrop())).error(new ColorDrawable(0)))
                        .into((CircleImageView) binding.c);
            } else {
                Glide.with(context).clear((CircleImageView) binding.c);
            }
            // The button d is shown only for connected devices, so its disconnect dialog is
            // offered only while connected. The e and g containers swap visibility with the same
            // state.
            if (deviceInfo.isConnected()) {
                ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.g).setVisibility(View.GONE);
                ((ImageView) binding.d).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) binding.e).setVisibility(View.GONE);
                ((LinearLayout) binding.g).setVisibility(View.VISIBLE);
                ((ImageView) binding.d).setVisibility(View.GONE);
            }
            ((ShapeConstraintLayout) binding.b).setOnClickListener(new DeviceClickListener(this, deviceInfo, 0));
            ((ShapeConstraintLayout) binding.b).setOnLongClickListener(new LongClickHandler(this, 3, deviceInfo));
            ((ImageView) binding.d).setOnClickListener(new DeviceClickListener(this, deviceInfo, 1));
            // Cycle the card background through the preset colours
            com.hjq.shape.builder.ShapeDrawableBuilder builder = ((ShapeConstraintLayout) binding.h).getShapeDrawableBuilder();
            // For example, position 5 takes colors.get(1), the second entry. The builder's n is
            // then nulled and b() is called on the builder.
            builder.e = Color.parseColor((String) this.colors.get(i % 4));
            builder.n = null;
            builder.b();
        } else if (viewHolder instanceof AddDeviceViewHolder) {
            ((ShapeLinearLayout) ((AddDeviceViewHolder) viewHolder).binding.root).setOnClickListener(new IndexedClickListener(12, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 1 inflates add_device for the add row; any other type inflates a device card.
        if (i == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_device, parent, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            IncludeTitleBarBinding addDeviceBinding = new IncludeTitleBarBinding(29, (ShapeLinearLayout) inflate);
            return new AddDeviceViewHolder(addDeviceBinding);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_device, parent, false);
        // missingId tracks the view being looked up, so when a lookup returns null the exception
        // names that resource. For example, a layout without connectButton fails after the avatar
        // is found, and the exception reports connectButton.
        int missingId = R.id.avatarImageView;
        CircleImageView circleImageView = (CircleImageView) AppUtils.findViewByIdDeep(inflate2, R.id.avatarImageView);
        if (circleImageView != null) {
            missingId = R.id.connectButton;
            ImageView imageView = (ImageView) AppUtils.findViewByIdDeep(inflate2, R.id.connectButton);
            if (imageView != null) {
                missingId = R.id.deviceAvatarContainer;
                LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdDeep(inflate2, R.id.deviceAvatarContainer);
                if (linearLayout != null) {
                    missingId = R.id.deviceAvatarPlaceholder;
                    LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewByIdDeep(inflate2, R.id.deviceAvatarPlaceholder);
                    if (linearLayout2 != null) {
                        missingId = R.id.deviceBottomContainer;
                        LinearLayout linearLayout3 = (LinearLayout) AppUtils.findViewByIdDeep(inflate2, R.id.deviceBottomContainer);
                        if (linearLayout3 != null) {
                            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) inflate2;
                            missingId = R.id.nameTextView;
                            TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate2, R.id.nameTextView);
                            if (textView != null) {
                                // The root layout fills two slots of the binding, one of them the
                                // h slot whose background colour onBindViewHolder sets.
                                l itemBinding = new l(shapeConstraintLayout, circleImageView, imageView, linearLayout, linearLayout2, linearLayout3, shapeConstraintLayout, textView, 4);
                                return new DeviceViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
    }
}
