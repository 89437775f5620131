package tab;

import app.functional.QuadFunction;

/** Stand-in for DslTabLayout's tab config: the callback told (fromIndex, [selected indexes], reselect, fromUser) on each selection. */
public class TabSelectionConfig {
    public QuadFunction onSelectionChange;
}
