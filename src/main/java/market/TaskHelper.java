/*
 * Maps a store id to the package and launch activity of that store's app. Both switches list the
 * same cases, so one id always yields a matching pair.
 */
package market;

/** App stores the update page can open, by store id (1 Huawei, 2 Xiaomi, 3 Tencent). */
public final class TaskHelper {

    public static String getPackageName(int store) {
        switch (store) {
            case 1:
                return "com.huawei.appmarket";
            case 2:
                return "com.xiaomi.market";
            // Any id other than 1 or 2, including 0 and 3, falls to the Tencent store.
            default:
                return "com.tencent.android.qqdownloader";
        }
    }

    public static String getActivityName(int store) {
        switch (store) {
            case 1:
                return "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
            case 2:
                return "com.xiaomi.market.ui.AppDetailActivity";
            default:
                return "com.tencent.pangu.link.LinkProxyActivity";
        }
    }
}
