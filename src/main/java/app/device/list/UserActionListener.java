/*
 * Two callbacks, onUserEdit and onUserRemove, each taking one Userdossier.
 */
package app.device.list;

import com.ys.yunfan.data.Userdossier;

public interface UserActionListener {
    void onUserEdit(Userdossier userdossier);

    void onUserRemove(Userdossier userdossier);
}
