/*
 * Handles profile-screen clicks, with one listener instance per action code chosen at
 * construction. Most branches open an activity using the fragment's O(). Some go through k_2.F and
 * others build an Intent that is passed to S. The two web branches also put a title string
 * resource and a fixed page URL into the intent extras.
 */
package app.device.report;

import android.content.Intent;
import android.view.View;

import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.BabyDocumentActivity;
import com.ys.yunfan.ui.CustomerActivity;
import com.ys.yunfan.ui.UserInfoActivity;
import com.ys.yunfan.ui.WebActivity;

import java.util.Locale;

public final class ProfileClickListener implements View.OnClickListener
{
    public final ProfileFragment fragment;

    /**
     * 0 and 1 open user info, 2 the customer screen, 3 the baby document, 4 the privacy page, and
     * any other value the service agreement.
     */
    public final int action;

    public ProfileClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    public final void onClick(View view) {
        switch (action) {
            case 1:
                var profileFragment = fragment;
                // Actions 1 and 0 run the same call, so both open UserInfoActivity.
                k_2.F(profileFragment.O(), UserInfoActivity.class);
                break;
            case 0:
                var profileFragment2 = fragment;
                k_2.F(profileFragment2.O(), UserInfoActivity.class);
                break;
            case 2:
                var profileFragment3 = fragment;

                // Unlike the k_2.F branches, this one builds an explicit intent and starts it
                // through S.
                var intent = new Intent(profileFragment3.O(),
                        CustomerActivity.class);
                profileFragment3.S(intent);
                break;
            case 3:
                var profileFragment4 = fragment;
                k_2.F(profileFragment4.O(), BabyDocumentActivity.class);
                break;
            case 4:
                var profileFragment5 = fragment;
                var intent2 = new Intent(profileFragment5.O(), WebActivity.class);

                var locale = com.bumptech.glide.d_2.W(profileFragment5.O());
                var chineseLocale = Locale.CHINESE;

                chineseLocale.getLanguage().equals(locale.getLanguage());

                // WebActivity receives a title and a URL through the "title" and "url" extras.
                intent2.putExtra("title",
                        profileFragment5.k(2131755425));

                intent2.putExtra("url", "http://www.app-site.example/index.php/home/web/privacy?lang=zh");
                profileFragment5.S(intent2);
                break;
            // Any code outside 0 to 4, such as 5 or -1, reaches this branch and opens the
            // service-agreement page.
            default:
                var profileFragment6 = fragment;
                var intent3 = new Intent(profileFragment6.O(), WebActivity.class);

                var locale2 = com.bumptech.glide.d_2.W(profileFragment6.O());
                var chineseLocale2 = Locale.CHINESE;

                chineseLocale2.getLanguage().equals(locale2.getLanguage());

                intent3.putExtra("title",
                        profileFragment6.k(2131755633));

                intent3.putExtra("url", "http://www.app-site.example/index.php/home/web/serviceAgree?lang=zh");
                profileFragment6.S(intent3);
                break;
        }
    }
}
