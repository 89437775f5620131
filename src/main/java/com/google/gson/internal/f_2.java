package com.google.gson.internal;

/**
 * A named marker value (a coroutine job's state symbols); kind is the holder variant.
 */
public final class f_2 {
    public final String symbol;
    public final int kind;

    public f_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
