/*
 * Profile tab fragment. It inflates its layout and gives six clickable views each a
 * ProfileClickListener with its own action number from 0 to 5. When E is called, it fills in the
 * avatar and nickname from the login manager. If the binding is gone or there is no user, the
 * views keep whatever they showed before.
 */
package app.device.report;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.manager.r_2;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.UserInfo;

import app.binding.ProfileBinding;
import app.device.LoginManagerHolder;
import base.BaseFragment;

/**
 * The profile tab: the user's avatar and nickname, and the rows that ProfileClickListener opens
 * (user info, customer service, baby documents, privacy policy, service agreement).
 */
public class ProfileFragment extends BaseFragment<ProfileBinding> {

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return new ProfileBinding(inflater.inflate(R.layout.fragment_profile, container, false));
    }

    @Override
    public final void setupListeners() {
        // The action index, not the view, decides what a click opens, so moving a row to another
        // view means moving its number with it.
        binding.avatar.setOnClickListener(new ProfileClickListener(this, 0));
        binding.card.setOnClickListener(new ProfileClickListener(this, 1));
        binding.container1.setOnClickListener(new ProfileClickListener(this, 2));
        binding.container2.setOnClickListener(new ProfileClickListener(this, 3));
        binding.label2.setOnClickListener(new ProfileClickListener(this, 4));
        binding.label3.setOnClickListener(new ProfileClickListener(this, 5));
    }

    @Override
    public final void E() {
        refreshUserInfo();
    }

    /** Shows the logged-in user's avatar and nickname; nothing changes while logged out. */
    public final void refreshUserInfo() {
        r_2 loginManager = LoginManagerHolder.instance;
        // Returns without changes when the binding is null, c is false or f() gives no user.
        if (binding == null || !loginManager.c || loginManager.f() == null) {
            return;
        }
        UserInfo userInfo = loginManager.f();
        // When k_2.E holds for the icon URL, a local drawable is set. Otherwise Glide loads the
        // URL into the avatar, with the request tied to this fragment's lifecycle.
        if (k_2.E(userInfo.getIconUrl())) {
            binding.avatar.setImageResource(2131165484);
        } else {
            com.bumptech.glide.Glide.with(this).load(userInfo.getIconUrl()).into(binding.avatar);
        }
        binding.label1.setText(userInfo.getNickName());
    }
}
