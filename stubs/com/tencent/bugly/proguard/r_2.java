// Stand-in for Bugly's user-info reporter (proguard r) as the copied Bugly tasks call it; the real r's statics are synthetic accessors that Java code cannot call.
package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public static final List<UserInfoBean> saved = new ArrayList<>();
    public boolean enabled = true;
    public long nextUploadTime;
    public final List<UserInfoBean> uploaded = new ArrayList<>();

    /** Whether this reporter may record user info. */
    public static boolean a(r_2 reporter) {
        return reporter.enabled;
    }

    /** The time before which no upload is due. */
    public static long b(r_2 reporter) {
        return reporter.nextUploadTime;
    }

    /** Saves the bean locally. */
    public static void a(UserInfoBean bean) {
        synchronized (saved) {
            saved.add(bean);
        }
    }

    /** Records the bean as sent when upload is set, else saves it. */
    public static void a(r_2 reporter, UserInfoBean bean, boolean upload) {
        if (upload) {
            reporter.uploaded.add(bean);
        } else {
            a(bean);
        }
    }

    /** Marks the saved beans as uploaded. */
    public final void b() {
        synchronized (saved) {
            uploaded.addAll(saved);
            saved.clear();
        }
    }

    /** Records a user-info bean of the given type, sent at once when upload is set. */
    public final void a(int type, boolean upload) {
        UserInfoBean bean = new UserInfoBean();
        bean.b = type;
        bean.e = System.currentTimeMillis();
        a(this, bean, upload);
    }

    /** Uploads what is saved. */
    public final void a() {
        b();
    }
}
