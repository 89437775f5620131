// Stand-in for an androidx.activity internal that holds one pending Runnable (androidx.activity.d_2 kind 1).
package androidx.activity;

public class l {
    public Runnable b;
}
