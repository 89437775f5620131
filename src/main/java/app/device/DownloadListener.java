package app.device;

import android.os.Handler;

import androidx.appcompat.widget.v_2;

import com.bytedance.common.wschannel.utils.MultiTypeHolder;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;

import java.io.File;

import app.log.Logger2;

/**
 * Told when the firmware file has been written (kind 1, target the download's MultiTypeHolder:
 * secondary = OTA repository, primary = upgrade callback). On the repository's handler it then
 * starts the OTA from the file, or reports the failure to the upgrade callback.
 */
public final class DownloadListener implements Runnable {
    public final int kind;
    public final Object target;
    public File file;

    public DownloadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onDownloaded(File file) {
        this.file = file;
        handler().post(this);
    }

    public final void onFailed(Exception e) {
        Logger2.log("OtaModelImpl", "Save failed: " + e.getMessage());
        handler().post(new androidx.activity.d_2(22, (IUpgradeCallback) ((MultiTypeHolder) this.target).primary));
    }

    @Override
    public final void run() {
        new CallbackDispatcher(5, this.target).startOtaFromFile(this.file);
    }

    private Handler handler() {
        return (Handler) ((v_2) ((MultiTypeHolder) this.target).secondary).g;
    }
}
