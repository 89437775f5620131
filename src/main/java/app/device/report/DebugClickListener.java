/*
 * Handles a click by passing one fixed string literal to the l method of the shared
 * LoginManagerHolder instance.
 */
package app.device.report;

import android.view.View;

import app.device.LoginManagerHolder;

public final class DebugClickListener implements View.OnClickListener
{
    public final void onClick(View view)
    {
        var loginManager = LoginManagerHolder.instance;
        loginManager.l("asdasd");
    }
}
