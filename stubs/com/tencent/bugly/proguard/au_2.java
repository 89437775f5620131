// Bridge into Bugly's exception reporter (proguard au): its posted step a(au) is a synthetic method that Java source cannot name, so it is called by reflection.
package com.tencent.bugly.proguard;

import java.lang.reflect.Method;

public final class au_2 {
    public static void a(au reporter) {
        try {
            Method step = au.class.getDeclaredMethod("a", au.class);
            step.setAccessible(true);
            step.invoke(null, reporter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
