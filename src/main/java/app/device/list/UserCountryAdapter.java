/*
 * Lists either Userdossier users or CountryCodeAndPhoneCode entries, chosen by which constructor
 * runs: the no-argument one sets type 0, and the boolean one sets type 1 and stores flag. h and g
 * switch on type the same way. h builds a UserViewHolder or a CountryCodeViewHolder, and g casts
 * it back and fills it from the element p returns. flag is read at each bind, so a change shows
 * only after rows are bound again.
 */
package app.device.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.x1_2;

import app.binding.ImageCardBaseBinding;
import app.coroutine.AppUtils;
import app.media.RequestHolder;
import app.ui.listener.ClickHandler;

import com.bumptech.glide.Glide;
import com.ys.yunfan.data.CountryCodeAndPhoneCode;
import com.ys.yunfan.data.Userdossier;

public final class UserCountryAdapter extends n0_2 {

    public Object extra;

    // 0: user list, 1: country code list
    public final int type;

    // Shows the action icon for users, Chinese country names for country codes
    public boolean flag;

    /**
     * Builds a type 1 adapter for CountryCodeAndPhoneCode rows, passing 4 to ItemDiffCallback.
     */
    public UserCountryAdapter(boolean flag) {
        super(new ItemDiffCallback(4));
        this.type = 1;
        this.flag = flag;
    }

    @Override
    public final void g(x1_2 holder, int i) {
        switch (this.type) {
            case 0: {
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                Userdossier userdossier = (Userdossier) p(i);
                ImageCardBaseBinding binding = userViewHolder.binding;
                Context context = binding.c.getContext();
                // Glide runs only when e_2.w is false for the URL. Otherwise the avatar view is
                // cleared.
                if (!com.bumptech.glide.e_2.w(userdossier.getIconUrl())) {
                    Glide.with(context).load(userdossier.getIconUrl()).into(binding.avatar);
                } else {
                    Glide.with(context).clear(binding.avatar);
                }
                // A nickname for which e_2.w is true is replaced by a fixed string resource.
                if (com.bumptech.glide.e_2.w(userdossier.getNickName())) {
                    binding.label2.setText(context.getText(2131755614));
                } else {
                    binding.label2.setText(userdossier.getNickName());
                }
                // The device line uses one resource plus the device name through k_2.l when e_2.w
                // is false for the ID and the ID is not "0". A device ID of "0" gets the other
                // resource.
                if (!com.bumptech.glide.e_2.w(userdossier.getDeviceId()) && !userdossier.getDeviceId().equals("0")) {
                    binding.label1.setText(context.getText(2131755095)
                            + com.ttnet.org.chromium.base.k_2.l(userdossier.getDeviceName(), ""));
                } else {
                    binding.label1.setText(context.getText(2131755613));
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space when flag is
                // false, which is the no-argument constructor's default.
                binding.icon.setVisibility(this.flag ? 0 : 8);
                // The icon's listener gets code 2 with the user and position i; a tap on the card
                // goes to a ClickHandler with code 4.
                binding.icon.setOnClickListener(new EyeProtectClickListener(this, userdossier, i, 2));
                binding.card.setOnClickListener(new ClickHandler(this, 4, userdossier));
                return;
            }
            default: {
                CountryCodeViewHolder countryCodeViewHolder = (CountryCodeViewHolder) holder;
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) p(i);
                // The dial code gets a plus sign in front, so phone code 44 shows "+44"; the row's
                // ClickHandler carries code 5.
                RequestHolder requestHolder = countryCodeViewHolder.binding;
                ((TextView) requestHolder.holder).setText("+" + countryCodeAndPhoneCode.getPhoneCode());
                if (this.flag) {
                    ((TextView) requestHolder.list).setText(countryCodeAndPhoneCode.getChineseName());
                } else {
                    ((TextView) requestHolder.list).setText(countryCodeAndPhoneCode.getEnglishName());
                }
                ((ConstraintLayout) requestHolder.obj).setOnClickListener(new ClickHandler(this, 5, countryCodeAndPhoneCode));
                return;
            }
        }
    }

    /**
     * Ignores the view type i. Users go through h_2.B with the inflater, a resource ID and the
     * parent, while country rows use the same lookup chain as the other adapters.
     */
    @Override
    public final x1_2 h(RecyclerView parent, int i) {
        switch (this.type) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new UserViewHolder((ImageCardBaseBinding) androidx.databinding.h_2.B(inflater, 2131427438, parent));
            }
            default: {
                // There are two text lookups, and a null result throws with the resource name of
                // missingId, which holds the ID last tried.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427442, parent, false);
                int missingId = 2131231604;
                TextView textView = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231604);
                if (textView != null) {
                    missingId = 2131231684;
                    TextView textView2 = (TextView) AppUtils.findViewByIdDeep(inflate, 2131231684);
                    if (textView2 != null) {
                        return new CountryCodeViewHolder(new RequestHolder((ConstraintLayout) inflate, textView, textView2, 11));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Builds a type 0 adapter for Userdossier rows, passing 3 to ItemDiffCallback and keeping flag
     * false until it is set from outside.
     */
    public UserCountryAdapter() {
        super(new ItemDiffCallback(3));
        this.type = 0;
        this.flag = false;
    }
}
