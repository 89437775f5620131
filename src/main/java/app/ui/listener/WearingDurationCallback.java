/*
 * Reports the result of a list-choice update to either the personal-document screen (type 0) or a
 * device fragment (any other type). The target is cast by type to a PreferenceStore or a
 * ChooseState whose host is the screen, and index picks the chosen entry from that target's option
 * list. v dismisses loading and shows a failure message. x dismisses loading, stores the chosen
 * entry and shows success.
 */
package app.ui.listener;

import app.device.report.DeviceFragment;
import app.ui.dialog.OnIndexSelectedListener;
import app.work.PreferenceStore;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.PersonalDocumentActivity;
import app.state.ChooseState;

import java.util.List;

/**
 * 资料更新结果回调
 */
public final class WearingDurationCallback extends org.chromium.b_2 {
    public final OnIndexSelectedListener target;
    public final int index;
    public final int type;

    public WearingDurationCallback(OnIndexSelectedListener target, int index, int type) {
        super(22, 0);
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void v(int code, String msg) {
        switch (this.type) {
            case 0 -> {
                final PreferenceStore store = (PreferenceStore) this.target;
                ((PersonalDocumentActivity) store.host).dismissLoading();
                ((PersonalDocumentActivity) store.host).showMessage(false,
                        ((PersonalDocumentActivity) store.host).getString(R.string.data_update_fail), null);
            }
            // The failure text comes from k_2.l, given the received message and the fragment's
            // data_update_fail string.
            default -> {
                final ChooseState chooseState = (ChooseState) this.target;
                ((DeviceFragment) chooseState.host).dismissLoading();
                ((DeviceFragment) chooseState.host).showStatus(
                        com.ttnet.org.chromium.base.k_2.l(msg, ((DeviceFragment) chooseState.host).k(R.string.data_update_fail)),
                        false);
            }
        }
    }

    @Override
    public final void x(Object data) {
        switch (this.type) {
            case 0 -> {
                final PreferenceStore store = (PreferenceStore) this.target;
                ((PersonalDocumentActivity) store.host).dismissLoading();
                ((PersonalDocumentActivity) store.host).dossier.setWearingDuration((String) ((List) store.options).get(this.index));
                // The wearing duration is set to the entry at index before bindDossier runs, so
                // the binding sees the new value.
                PersonalDocumentActivity.bindDossier(((PersonalDocumentActivity) store.host));
                ((PersonalDocumentActivity) store.host).showMessage(true,
                        ((PersonalDocumentActivity) store.host).getString(R.string.data_update_success), null);
            }
            default -> {
                // The chosen entry is parsed into stepLimit and must be a decimal integer string,
                // so "8000" gives 8000. Any other text makes parseInt throw NumberFormatException.
                final ChooseState chooseState = (ChooseState) this.target;
                ((DeviceFragment) chooseState.host).stepLimit = Integer.parseInt((String) ((List) chooseState.value).get(this.index));
                ((DeviceFragment) chooseState.host).dismissLoading();
                ((DeviceFragment) chooseState.host).showStatus(
                        ((DeviceFragment) chooseState.host).k(R.string.data_update_success),
                        true);
            }
        }
    }
}
