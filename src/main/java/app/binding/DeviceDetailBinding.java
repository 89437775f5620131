/*
 * Holds the views of a device page: three mode buttons, an avatar, an included title bar, the
 * volume and prompt rows, status and time-selection panels, a progress view, a pull-to-refresh
 * container, the text views and a button named for the disconnected state. Only root is marked
 * @NonNull, so the other fields carry no nullness contract. The constructor copies each argument
 * into the field of the same name in the same order, and g() returns root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;

import common.IncludeTitleBarBinding;

/**
 * Views of the device page (layout 2131427424), in the order DeviceSettingsFragment passes them.
 * Ids: avatarImage 2131231067, volume/prompt icons and arrows 2131231103-06, connectedView
 * 2131231185, the rows 2131231438-66, progressBar 2131231509, refreshLayout 2131231513, the texts
 * 2131231581-2131231723, disconnectedView 2131231354.
 */
public final class DeviceDetailBinding implements d1.a_2 {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Three buttons named for alarm, calculation and rehabilitation mode; the binding keeps no
     * selection state among them.
     */
    public final Button modeAlarm;
    public final Button modeCalculation;
    public final Button modeRehabilitation;
    public final ShapeableImageView avatarImage;
    /**
     * A nested binding for the included title bar rather than a View; its own views are reached
     * through it.
     */
    public final IncludeTitleBarBinding title;
    /**
     * Icon and arrow pairs for the volume and prompt rows, next to volumeText and promptSoundText
     * below.
     */
    public final ImageView volumeIcon;
    public final ImageView volumeArrow;
    public final ImageView promptIcon;
    public final ImageView promptArrow;
    /**
     * connectedView is a LinearLayout while disconnectedView at the end is a Button, so the two
     * states use views of different types.
     */
    public final LinearLayout connectedView;
    /**
     * Eleven fields in a row share the ShapeLinearLayout type, so swapping two of these
     * constructor arguments still compiles and binds the wrong panel.
     */
    public final ShapeLinearLayout statusPanel;
    public final ShapeLinearLayout statusPanelBack;
    public final ShapeLinearLayout tabs;
    public final ShapeLinearLayout timeSelectionBack;
    public final ShapeLinearLayout timeSelection;
    public final ShapeLinearLayout timeSelectionTitle;
    public final ShapeLinearLayout timeSelectionTo;
    public final ShapeLinearLayout timeSelectionFrom;
    public final ShapeLinearLayout timeSelectionStart;
    public final ShapeLinearLayout timeSelectionEnd;
    public final ShapeLinearLayout timeSelectionPresent;
    /**
     * A ShapeView, not an Android ProgressBar, so ProgressBar methods such as setProgress are not
     * available on it.
     */
    public final ShapeView progressBar;
    /**
     * Pull-to-refresh container; its spinner keeps showing until the page calls
     * setRefreshing(false).
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Seventeen TextViews follow in a row, deviceNameText through promptSoundText, so argument
     * position is the only thing matching each to its view.
     */
    public final TextView deviceNameText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView percentText;
    public final TextView attentionWarnText;
    public final TextView dayStepsText;
    public final TextView distanceWarnText;
    public final TextView lookoutWarnText;
    public final TextView deviationWarnText;
    public final TextView modeText;
    public final TextView timeRangeText;
    public final TextView headerText;
    public final TextView useTimeText;
    public final TextView volumeLabel;
    public final TextView volumeText;
    public final TextView promptLabel;
    public final TextView promptSoundText;
    public final Button disconnectedView;

    /**
     * Forty-two arguments with no checks; only root is annotated, so a null passed for any other
     * view is stored as is and fails later at first use.
     */
    public DeviceDetailBinding(@NonNull ConstraintLayout root, Button modeAlarm, Button modeCalculation, Button modeRehabilitation,
            ShapeableImageView avatarImage, IncludeTitleBarBinding title, ImageView volumeIcon, ImageView volumeArrow,
            ImageView promptIcon, ImageView promptArrow, LinearLayout connectedView, ShapeLinearLayout statusPanel,
            ShapeLinearLayout statusPanelBack, ShapeLinearLayout tabs, ShapeLinearLayout timeSelectionBack,
            ShapeLinearLayout timeSelection, ShapeLinearLayout timeSelectionTitle, ShapeLinearLayout timeSelectionTo,
            ShapeLinearLayout timeSelectionFrom, ShapeLinearLayout timeSelectionStart, ShapeLinearLayout timeSelectionEnd,
            ShapeLinearLayout timeSelectionPresent, ShapeView progressBar, SwipeRefreshLayout refreshLayout,
            TextView deviceNameText, TextView timeText, TextView statusText, TextView percentText,
            TextView attentionWarnText, TextView dayStepsText, TextView distanceWarnText, TextView lookoutWarnText,
            TextView deviationWarnText, TextView modeText, TextView timeRangeText, TextView headerText,
            TextView useTimeText, TextView volumeLabel, TextView volumeText, TextView promptLabel,
            TextView promptSoundText, Button disconnectedView) {
        this.root = root;
        this.modeAlarm = modeAlarm;
        this.modeCalculation = modeCalculation;
        this.modeRehabilitation = modeRehabilitation;
        this.avatarImage = avatarImage;
        this.title = title;
        this.volumeIcon = volumeIcon;
        this.volumeArrow = volumeArrow;
        this.promptIcon = promptIcon;
        this.promptArrow = promptArrow;
        this.connectedView = connectedView;
        this.statusPanel = statusPanel;
        this.statusPanelBack = statusPanelBack;
        this.tabs = tabs;
        this.timeSelectionBack = timeSelectionBack;
        this.timeSelection = timeSelection;
        this.timeSelectionTitle = timeSelectionTitle;
        this.timeSelectionTo = timeSelectionTo;
        this.timeSelectionFrom = timeSelectionFrom;
        this.timeSelectionStart = timeSelectionStart;
        this.timeSelectionEnd = timeSelectionEnd;
        this.timeSelectionPresent = timeSelectionPresent;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.deviceNameText = deviceNameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.percentText = percentText;
        this.attentionWarnText = attentionWarnText;
        this.dayStepsText = dayStepsText;
        this.distanceWarnText = distanceWarnText;
        this.lookoutWarnText = lookoutWarnText;
        this.deviationWarnText = deviationWarnText;
        this.modeText = modeText;
        this.timeRangeText = timeRangeText;
        this.headerText = headerText;
        this.useTimeText = useTimeText;
        this.volumeLabel = volumeLabel;
        this.volumeText = volumeText;
        this.promptLabel = promptLabel;
        this.promptSoundText = promptSoundText;
        this.disconnectedView = disconnectedView;
    }

    @Override
    @NonNull
    public final View g() {
        return root;
    }
}
