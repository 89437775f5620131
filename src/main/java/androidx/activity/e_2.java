/*
 * Wraps a ComponentActivity as a no-argument function whose invoke reports the activity fully
 * drawn and returns null.
 */
package androidx.activity;

import functional.NullaryFunction;

public final class e_2 implements NullaryFunction {

    public final ComponentActivity activity;

    public e_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity componentActivity = this.activity;
        componentActivity.reportFullyDrawn();
        return null;
    }
}
