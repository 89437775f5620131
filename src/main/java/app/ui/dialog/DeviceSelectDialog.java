/*
 * Shows a vertical list of devices with confirm and cancel buttons and an optional title. A caller
 * fills callback, items, selectedId and title before V runs. V hands items and selectedId to the
 * adapter, which is created with the dialog and kept, so DeviceSelectClickListener can later read
 * the adapter's current list and selection. Confirm and cancel each get a
 * DeviceSelectClickListener, with actions 0 and 1. Each required view is looked up in turn, and a
 * missing one ends V with an exception naming it.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.AppUtils;
import app.device.list.DeviceListAdapter;
import app.ui.listener.MultiListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by DeviceSelectClickListener when a button is pressed; if it is left null, the buttons
     * only call U.
     */
    public MultiListener callback;
    /**
     * Final and created with the dialog, so it exists before V runs and the click listener can
     * read it at any time.
     */
    public final DeviceListAdapter adapter = new DeviceListAdapter(1);
    /**
     * Copied into the adapter in V; the confirm path matches against adapter.selectedId, not this
     * field.
     */
    public String selectedId;
    /**
     * Raw list of entries for the adapter; null is allowed and skips the hand-over.
     */
    public List items = new ArrayList();
    public String title;

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        View view = N().getLayoutInflater().inflate(2131427409, null, false);
        // resId holds the ID being looked up next, so the exception at the end names the view that
        // was missing.
        int resId = 2131231031;
        ConstraintLayout mainContentLayout = (ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231031);
        if (mainContentLayout != null) {
            resId = 2131231376;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdDeep(view, 2131231376);
            if (recyclerView != null) {
                resId = 2131231432;
                ScrollView contentLayout = (ScrollView) AppUtils.findViewByIdDeep(view, 2131231432);
                if (contentLayout != null) {
                    resId = 2131231592;
                    TextView btnCanceled = (TextView) AppUtils.findViewByIdDeep(view, 2131231592);
                    if (btnCanceled != null) {
                        resId = 2131231676;
                        TextView btnConfirm = (TextView) AppUtils.findViewByIdDeep(view, 2131231676);
                        if (btnConfirm != null) {
                            resId = 2131231708;
                            TextView titleTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231708);
                            if (titleTv != null) {
                                resId = 2131231810;
                                View viewLine1 = AppUtils.findViewByIdDeep(view, 2131231810);
                                if (viewLine1 != null) {
                                    resId = 2131231820;
                                    View viewLine = AppUtils.findViewByIdDeep(view, 2131231820);
                                    if (viewLine != null) {
                                        // The inflated root, cast to ConstraintLayout, becomes the
                                        // dialog content, so the layout's root must be one.
                                        builder.setView((ConstraintLayout) view);

                                        if (!com.bumptech.glide.e_2.w(title)) {
                                            titleTv.setText(title);
                                        }
                                        recyclerView.setAdapter(adapter);
                                        O();
                                        // Vertical orientation, not reversed.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(O(), RecyclerView.VERTICAL, false));
                                        if (items != null) {
                                            adapter.q(items);
                                        }
                                        // The selection is copied after the items are handed over,
                                        // then d() is called on the adapter.
                                        adapter.selectedId = selectedId;
                                        adapter.d();
                                        // 0 selects the confirm path of DeviceSelectClickListener
                                        // and 1 the cancel path.
                                        btnConfirm.setOnClickListener(new DeviceSelectClickListener(this, 0));
                                        btnCanceled.setOnClickListener(new DeviceSelectClickListener(this, 1));
                                        Dialog dialog = builder.create();
                                        // Outside taps cancel the dialog; the background is
                                        // transparent and the screen behind is dimmed to 0.4.
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
