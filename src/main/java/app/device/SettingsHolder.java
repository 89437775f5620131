/*
 * Holds one shared ActionHolder, built when the class first loads.
 */
package app.device;

import app.work.ActionHolder;

public abstract class SettingsHolder {
    public static final ActionHolder instance = new ActionHolder();
}
