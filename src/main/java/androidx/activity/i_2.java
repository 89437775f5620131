package androidx.activity;

import com.bytedance.common.wschannel.utils.ScheduledTaskConfig;

/**
 * The runnable a WsChannel scheduler hands to its executor for one scheduled task: runs the task.
 */
public final class i_2 implements Runnable {
    public final ScheduledTaskConfig config;

    public i_2(ScheduledTaskConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        config.task.run();
    }
}
