/*
 * This holds fields only, with no run step, unlike WorkManager's runnable.
 */
package utils;

import android.content.Context;

import common.WorkEntry;

import futures.PendingResult;

import work.ForegroundUpdater;

import worker.SettingsFragment;

// Stand-in for WorkManager's WorkForegroundRunnable.
public class ForegroundUpdateTask {
    public static final String TAG = "WorkForegroundRunnable";
    public final PendingResult future = new PendingResult();
    public WorkEntry spec;
    public ForegroundUpdater updater;
    public Context context;
    public SettingsFragment.Worker worker;
}
