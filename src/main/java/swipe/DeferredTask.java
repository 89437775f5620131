/*
 * A Runnable whose mode picks one of three deferred jobs. Mode 0 re-posts itself on each animation
 * frame while a swipe settles. Mode 1 records a UserInfoBean for an r_2 target and may then call
 * its b(). Any other mode, including the fixed mode 3 set by the second constructor, clears a
 * TTCronetNetExpRequest's handle i under its lock and hands the result string to the request's
 * NetDiagnosisCallback.
 */
package swipe;

import J.N;

import android.view.View;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;
import com.ttnet.org.chromium.net.impl.TTCronetNetExpRequest;
import com.ttnet.org.chromium.net.o_2;

import diagnosis.NetDiagnosisCallback;

import j0.d_2;

import app.coroutine.t_2;

public final class DeferredTask implements Runnable {
    /**
     * In mode 1, true makes run call b() on the target afterwards; in the default branch, true
     * skips the handle-clearing step.
     */
    public final boolean persist;
    /**
     * Holds the View to post on in mode 0, a UserInfoBean or null in mode 1, and the result string
     * in the default branch.
     */
    public Object payload;
    public final Object target;
    public final int mode;

    public DeferredTask(Object obj, Object obj2, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
        this.persist = z;
    }

    public DeferredTask(TTCronetNetExpRequest request, boolean z, String str) {
        this.mode = 3;
        this.target = request;
        this.persist = z;
        this.payload = str;
    }

    // mode 0: keep settling the swiped view; 1: record Bugly user info; otherwise: finish a net diagnosis request
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                d_2 dragHelper = ((SwipeDismissBehavior) this.target).a_5;
                // The task keeps re-posting only while dragHelper.g() returns true; once g()
                // returns false, or the helper is null, the chain of frame callbacks ends.
                if (dragHelper == null || !dragHelper.g()) {
                    return;
                }
                View view = (View) this.payload;
                view.postOnAnimation(this);
                return;
            case 1:
                if (!r_2.a((r_2) this.target)) {
                    return;
                }
                try {
                    Object obj2 = this.payload;
                    if (obj2 != null) {
                        UserInfoBean userInfoBean = (UserInfoBean) obj2;
                        r_2.a(userInfoBean);
                        al.c("[UserInfo] Record user info.");
                        r_2.a((r_2) this.target, (UserInfoBean) this.payload, false);
                    }
                    if (this.persist) {
                        ((r_2) this.target).b();
                    }
                    return;
                } catch (Throwable th) {
                    // Throwables for which al.a returns true are dropped silently; all others are
                    // printed.
                    if (al.a(th)) {
                        return;
                    }
                    th.printStackTrace();
                    return;
                }
            default:
                if (!this.persist) {
                    Object obj3 = this.target;
                    synchronized (((TTCronetNetExpRequest) obj3).k) {
                        Object obj4 = this.target;
                        boolean z = false;
                        // Together with the inner check, this means N.M6$xRvea is called only when
                        // i is nonzero. Because i is then zeroed under lock k, a later run cannot
                        // repeat the call.
                        if (!((TTCronetNetExpRequest) obj4).j || ((TTCronetNetExpRequest) obj4).i != 0) {
                            z = true;
                        }
                        if (z) {
                            TTCronetNetExpRequest cronetUrlRequest = (TTCronetNetExpRequest) obj4;
                            long j = cronetUrlRequest.i;
                            if (j != 0) {
                                N.M6$xRvea(j, cronetUrlRequest);
                                cronetUrlRequest.i = 0;
                            }
                        }
                    }
                }
                try {
                    // Any Exception, including a ClassCastException when g is not a
                    // NetDiagnosisCallback, is passed to t_2.s instead of propagating.
                    o_2 callback = ((TTCronetNetExpRequest) this.target).g;
                    String str = (String) this.payload;
                    NetDiagnosisCallback diagnosisCallback = (NetDiagnosisCallback) callback;
                    diagnosisCallback.owner.mCallback.onNetDiagnosisRequestComplete(str);
                    return;
                } catch (Exception e) {
                    t_2.s("TTCronetNetExpRequest", "Exception in callback: ", e);
                    return;
                }
        }
    }
}
