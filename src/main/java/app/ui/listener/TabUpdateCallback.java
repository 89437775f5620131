/*
 * Switches the visible page of a tab host when a tab selection changes. apply reads its second
 * argument as a list whose first element is the index. The type code set by ConfigurationConsumer
 * decides which host moves: type 0 sets the displayed child of an AIConfigActivity's flipper, type
 * 1 the pager of a MainTabsFragment, and any other type the view pager of a DeviceDetailFragment.
 * Each host is reached through the consumer's target.
 */
package app.ui.listener;

import app.binding.HomeMainBinding;
import app.binding.DeviceCache;
import app.binding.TabPagerBinding;
import app.device.report.DeviceDetailFragment;
import app.device.report.MainTabsFragment;
import app.functional.QuadFunction;
import app.functional.UnaryFunction;
import com.ys.yunfan.ui.AIConfigActivity;

import java.util.List;

/// 对视图TAB的更新的与属性关联的回调
public final class TabUpdateCallback implements QuadFunction {
    public final UnaryFunction callback;
    public final int type;

    public TabUpdateCallback(int type, final UnaryFunction callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object arg0, final Object arg1, final Object arg2, final Object arg3) {
        switch (this.type) {
            case 0 -> updateView((List<Integer>) arg1);
            case 1 -> updateView((List<Integer>) arg1);
            default -> updateView((List<Integer>) arg1);
        }
        return null;
    }

    /**
     * data must hold at least one element, and the callback must be a ConfigurationConsumer whose
     * target matches the type. Pagers move with setCurrentItem(index, false), which skips the
     * smooth-scroll animation.
     */
    public final void updateView(final List<Integer> data) {
        switch (this.type) {
            case 0 -> {
                final int index = data.get(0);
                final ConfigurationConsumer consumer = (ConfigurationConsumer) this.callback;
                ((HomeMainBinding) ((AIConfigActivity) consumer.target).binding).flipper.setDisplayedChild(index);
            }
            case 1 -> {
                final int index = data.get(0);
                final ConfigurationConsumer consumer = (ConfigurationConsumer) this.callback;
                ((TabPagerBinding) ((MainTabsFragment) consumer.target).binding).pager.setCurrentItem(index, false);
            }
            default -> {
                final int index = data.get(0);
                final ConfigurationConsumer consumer = (ConfigurationConsumer) this.callback;
                ((DeviceCache) ((DeviceDetailFragment) consumer.target).binding).viewPager.setCurrentItem(index, false);
            }
        }
    }
}
