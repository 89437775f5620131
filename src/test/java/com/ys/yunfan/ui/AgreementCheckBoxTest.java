/*
 * Builds an AgreementCheckBox inside a plain AppCompatActivity and checks its text, its check
 * drawable and its two clickable spans. After each span click, the test reads the next intent
 * started on that activity, so each link must start its page through the context the box was
 * created with.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.ys.yunfan.R;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreement box on the login form: a check box whose two links open the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AgreementCheckBoxTest {

    @Test
    public void showsTheBoxAndItsTwoLinksOpenTheAgreementPages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The box is built with no attributes, so everything checked below comes from the box's
        // own setup.
        AgreementCheckBox box = new AgreementCheckBox(activity, null);

        assertEquals(activity.getString(R.string.app_login_agreement), box.getText().toString());
        assertNotNull(box.getButtonDrawable());
        // The spans are read over the whole text; exactly two must be clickable, and the first
        // must cover the privacy-agreement string.
        ClickableSpan[] links = ((Spanned) box.getText()).getSpans(0, box.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Spanned text = (Spanned) box.getText();
        assertEquals(activity.getString(R.string.privacy_agreement),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // The span's onClick is called directly, with the box as the view, instead of simulating a
        // touch on the text.
        links[0].onClick(box);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // Each link is told apart by its title extra, compared with a string resource looked up by
        // id.
        assertEquals(activity.getString(2131755425), privacy.getStringExtra("title"));

        links[1].onClick(box);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(2131755633), agreement.getStringExtra("title"));
    }
}
