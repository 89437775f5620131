/*
 * Check box whose label is the app_login_agreement text, with the privacy and user agreement
 * phrases made clickable and colored. Each span is placed at the phrase's first occurrence in the
 * full text. LinkMovementMethod lets taps reach the PolicyLinkSpan objects, indexed 0 for privacy
 * and 1 for user.
 */
package com.ys.yunfan.ui.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ys.yunfan.R;

import app.ui.listener.PolicyLinkSpan;

public class AgreementCheckBox extends AppCompatCheckBox {

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        Context ctx = getContext();
        String privacy = ctx.getString(R.string.privacy_agreement);
        String user = ctx.getString(R.string.user_agreement);
        String agreement = ctx.getString(R.string.app_login_agreement);

        // Both phrases must occur in the agreement text, because indexOf returns -1 otherwise and
        // setSpan rejects that range. E.g. a 12-character privacy phrase found at index 10 gets
        // spans over 10 to 22.
        int privacyPos = agreement.indexOf(privacy);
        int privacyEndPos = privacyPos + privacy.length();
        int userPos = agreement.indexOf(user);
        int userPosEnd = userPos + user.length();

        SpannableString spannableString = new SpannableString(agreement);
        spannableString.setSpan(new PolicyLinkSpan(0), privacyPos, privacyEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyLinkSpan(1), userPos, userPosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ctx.getColor(R.color.dr_eebb11)), privacyPos, privacyEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ctx.getColor(R.color.dr_eebb11)), userPos, userPosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableString);
    }
}
