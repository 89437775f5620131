/*
 * Tells DiffUtil whether two list items are the same entry and whether that entry's content
 * changed. kind decides which class both objects are cast to. Identity uses one key per class
 * (voice type, URL, id, country code, MAC, preset); content compares a few chosen fields. Any kind
 * other than 1 to 7 and 9 is treated as eye-protect period data. Items of another class than the
 * one kind selects throw ClassCastException on the cast.
 */
package app.device.list;

import androidx.recyclerview.widget.DiffUtil;

import com.ys.yunfan.data.CountryCodeAndPhoneCode;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.EqPresetItem;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.AISoundData;
import com.ys.yunfan.data.response.ArticleData;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.Objects;

/**
 * Item comparer of the list adapters. kind names the item class: 1 AI voice, 2 article, 3 user
 * dossier, 4 country code, 5 scanned device, 6 and 9 bound device, 7 EQ preset, 8 eye-protect
 * period.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Fixed at construction, so one instance serves exactly one item class.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Objects.equals lets two null keys match, so two items that both lack a key count as the
        // same entry.
        switch (this.kind) {
            case 1:
                return Objects.equals(((AISoundData) oldItem).getVoicetype(), ((AISoundData) newItem).getVoicetype());
            case 2:
                return Objects.equals(((ArticleData) oldItem).getUrl(), ((ArticleData) newItem).getUrl());
            case 3:
                return Objects.equals(((Userdossier) oldItem).getId(), ((Userdossier) newItem).getId());
            case 4:
                return Objects.equals(((CountryCodeAndPhoneCode) oldItem).getCountryCode(), ((CountryCodeAndPhoneCode) newItem).getCountryCode());
            case 5:
                return Objects.equals(((DeviceListItem) oldItem).getMac(), ((DeviceListItem) newItem).getMac());
            case 6:
            case 9:
                return Objects.equals(((DeviceInfo) oldItem).getId(), ((DeviceInfo) newItem).getId());
            case 7:
                // Presets are the identity here, and the check state alone decides content in
                // areContentsTheSame.
                return ((EqPresetItem) oldItem).getEqPreset() == ((EqPresetItem) newItem).getEqPreset();
            default:
                // Default periods have no id, so a period is known by its place in time.
                return Objects.equals(((DeviceGuardeyeData) oldItem).getId(), ((DeviceGuardeyeData) newItem).getId())
                        && Objects.equals(((DeviceGuardeyeData) oldItem).getStartTime(), ((DeviceGuardeyeData) newItem).getStartTime());
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // DiffUtil only calls this for pairs that areItemsTheSame matched; a false result makes
        // the adapter rebind that row.
        switch (this.kind) {
            case 1:
                return Objects.equals(((AISoundData) oldItem).getName(), ((AISoundData) newItem).getName())
                        && Objects.equals(((AISoundData) oldItem).getImg(), ((AISoundData) newItem).getImg());
            case 2:
                return Objects.equals(((ArticleData) oldItem).getName(), ((ArticleData) newItem).getName())
                        && Objects.equals(((ArticleData) oldItem).getDate(), ((ArticleData) newItem).getDate());
            case 3:
                return Objects.equals(((Userdossier) oldItem).getNickName(), ((Userdossier) newItem).getNickName())
                        && Objects.equals(((Userdossier) oldItem).getIconUrl(), ((Userdossier) newItem).getIconUrl());
            case 4:
                return Objects.equals(((CountryCodeAndPhoneCode) oldItem).getPhoneCode(), ((CountryCodeAndPhoneCode) newItem).getPhoneCode());
            case 5:
                // Signal strength counts as content, so every new RSSI reading rebinds a scanned
                // device's row while the row keeps its place.
                return Objects.equals(((DeviceListItem) oldItem).getDeviceName(), ((DeviceListItem) newItem).getDeviceName())
                        && ((DeviceListItem) oldItem).getRssi() == ((DeviceListItem) newItem).getRssi();
            case 6:
            case 9:
                DeviceInfo a = (DeviceInfo) oldItem;
                DeviceInfo b = (DeviceInfo) newItem;
                // The same instance short-circuits. Otherwise nickname, device name, icon and
                // connection state must all match, so connecting or disconnecting a device
                // refreshes its row.
                return a == b || (Objects.equals(a.getNickName(), b.getNickName()) && Objects.equals(a.getDeviceName(), b.getDeviceName())
                        && Objects.equals(a.getIconUrl(), b.getIconUrl()) && a.isConnected() == b.isConnected());
            case 7:
                return ((EqPresetItem) oldItem).isChecked() == ((EqPresetItem) newItem).isChecked();
            default:
                // A period counts as changed when its start-end text or its state differs, even if
                // its id and start time are unchanged.
                return Objects.equals(((DeviceGuardeyeData) oldItem).getStartEndTime(), ((DeviceGuardeyeData) newItem).getStartEndTime())
                        && Objects.equals(((DeviceGuardeyeData) oldItem).getState(), ((DeviceGuardeyeData) newItem).getState());
        }
    }
}
