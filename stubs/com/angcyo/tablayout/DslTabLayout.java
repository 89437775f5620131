package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.functional.UnaryFunction;
import tab.TabSelectionConfig;

import java.util.Collections;

/** Stand-in for angcyo DslTabLayout: its child views are the tabs; tapping one selects it and reports the index. */
public class DslTabLayout extends LinearLayout {
    private final TabSelectionConfig tabConfig = new TabSelectionConfig();
    private int selectedIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets the caller fill the tab config. */
    public void d(UnaryFunction config) {
        config.invoke(tabConfig);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> select(index, true));
        }
        if (getChildCount() > 0) {
            select(0, false);
        }
    }

    private void select(int index, boolean fromUser) {
        int from = selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
        }
        if (fromUser && tabConfig.onSelectionChange != null) {
            tabConfig.onSelectionChange.apply(from, Collections.singletonList(index), from == index, true);
        }
    }
}
