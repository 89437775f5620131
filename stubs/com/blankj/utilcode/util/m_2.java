// Stand-in for the thread utility's worker thread: a named thread made by the given factory.
package com.blankj.utilcode.util;

public final class m_2 extends Thread {
    public final Object factory;
    public final int kind;

    public m_2(Object factory, Runnable target, String name, int kind) {
        super(target, name);
        this.factory = factory;
        this.kind = kind;
    }
}
