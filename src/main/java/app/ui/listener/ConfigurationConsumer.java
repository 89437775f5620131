/*
 * Holds a type code and a target object. When invoked with a TabSelectionConfig, it installs a
 * TabUpdateCallback that carries a matching code and this consumer, so the callback can reach the
 * target later.
 */
package app.ui.listener;

import app.functional.UnaryFunction;
import tab.TabSelectionConfig;

/// 对视图TAB的更新的与属性关联的回调
public final class ConfigurationConsumer implements UnaryFunction {
    public final Object target;
    public final int type;

    public ConfigurationConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg0) {
        switch (this.type) {
            case 0 -> configure((TabSelectionConfig) arg0);
            case 1 -> configure((TabSelectionConfig) arg0);
            default -> configure((TabSelectionConfig) arg0);
        }
        return null;
    }

    /**
     * Types 0 and 1 map to callback types 0 and 1. Every other type maps to 2.
     */
    public final void configure(TabSelectionConfig consumer) {
        switch (this.type) {
            case 0 -> {
                consumer.onSelectionChange = new TabUpdateCallback(0, this);
            }
            case 1 -> {
                consumer.onSelectionChange = new TabUpdateCallback(1, this);
            }
            default -> {
                consumer.onSelectionChange = new TabUpdateCallback(2, this);
            }
        }
    }

}
