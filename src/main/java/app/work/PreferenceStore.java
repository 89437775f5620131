/*
 * Serves several roles, chosen by kind. Kind 0 is the shared-preferences singleton built by init.
 * The other kinds are small holders whose Object fields are read back with casts by the dialog,
 * selection and orientation callbacks. The fields that are filled depend on the constructor: the
 * two-object form puts owner in host for kind 18 and in value for every other kind, and the
 * target/value form fills both. init must run before getInstance, which otherwise returns null.
 * onConfirm and onSelected do nothing for kinds they do not handle.
 */
package app.work;

import android.content.Context;
import android.content.SharedPreferences;

import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.PersonalDocumentActivity;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.device.DeviceManagerHolder;
import app.device.report.DeviceFragment;
import app.device2.DeviceCallback;
import app.device2.UserDossierCallback;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.listener.TaskCallback;
import app.ui.listener.WearingDurationCallback;

/**
 * The app's SharedPreferences (getInstance(), set up by init from App.onCreate), and by kind a
 * holder: 9 an HTTP request line (method, url, target), 18 the wearing-duration choice of a
 * PersonalDocumentActivity (host, options), 19 the distance-warning choice of a DeviceFragment
 * (value, options), 17 the delete confirm of a dossier list (target = MultiListener kind 1, value =
 * the Userdossier).
 */
public final class PreferenceStore implements OnIndexSelectedListener, app.ui.dialog.DialogActionListener, imageload.OrientationReader {
    public static final String NAME = "app_preferences";
    /**
     * The single shared store, assigned only inside the synchronized init.
     */
    private static PreferenceStore instance;

    public final int kind;
    /**
     * Set only on the singleton, to the SharedPreferences and its Editor. They are typed as
     * Object, so each use casts them.
     */
    public Object preferences;
    public Object editor;
    public Object method;
    public Object url;
    public Object target;
    public Object host;
    public Object value;
    public Object options;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }

    public PreferenceStore(Object owner, Object options, int kind) {
        this.kind = kind;
        this.options = options;
        if (kind == 18) {
            this.host = owner;
        } else {
            this.value = owner;
        }
    }

    public PreferenceStore(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public static synchronized void init(Context context) {
        // A second init call keeps the first store. The preferences file is opened from the
        // application context, so the result does not depend on which context was passed in.
        if (instance == null) {
            PreferenceStore store = new PreferenceStore(0);
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
            store.preferences = sharedPreferences;
            // One editor is kept and reused, and each put calls apply, which updates memory at
            // once and writes to disk asynchronously.
            store.editor = sharedPreferences.edit();
            instance = store;
        }
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    public final String getString(String key) {
        // Returns null when the key is absent.
        return ((SharedPreferences) preferences).getString(key, null);
    }

    public final void putString(String key, String value) {
        ((SharedPreferences.Editor) editor).putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        ((SharedPreferences.Editor) editor).putBoolean(key, value).apply();
    }

    @Override
    public final void onConfirm() {
        // Only the dossier-delete holder reacts to a confirm.
        if (kind != 17) {
            return;
        }
        // target is a MultiListener whose own target is the BabyDocumentActivity, and value is the
        // dossier to delete.
        com.ys.yunfan.ui.BabyDocumentActivity activity = (com.ys.yunfan.ui.BabyDocumentActivity) ((app.ui.listener.MultiListener) target).target;
        activity.showLoading();
        ApiClientHolder holder = activity.documentViewModel.holder;
        if (holder != null) {
            // The reply goes to a DispatchCallback of kind 2 that carries this holder. Without a
            // holder, the loading dialog is shown but no request is made.
            holder.deleteDossier(((com.ys.yunfan.data.Userdossier) value).getId()).enqueue(new UserDossierCallback(new app.ui.listener.DispatchCallback(2, this), 4));
        }
    }

    @Override
    public final void onCancel() {
    }

    // Kind 4: the orientation from a byte buffer (target) read with an array pool (value); the
    // buffer is rewound afterwards for the next parser.
    @Override
    public final int readOrientation(imageload.HeaderParser parser) throws java.io.IOException {
        java.nio.ByteBuffer buffer = (java.nio.ByteBuffer) target;
        try {
            return parser.getOrientation(new d3.BufferInputStream(buffer), (bitmappool.ByteArrayPool) value);
        } finally {
            // Runs in finally, so the buffer is prepared for the next reader even when parsing
            // throws.
            d3.BufferUtils.prepare(buffer);
        }
    }

    @Override
    public final void onSelected(int i) {
        // i indexes options, the list the dialog showed, and the chosen string is sent unchanged.
        switch (kind) {
            case 18: {
                PersonalDocumentActivity activity = (PersonalDocumentActivity) host;
                activity.showLoading();
                String duration = (String) ((List) options).get(i);
                ApiClientHolder holder = activity.viewModel.holder;
                if (holder != null) {
                    // WearingDurationCallback receives this holder and the index i together with
                    // the reply.
                    holder.updateWearingDuration(activity.dossier.getId(), duration).enqueue(new UserDossierCallback(new WearingDurationCallback(this, i, 0), 12));
                }
                break;
            }
            case 19: {
                DeviceFragment fragment = (DeviceFragment) value;
                DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
                // With no current device, nothing is sent and no loading dialog appears.
                if (deviceInfo == null) {
                    return;
                }
                fragment.showLoading();
                String distance = (String) ((List) options).get(i);
                ApiClient api = fragment.deviceViewModel.repository;
                if (api != null) {
                    // The reply handler gets a TaskCallback of kind 16 that holds this store and
                    // the chosen distance string.
                    api.updateDistance(deviceInfo.getId(), distance).T(new DeviceCallback(fragment.deviceViewModel, new TaskCallback(this, 16, distance), 1));
                }
                break;
            }
        }
    }
}
