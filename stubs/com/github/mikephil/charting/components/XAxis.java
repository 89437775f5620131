package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** Stand-in for MPAndroidChart's XAxis: how the labels under the bars are written. */
public class XAxis {
    public IndexAxisValueFormatter valueFormatter;

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
