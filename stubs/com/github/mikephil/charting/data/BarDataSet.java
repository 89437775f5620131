/*
 * Holds one set's bars, label and single fill colour.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's BarDataSet: bars drawn in one colour. */
public class BarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public int color = 0xFF448AFF;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
