package org.chromium;

/**
 * The base of the app's API callbacks: x(result) on success, v(code, message) on failure. Both
 * do nothing unless overridden, so a plain b_2 ignores the result.
 */
public class b_2 {
    public final int kind;
    public final int flags;

    public b_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public b_2(int kind) {
        this(kind, 0);
    }

    public void x(Object result) {
    }

    public void v(int code, String message) {
    }
}
