package app.res;

import com.ys.yunfan.R;

/** String ids of the tips the AI speaks when it has none from the server config. */
public final class ResIds {
    public static final int[] tipTextIds = {R.string.ai_tip_1, R.string.ai_tip_2};
}
