/*
 * Replaces Umeng's notification click handling with empty overrides, so custom actions, app
 * launch, activity opening and dismissal do nothing, since none of them call the superclass.
 */
package app.ui.listener;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public final class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {

    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {

    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {

    }

    @Override
    public void dismissNotification(Context context, UMessage uMessage) {

    }
}
