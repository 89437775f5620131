/*
 * Holds an immutable pair of ints set by the constructor, plus a static DEFAULT_FLAGS of 0.
 */
package androidx.activity;

import app.functional.UnaryFunction;

public final class f0_2 {

	public static final int DEFAULT_FLAGS;

	public final int first, second;

	static {
		DEFAULT_FLAGS = 0;
		new org.chromium.b_2(1);
	}

	public f0_2(int first, int second, UnaryFunction transform) {
		this.first = first;
		this.second = second;
	}
}
