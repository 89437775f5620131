/*
 * Shows one device's current guard or do-not-disturb status and keeps it fresh while the screen is
 * visible. createBinding looks up every required view, initViewModel prepares the view model and
 * picker values, bindListeners registers bus, Bluetooth, command and cache observers plus click
 * handlers, and initViews sets up insets and swipe-to-refresh. On each resume the current device
 * is re-read from DeviceManagerHolder, a reset is sent at once and a follow-up is posted 3 minutes
 * out, guard-eye data is fetched with a follow-up 1 minute out, and the connected flag is
 * recomputed from the RCSP link. refreshGuardStatus turns the device's modes and the guard-eye
 * time ranges into the mode and time-range texts. All delayed work goes through one main-thread
 * handler that onPause empties, so onResume must post it again.
 */
package app.device.report;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.LineChartActivity;

import base.BaseFragment;
import common.IncludeTitleBarBinding;
import app.ui.listener.BleConnectionCallback;
import app.ui.listener.DataObserver;
import app.ui.listener.TaggedHolder;
import androidx.core.view.ViewCompat;
import app.binding.DeviceDetailBinding;
import app.ui.dialog.OptionPickerDialog;
import app.ui.dialog.WheelPickerDialogFragment;
import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.ClientHolder;
import app.device.DeviceDataCacheManager;
import app.device.DeviceDataLoadTask;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.DeviceSettingsSender;
import app.input.DispatchingCallback;
import sorting.RangeComparator;
import app.coroutine.AppUtils;
import app.device2.DeviceViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Every cast of binding in this class assumes it holds the DeviceDetailBinding that createBinding
 * returns.
 */
public class DeviceSettingsFragment extends BaseFragment<DeviceDetailBinding> {
    public static final int DEFAULT_MODE = 0;

    /**
     * Set only by initViewModel, to a fixed-size list from Arrays.asList, so add or remove on it
     * throws UnsupportedOperationException; it stays null until that method runs with the fragment
     * added.
     */
    public List weekDays;
    public final WheelPickerDialogFragment deviceHelper = new WheelPickerDialogFragment();
    public final OptionPickerDialog bleHelper = new OptionPickerDialog();
    public final int[] tabIds = new int[]{2131755429, 2131755430, 2131755431};
    /**
     * Holds the strings initViewModel generates. It is cleared before each fill, so a repeated
     * call leaves the same eleven entries and not duplicates.
     */
    public final ArrayList hourValues = new ArrayList();

    /**
     * Read from ClientHolder.client once, when the fragment is constructed, so a later change to
     * that static field is not seen here. It is used both for sendReset heartbeats and for the
     * pendingCommands collection that deviceStateListener joins.
     */
    public final DeviceSettingsSender deviceManager = ClientHolder.client;
    /**
     * The RCSP singleton captured at construction. isConnected and getDevice go through this
     * field, while updateConnectionState calls getInstance again.
     */
    public final RCSPController rcspController = RCSPController.getInstance();
    /**
     * Bound to the main looper, so every delayed task posted here runs on the UI thread. onPause
     * wipes all of its pending work with removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The posted follow-ups, kept so that each new schedule replaces the pending one. */
    public final DeviceUpdateTask heartbeatTask = new DeviceUpdateTask(this, 3);
    public final DeviceUpdateTask stateRefreshTask = new DeviceUpdateTask(this, 5);

    /**
     * Re-read from DeviceManagerHolder on every resume. updateConnectionState writes the connected
     * flag into this shared object, and most methods here return early while it is null.
     */
    public DeviceInfo deviceInfo;
    /**
     * Created in initViewModel. refreshDeviceState and refreshGuardStatus call it without a null
     * check.
     */
    public DeviceViewModel viewModel;
    /**
     * Raw list that refreshGuardStatus reads with a cast to DeviceGuardeyeData. Any element of
     * another type fails there with ClassCastException, and each element needs "H:M" start and end
     * times plus a numeric state string.
     */
    public List guardEyeList = new ArrayList();

    /**
     * Added to deviceManager.pendingCommands in bindListeners and removed from it in onDestroy.
     * The same instance must be used for both calls so the removal matches.
     */
    public final TaggedHolder deviceStateListener = new TaggedHolder(1, this);

    /**
     * Paired with the "connect_success" key both in bindListeners and in the LiveEventBus removal
     * in onDestroy.
     */
    public final DeviceObserver connectSuccessObserver = new DeviceObserver(this, 0);
    /**
     * Paired with the "userdossier_edit" key, with the same registration and removal pattern as
     * connectSuccessObserver.
     */
    public final DeviceObserver userDossierEditObserver = new DeviceObserver(this, 1);

    /**
     * Registered through BleScanManager.addListener and removed directly from
     * BleScanManager.listeners in onDestroy.
     */
    public final BleConnectionCallback bluetoothStateListener = new BleConnectionCallback(1, this);

    // Exclusive bounds of the random counts in the records that clicks 7 to 9 generate.
    public int wearingBound = 4;
    public int stepsBound = 4;
    public int tooCloseBound = 4;
    public int headTiltBound = 4;
    public int distractionBound = 4;
    public int lookoutBound = 4;

    /**
     * Wall-clock seconds at construction. Integer division truncates, so 12,345 ms gives 12.
     */
    public final long createTimeSeconds = System.currentTimeMillis() / 1000;

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reading on every resume makes a device switched elsewhere take effect on the next
        // resume. It may be null, and each step below copes with that by its own guard.
        deviceInfo = DeviceManagerHolder.instance.currentDevice;
        // refreshDeviceState below returns early without a current device, but dereferences
        // viewModel without a check, so a run of initViewModel is a precondition of resuming.
        scheduleHeartbeat();
        // Fetches guard-eye data now and posts its own 1-minute follow-up.
        refreshDeviceState();
        // Recomputes the connected flag from the live RCSP link, then posts a UI refresh. Both
        // steps do nothing without a device.
        updateConnectionState();
        if (deviceInfo != null) {
            // The cached-data load runs on the cache manager's executor, off the main thread.
            // ensureExecutor is called first because the executor field is used directly on the
            // next lines.
            DeviceDataCacheManager cacheManager = DeviceDataCacheManager.getInstance();
            String mac = deviceInfo.getMac();
            cacheManager.ensureExecutor();
            cacheManager.executor.execute(new DeviceDataLoadTask(cacheManager, mac, 0));
        }
        // Clears any swipe-to-refresh spinner right away, without waiting for the asynchronous
        // work started above.
        stopRefreshing();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater, not the one passed in. attachToRoot is false,
        // so the caller attaches the returned root.
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(2131427424, container, false);
        // id always holds the ID of the most recent lookup. When one lookup returns null, the code
        // after the nest uses it to name the view that was missing.
        int id = 2131230818;
        Button modeAlarm = (Button) AppUtils.findChildViewById(root, id);
        if (modeAlarm != null) {
            id = 2131230819;
            Button modeCalculation = (Button) AppUtils.findChildViewById(root, id);
            if (modeCalculation != null) {
                id = 2131230820;
                Button modeRehabilitation = (Button) AppUtils.findChildViewById(root, id);
                if (modeRehabilitation != null) {
                    id = 2131230912;
                    ConstraintLayout modeSelection = (ConstraintLayout) AppUtils.findChildViewById(root, id);
                    if (modeSelection != null) {
                        id = 2131231067;
                        ShapeableImageView modeBack = (ShapeableImageView) AppUtils.findChildViewById(root, id);
                        if (modeBack != null) {
                            id = 2131231069;
                            // The included title bar is fetched as a plain View and wrapped below.
                            // Its root must be a ShapeConstraintLayout or the cast throws
                            // ClassCastException.
                            View titleView = AppUtils.findChildViewById(root, id);
                            if (titleView != null) {
                                IncludeTitleBarBinding title = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleView);
                                id = 2131231078;
                                ImageView riskTrend = (ImageView) AppUtils.findChildViewById(root, id);
                                if (riskTrend != null) {
                                    id = 2131231101;
                                    ImageView sleepStage = (ImageView) AppUtils.findChildViewById(root, id);
                                    if (sleepStage != null) {
                                        id = 2131231103;
                                        ImageView sleepStaging1 = (ImageView) AppUtils.findChildViewById(root, id);
                                        if (sleepStaging1 != null) {
                                            id = 2131231104;
                                            ImageView sleepStaging2 = (ImageView) AppUtils.findChildViewById(root, id);
                                            if (sleepStaging2 != null) {
                                                id = 2131231105;
                                                ImageView sleepStaging3 = (ImageView) AppUtils.findChildViewById(root, id);
                                                if (sleepStaging3 != null) {
                                                    id = 2131231106;
                                                    ImageView sleepStaging4 = (ImageView) AppUtils.findChildViewById(root, id);
                                                    if (sleepStaging4 != null) {
                                                        id = 2131231135;
                                                        LinearLayout statusHeader = (LinearLayout) AppUtils.findChildViewById(root, id);
                                                        if (statusHeader != null) {
                                                            id = 2131231143;
                                                            LinearLayout statusBody = (LinearLayout) AppUtils.findChildViewById(root, id);
                                                            if (statusBody != null) {
                                                                id = 2131231185;
                                                                LinearLayout statusContainer = (LinearLayout) AppUtils.findChildViewById(root, id);
                                                                if (statusContainer != null) {
                                                                    id = 2131231354;
                                                                    Button status = (Button) AppUtils.findChildViewById(root, id);
                                                                    if (status != null) {
                                                                        id = 2131231438;
                                                                        ShapeLinearLayout statusPanel = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                        if (statusPanel != null) {
                                                                            id = 2131231443;
                                                                            ShapeLinearLayout statusPanelBack = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (statusPanelBack != null) {
                                                                            id = 2131231446;
                                                                            ShapeLinearLayout tabs = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (tabs != null) {
                                                                            id = 2131231447;
                                                                            ShapeLinearLayout timeSelectionBack = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionBack != null) {
                                                                            id = 2131231448;
                                                                            ShapeLinearLayout timeSelection = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelection != null) {
                                                                            id = 2131231451;
                                                                            ShapeLinearLayout timeSelectionTitle = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionTitle != null) {
                                                                            id = 2131231461;
                                                                            ShapeLinearLayout timeSelectionTo = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionTo != null) {
                                                                            id = 2131231463;
                                                                            ShapeLinearLayout timeSelectionFrom = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionFrom != null) {
                                                                            id = 2131231464;
                                                                            ShapeLinearLayout timeSelectionStart = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionStart != null) {
                                                                            id = 2131231465;
                                                                            ShapeLinearLayout timeSelectionEnd = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionEnd != null) {
                                                                            id = 2131231466;
                                                                            ShapeLinearLayout timeSelectionPresent = (ShapeLinearLayout) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionPresent != null) {
                                                                            id = 2131231509;
                                                                            ShapeView titleDivider = (ShapeView) AppUtils.findChildViewById(root, id);
                                                                            if (titleDivider != null) {
                                                                            id = 2131231513;
                                                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) AppUtils.findChildViewById(root, id);
                                                                            if (refreshLayout != null) {
                                                                            id = 2131231581;
                                                                            TextView statusPresent = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (statusPresent != null) {
                                                                            id = 2131231590;
                                                                            TextView statusTitle = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (statusTitle != null) {
                                                                            id = 2131231606;
                                                                            TextView statusText = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (statusText != null) {
                                                                            id = 2131231614;
                                                                            TextView statusValue = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (statusValue != null) {
                                                                            id = 2131231620;
                                                                            TextView timeSelectionEnsure = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionEnsure != null) {
                                                                            id = 2131231623;
                                                                            TextView timeSelectionFromEnd = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionFromEnd != null) {
                                                                            id = 2131231626;
                                                                            TextView timeSelectionFromStart = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionFromStart != null) {
                                                                            id = 2131231629;
                                                                            TextView timeSelectionTitleDesc = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (timeSelectionTitleDesc != null) {
                                                                            id = 2131231663;
                                                                            TextView weekDay5 = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (weekDay5 != null) {
                                                                            id = 2131231665;
                                                                            TextView modeText = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (modeText != null) {
                                                                            id = 2131231666;
                                                                            TextView timeRangeText = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (timeRangeText != null) {
                                                                            id = 2131231706;
                                                                            TextView headerText = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (headerText != null) {
                                                                            id = 2131231708;
                                                                            ImageView wheelPickerContainer = (ImageView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerContainer != null) {
                                                                            id = 2131231715;
                                                                            TextView wheelPickerHeader = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerHeader != null) {
                                                                            id = 2131231720;
                                                                            TextView wheelPickerHour = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerHour != null) {
                                                                            id = 2131231721;
                                                                            TextView wheelPickerMinute = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerMinute != null) {
                                                                            id = 2131231722;
                                                                            TextView wheelPickerPresentation = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerPresentation != null) {
                                                                            id = 2131231723;
                                                                            TextView wheelPickerSecond = (TextView) AppUtils.findChildViewById(root, id);
                                                                            if (wheelPickerSecond != null) {
                                                                                // The layout root must be a ConstraintLayout or this
                                                                                // cast throws. Each view here has already passed its
                                                                                // null check, so the binding never holds a null
                                                                                // view.
                                                                                return new DeviceDetailBinding((ConstraintLayout) root, modeAlarm, modeCalculation, modeRehabilitation, modeBack, title, sleepStaging1, sleepStaging2, sleepStaging3, sleepStaging4, statusContainer, statusPanel, statusPanelBack, tabs, timeSelectionBack, timeSelection, timeSelectionTitle, timeSelectionTo, timeSelectionFrom, timeSelectionStart, timeSelectionEnd, timeSelectionPresent, titleDivider, refreshLayout, statusPresent, statusTitle, statusText, statusValue, timeSelectionEnsure, timeSelectionFromEnd, timeSelectionFromStart, timeSelectionTitleDesc, weekDay5, modeText, timeRangeText, headerText, wheelPickerHeader, wheelPickerHour, wheelPickerMinute, wheelPickerPresentation, wheelPickerSecond, status);
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if the second button is
        // absent, id still holds the value assigned just before that lookup, and getResourceName
        // turns it into a readable resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initViewModel() {
        // Without a host activity no ViewModelProvider is made and viewModel stays null. A later
        // refreshDeviceState with a device would then throw.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Scoped to this fragment, so the provider hands back the same DeviceViewModel across
        // configuration changes for as long as the fragment's store lives.
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        if (isAdded() && getActivity() != null) {
            weekDays = Arrays.asList(new String[]{"1", "2", "3"});
        }
        // Clearing first makes the method idempotent for hourValues.
        hourValues.clear();
        // Counts down by 10 from 100 to 0 inclusive: 100, 90, ..., 10, 0, which gives eleven
        // strings in descending order.
        for (int i = 100; i >= 0; i -= 10) {
            hourValues.add(String.valueOf(i));
        }
    }

    @Override
    public final void bindListeners() {
        // Each step below dereferences binding or the host. Without these guards the
        // click-listener casts would throw NullPointerException.
        if (!isAdded() || getActivity() == null) return;
        if (binding == null) return;

        // The keys given to c_2.w here are the same ones onDestroy passes to LiveEventBus.get when
        // it removes these observers.
        com.bumptech.glide.c_2.w("connect_success", this, connectSuccessObserver);
        com.bumptech.glide.c_2.w("userdossier_edit", this, userDossierEditObserver);

        // Both registrations outlive the view and are undone only in onDestroy.
        BleScanManager.addListener(bluetoothStateListener);
        deviceManager.pendingCommands.add(deviceStateListener);

        // Observed with the fragment as lifecycle owner, so LiveData delivers only while the
        // fragment is at least STARTED and drops the observer when it is destroyed. After this
        // line each clickable view gets its own HomeItemClickListener, and the int it is built
        // with selects the action.
        DeviceDataCacheManager.getInstance().liveData.observe(this, new DataObserver(4, this));

        ((DeviceDetailBinding) binding).modeCalculation.setOnClickListener(new HomeItemClickListener(this, 7));
        ((DeviceDetailBinding) binding).modeAlarm.setOnClickListener(new HomeItemClickListener(this, 8));
        ((DeviceDetailBinding) binding).modeRehabilitation.setOnClickListener(new HomeItemClickListener(this, 9));
        ((ShapeConstraintLayout) ((DeviceDetailBinding) binding).title.root).setOnClickListener(new HomeItemClickListener(this, 10));
        ((DeviceDetailBinding) binding).tabs.setOnClickListener(new HomeItemClickListener(this, 11));
        ((DeviceDetailBinding) binding).statusPanelBack.setOnClickListener(new HomeItemClickListener(this, 12));
        ((DeviceDetailBinding) binding).statusPanel.setOnClickListener(new HomeItemClickListener(this, 13));
        ((DeviceDetailBinding) binding).timeSelectionTitle.setOnClickListener(new HomeItemClickListener(this, 14));
        ((DeviceDetailBinding) binding).timeSelectionBack.setOnClickListener(new HomeItemClickListener(this, 15));
        ((DeviceDetailBinding) binding).timeSelectionEnd.setOnClickListener(new HomeItemClickListener(this, 0));
        ((DeviceDetailBinding) binding).timeSelectionTo.setOnClickListener(new HomeItemClickListener(this, 1));
        ((DeviceDetailBinding) binding).timeSelection.setOnClickListener(new HomeItemClickListener(this, 2));
        ((DeviceDetailBinding) binding).timeSelectionFrom.setOnClickListener(new HomeItemClickListener(this, 3));
        ((DeviceDetailBinding) binding).timeSelectionStart.setOnClickListener(new HomeItemClickListener(this, 4));
        ((DeviceDetailBinding) binding).timeSelectionPresent.setOnClickListener(new HomeItemClickListener(this, 5));
        ((DeviceDetailBinding) binding).avatarImage.setOnClickListener(new HomeItemClickListener(this, 6));
    }

    @Override
    public final void initViews() {
        if (!isAdded() || getActivity() == null) return;
        if (binding == null) return;

        ConstraintLayout root = ((DeviceDetailBinding) binding).root;
        // Insets for the root are handled by c0.h_2. After this, the header shows the "-"
        // placeholder through a format argument, and pull-to-refresh is wired to a
        // DispatchingCallback with one colour repeated three times.
        ViewCompat.setOnApplyWindowInsetsListener(root, new c0.h_2(10));

        ((DeviceDetailBinding) binding).headerText.setText(getString(2131755515, "-"));
        ((DeviceDetailBinding) binding).refreshLayout.setOnRefreshListener(new DispatchingCallback(9, this));
        ((DeviceDetailBinding) binding).refreshLayout.setColorSchemeResources(2131034896, 2131034896, 2131034896);
    }

    public final void updateConnectionState() {
        if (deviceInfo == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;

        // Asks the RCSP Bluetooth manager which device is linked right now, instead of trusting
        // the flag already stored in deviceInfo.
        BluetoothDevice connectedDevice = RCSPController.getInstance().getBluetoothManager().getConnectedDevice();

        // True only if a device is linked, its address equals the stored MAC under case-sensitive
        // String.equals, and the scanner's adapter is enabled. A link to any other device, or
        // Bluetooth switched off, counts as disconnected.
        boolean isConnected =
                connectedDevice != null &&
                        connectedDevice.getAddress().equals(deviceInfo.getMac()) &&
                        BleScannerHolder.instance.adapter.isEnabled();

        // Writes into the shared DeviceInfo before the refresh, so the UI task reads the new
        // value.
        deviceInfo.setConnected(isConnected);
        refreshUi();
    }

    /** Whether the RCSP link has a device connected. */
    public final boolean isConnected() {
        return rcspController.isDeviceConnected();
    }

    /** The device the RCSP link is using, or null. */
    public final BluetoothDevice getDevice() {
        return rcspController.getUsingDevice();
    }

    public final void stopRefreshing() {
        ViewBinding base = binding;
        // binding can be null before the view is created or after it is destroyed, and this method
        // is called from onResume as well as from refresh paths.
        if (base != null && ((DeviceDetailBinding) base).refreshLayout != null) {
            ((DeviceDetailBinding) base).refreshLayout.setRefreshing(false);
        }
    }

    public final void scheduleHeartbeat() {
        if (!isAdded()) return;
        if (getActivity() == null) return;
        // Removing before posting keeps at most one heartbeat pending, however often this method
        // is called.
        handler.removeCallbacks(heartbeatTask);
        // The reset is sent at once on every call. Only the follow-up is delayed.
        deviceManager.sendReset();
        // 180000 ms is 3 minutes. If onPause clears the handler first, the task never runs until
        // the next resume schedules it again.
        handler.postDelayed(heartbeatTask, 180000);
    }

    /**
     * Fetches guard-eye data now and posts a follow-up 60000 ms (1 minute) later. Does nothing
     * without a device, and requires non-null viewModel.
     */
    public final void refreshDeviceState() {
        if (deviceInfo == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;
        // Drops a pending follow-up so that repeated calls don't stack timers.
        handler.removeCallbacks(stateRefreshTask);
        viewModel.fetchGuardeyeInfo(deviceInfo.getId(), new ResponseCallback(this, 1));
        handler.postDelayed(stateRefreshTask, 60000);
    }

    public final void openChart(String title, String dataType, String unit) {
        if (deviceInfo == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;

        // title, dataType and unit go into the intent unchanged under three fixed extra keys,
        // which LineChartActivity reads. The device is required by the guards but none of its
        // fields are sent.
        Intent intent = new Intent();
        intent.setClass(requireContext(), LineChartActivity.class);
        intent.putExtra("chart_data_type", dataType);
        intent.putExtra("chart_title", title);
        intent.putExtra("chart_unit", unit);
        startActivity(intent);
    }

    public final void refreshUi() {
        if (deviceInfo == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it
        // to the activity's main thread. The task does not go through this fragment's handler, so
        // onPause does not cancel it.
        getActivity().runOnUiThread(new DeviceUpdateTask(this, 1));
    }

    public final void refreshGuardStatus() {
        if (deviceInfo == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;
        if (binding == null) return;

        String displayStatus;
        boolean isConfigured;

        // The modes string is compared only when e_2.w returns false for it. Only the exact
        // strings "2" and "1" count as configured, and any other value, or a true result, leads to
        // the guard-eye branch below.
        if (!com.bumptech.glide.e_2.w(deviceInfo.getModes())) {
            String modes = deviceInfo.getModes();
            if (modes.equals("2")) {
                displayStatus = getString(2131755576);
                isConfigured = true;
            } else if (deviceInfo.getModes().equals("1")) {
                displayStatus = getString(2131755577);
                isConfigured = true;
            } else {
                displayStatus = "-";
                isConfigured = false;
            }
        } else {
            displayStatus = "-";
            isConfigured = false;
        }

        // Configured branch: the texts show the mode label and the stored do-not-disturb start and
        // end times.
        if (isConfigured) {
            ((DeviceDetailBinding) binding).modeText.setText(displayStatus);
            ((DeviceDetailBinding) binding).timeRangeText.setText(String.format("%s - %s", deviceInfo.getNotdisturbStartTime(), deviceInfo.getNotdisturbEndTime()));

            // displayStatus here always comes from a string resource, so the status text is the
            // label, a newline, then start-end. For example, times "22:00" and "07:00" give label
            // + "\n22:00-07:00".
            String persentText = "-".equals(displayStatus) ? "-" : displayStatus + "\n" +
                    deviceInfo.getNotdisturbStartTime()+ "-" +
                    deviceInfo.getNotdisturbEndTime();
            ((DeviceDetailBinding) binding).statusText.setText(persentText);

            Calendar calendar = Calendar.getInstance();
            // 11 and 12 are Calendar.HOUR_OF_DAY (0 to 23) and Calendar.MINUTE, read in the
            // device's default time zone.
            int nowHour = calendar.get(11);
            int nowMinute = calendar.get(12);

            String endTimeStr = deviceInfo.getNotdisturbEndTime();
            // Returns early when k_2.E flags the end time or the time has no colon, because the
            // split below needs at least two parts. Non-numeric parts such as "7:xx" still make
            // parseInt throw NumberFormatException.
            if (com.ttnet.org.chromium.base.k_2.E(endTimeStr) || !endTimeStr.contains(":")) {
                return;
            }
            String[] endTimeParts = endTimeStr.split(":");
            int endHour = Integer.parseInt(endTimeParts[0]);
            int endMinute = Integer.parseInt(endTimeParts[1]);

            // The do-not-disturb period is over
            if (nowHour > endHour || (nowHour == endHour && nowMinute >= endMinute)) {
                // Only the clock end time is compared, not a date. An end of 07:30 counts as
                // passed at any time from 07:30 to 23:59 and not before, so at 08:00 this call is
                // made and at 06:00 it is not.
                viewModel.setDeviceMode(deviceInfo.getId(), new ResponseCallback(this, 0));
            }
        } else {
            ((DeviceDetailBinding) binding).statusText.setText("-");
            // Unconfigured branch: the status text is "-", and the current time is compared with
            // the guard-eye ranges to decide which label and range to show.
            Calendar calendar = Calendar.getInstance();
            int nowHour = calendar.get(11);
            int nowMinute = calendar.get(12);

            boolean isInTimeRange = false;
            String rangeStart = "-";
            String rangeEnd = "-";

            // A null or empty list leaves isInTimeRange false, so control goes straight to the
            // "not in range" label.
            if (guardEyeList != null && !guardEyeList.isEmpty()) {
                for (DeviceGuardeyeData guard : (List<DeviceGuardeyeData>) guardEyeList) {
                    // Every element is parsed, even those whose state is not 1. A malformed time
                    // or state in any of them throws and aborts the whole refresh.
                    String[] startParts = guard.getStartTime().split(":");
                    String[] endParts = guard.getEndTime().split(":");
                    int guardStartHour = Integer.parseInt(startParts[0]);
                    int guardStartMinute = Integer.parseInt(startParts[1]);
                    int guardEndHour = Integer.parseInt(endParts[0]);
                    int guardEndMinute = Integer.parseInt(endParts[1]);
                    int guardState = Integer.parseInt(guard.getState());

                    // Only ranges with state 1 can match. Other states are parsed but ignored.
                    if (guardState == 1) {
                        // Minutes since midnight: 22:30 becomes 22 * 60 + 30 = 1350.
                        int nowInMinutes = nowHour * 60 + nowMinute;
                        int startInMinutes = guardStartHour * 60 + guardStartMinute;
                        int endInMinutes = guardEndHour * 60 + guardEndMinute;

                        // A range whose end lies before its start runs past midnight
                        if (endInMinutes < startInMinutes) {
                            // Overnight case: for start 22:00 (1320) and end 06:00 (360), 23:00
                            // (1380) and 05:00 (300) match but 12:00 (720) does not. Both ends are
                            // inclusive.
                            if (nowInMinutes >= startInMinutes || nowInMinutes <= endInMinutes) {
                                isInTimeRange = true;
                                rangeStart = guard.getStartTime();
                                rangeEnd = guard.getEndTime();
                                break;
                            }
                        } else if (nowInMinutes >= startInMinutes && nowInMinutes <= endInMinutes) {
                            isInTimeRange = true;
                            rangeStart = guard.getStartTime();
                            rangeEnd = guard.getEndTime();
                            // The first matching range in list order wins, and later ranges are
                            // not checked.
                            break;
                        }
                    }
                }
            }

            if (isInTimeRange) {
                // Shows the in-range label and the matching range exactly as stored, not
                // reformatted.
                String streakText = getString(2131755433);
                ((DeviceDetailBinding) binding).modeText.setText(streakText);
                ((DeviceDetailBinding) binding).timeRangeText.setText(String.format("%s - %s", rangeStart, rangeEnd));
            } else {
                // No active range covers the current time. The label changes, and the time text
                // shows the gap between the last range that ended and the next one to start.
                String statusText = getString(2131755367);
                ((DeviceDetailBinding) binding).modeText.setText(statusText);

                // Each entry is {startHour, startMinute, endHour, endMinute, state}. Only state-1
                // ranges are added, so index 4 is always 1.
                List<int[]> activeRanges = new ArrayList<>();
                if (guardEyeList != null && !guardEyeList.isEmpty()) {
                    for (DeviceGuardeyeData guard : (List<DeviceGuardeyeData>) guardEyeList) {
                        String[] startParts = guard.getStartTime().split(":");
                        String[] endParts = guard.getEndTime().split(":");
                        int startHour = Integer.parseInt(startParts[0]);
                        int startMinute = Integer.parseInt(startParts[1]);
                        int endHour = Integer.parseInt(endParts[0]);
                        int endMinute = Integer.parseInt(endParts[1]);
                        int state = Integer.parseInt(guard.getState());

                        if (state == 1) {
                            activeRanges.add(new int[]{startHour, startMinute, endHour, endMinute, state});
                        }
                    }
                }

                // With no active range, the time text falls back to a string resource instead of a
                // range.
                if (!activeRanges.isEmpty()) {
                    // The scan below and the fallbacks to the first and last element both rely on
                    // the order RangeComparator(3) produces.
                    Collections.sort(activeRanges, new RangeComparator(3));
                    int nowInMinutes = nowHour * 60 + nowMinute;
                    int[] nextStart = null;
                    int[] prevEnd = null;

                    // Find the next range to start and the last range that already ended
                    for (int i = 0; i < activeRanges.size(); i++) {
                        int[] range = activeRanges.get(i);
                        int startInMinutes = range[0] * 60 + range[1];
                        int endInMinutes = range[2] * 60 + range[3];
                        if (endInMinutes < startInMinutes) {
                            rangeEnd = rangeEnd + "1440";
                        }

                        // The first range starting after now becomes nextStart and ends the scan.
                        // Before that, each range already ended overwrites prevEnd, so the latest
                        // one wins. With sorted ranges 08:00-09:00 and 14:00-15:00 at 12:00 (720),
                        // the first sets prevEnd (540 < 720) and the second sets nextStart (840 >
                        // 720).
                        if (nowInMinutes < startInMinutes) {
                            nextStart = range;
                            break;
                        } else if (nowInMinutes > endInMinutes) {
                            prevEnd = range;
                        }
                    }

                    // Wrap-around: at 20:00 no range starts later, so the first range is the next
                    // start. At 07:00 none has ended yet, so prevEnd falls back to the last range,
                    // which in the example above gives "15:00 - 08:00".
                    if (nextStart == null && !activeRanges.isEmpty()) {
                        nextStart = activeRanges.get(0);
                    }
                    if (prevEnd == null && !activeRanges.isEmpty()) {
                        prevEnd = activeRanges.get(activeRanges.size() - 1);
                    }

                    String endStr = null;
                    String startStr = null;
                    if (prevEnd != null) {
                        // %02d pads to two digits, so hour 9 and minute 5 give "09:05".
                        endStr = String.format("%02d:%02d", prevEnd[2], prevEnd[3]);
                    }
                    if (nextStart != null) {
                        startStr = String.format("%02d:%02d", nextStart[0], nextStart[1]);
                    }

                    // Once activeRanges is non-empty, the fallbacks above fill any null, so both
                    // strings are set here.
                    if (endStr != null && startStr != null) {
                        ((DeviceDetailBinding) binding).timeRangeText.setText(String.format("%s - %s", endStr, startStr));
                    } else {
                        ((DeviceDetailBinding) binding).timeRangeText.setText(String.format("%s - %s", "-", "-"));
                    }
                } else {
                    ((DeviceDetailBinding) binding).timeRangeText.setText(getString(2131755072));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the same listener instance that bindListeners added, so the sender stops
        // calling back into a destroyed fragment.
        deviceManager.pendingCommands.remove(deviceStateListener);
        handler.removeCallbacks(new DeviceUpdateTask(this, 0));

        // The keys match those passed to c_2.w in bindListeners.
        LiveEventBus.get("connect_success", String.class).removeObserver(connectSuccessObserver);
        LiveEventBus.get("userdossier_edit", String.class).removeObserver(userDossierEditObserver);

        if (bluetoothStateListener != null) {
            BleScanManager.listeners.remove(bluetoothStateListener);
        }
        // The superclass runs only after every external registration has been removed.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // A null token removes every pending callback and message on this handler, including the
        // heartbeat and state-refresh follow-ups, so nothing fires while paused. onResume posts
        // both again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
