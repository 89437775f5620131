package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at each whole x index. */
public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
