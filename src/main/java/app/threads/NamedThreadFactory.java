/*
 * Creates threads whose names join a prefix, built once per factory from the given name and a
 * global pool number, with this factory's own counter held in the AtomicLong it extends, starting
 * at 0. Each thread is set non-daemon, gets priority 5 (Thread.NORM_PRIORITY) and gets the
 * uncaught-exception handler created below.
 */
package app.threads;

import androidx.appcompat.app.q_2;

import com.blankj.utilcode.util.m_2;

import app.strings.TaskHelper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory(String str) {
        this.namePrefix = TaskHelper.newBuilder(str, "-pool-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
        this.priority = 5;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread th = new m_2(this, r, this.namePrefix + getAndIncrement(), 3);
        th.setDaemon(false);
        th.setUncaughtExceptionHandler(new q_2(2, this));
        th.setPriority(this.priority);
        return th;
    }
}
