/*
 * Draws a percentage into a DeviceDetailBinding: it sizes the progress bar, shows the remaining
 * time and percent text, and colors both by range.
 */
package app.device.report;

import android.view.ViewGroup;
import app.binding.DeviceDetailBinding;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.ys.yunfan.R;

public final class ScoreProgressUpdater implements Runnable {

    public final DeviceSettingsFragment fragment;
    public final float percent;

    public ScoreProgressUpdater(DeviceSettingsFragment fragment, float percent) {
        this.fragment = fragment;
        this.percent = percent;
    }

    @Override
    public void run() {
        // fragment 不可用
        if (!fragment.o() || fragment.e() == null || fragment.binding == null) {
            return;
        }
        // percent uses a 0–100 scale. The bar width is c_2.k(O(), 14f) times that fraction,
        // truncated to int, and the label prints the float, so 45 shows as "45.0%".
        float progress = percent / 100f;
        final float progressWidth = com.bumptech.glide.c_2.k(fragment.O(), 14f) * progress;
        ViewGroup.LayoutParams params = ((DeviceDetailBinding) fragment.binding).progressBar.getLayoutParams();
        params.width = (int) progressWidth;
        ((DeviceDetailBinding) fragment.binding).progressBar.setLayoutParams(params);
        // 剩余时间按最多 600 分钟折算成小时和分钟
        int minutes = (int) (600 * progress);
        // Remaining time is 600 minutes times the fraction. Percent 45 gives 270 minutes, shown as
        // 4 hours 30 minutes; 50 gives 300 and shows hours only; 5 gives 30 and shows minutes
        // only.
        int hours = minutes / 60;
        int restMinutes = minutes % 60;
        String remainingTime = hours > 0 && restMinutes > 0 ? hours + "小时" + restMinutes + "分钟"
                : hours > 0 ? hours + "小时" : restMinutes + "分钟";
        ((DeviceDetailBinding) fragment.binding).timeText
                .setText(fragment.getString(R.string.sleep_remaining_time, remainingTime));
        ((DeviceDetailBinding) fragment.binding).percentText.setText(percent + "%");
        // Percent of 70 or more is my_red, 50 up to 70 is my_yellow, and 0 up to 50 is my_blue; a
        // negative percent keeps the initial my_red.
        int color = fragment.g().getColor(R.color.my_red);
        if (percent >= 70) {
            color = fragment.g().getColor(R.color.my_red);
        } else if (percent >= 50) {
            color = fragment.g().getColor(R.color.my_yellow);
        } else if (percent >= 0) {
            color = fragment.g().getColor(R.color.my_blue);
        }
        ShapeDrawableBuilder shape = ((DeviceDetailBinding) fragment.binding).progressBar.getShapeDrawableBuilder();
        shape.e = color;
        shape.n = null;
        shape.b();
        ((DeviceDetailBinding) fragment.binding).percentText.setTextColor(color);
    }

}
