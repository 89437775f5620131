/*
 * Holds one shared instance, built with a null argument when the class first loads.
 */
package app.device;

public abstract class LoginManagerHolder {
    public static final com.bumptech.glide.manager.r_2 instance = new com.bumptech.glide.manager.r_2((Object) null);
}
