/*
 * Checks that raw resource numbers resolve to the expected string and colour, then builds a
 * LinearLayout holding an ImageView and a TextView whose ids are looked up by entry name.
 * IconTextViewHolder, given that row, must expose exactly those two views.
 */
package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconTextViewHolderTest {

    @Test
    public void findsTheRowViewsByThePinnedIds() {
        Context context = RuntimeEnvironment.getApplication();
        // The numbers in the code resolve to the resources that res/values/public.xml pins.
        assertEquals("确定", context.getString(2131755663));
        assertEquals(0xFFFFFFFF, context.getColor(2131034978));
        LinearLayout row = new LinearLayout(context);
        ImageView icon = new ImageView(context);
        // getIdentifier turns the entry name into the id the holder searches for; a zero result
        // would leave the views unfound.
        icon.setId(context.getResources().getIdentifier("id_7f080168", "id", context.getPackageName()));
        TextView label = new TextView(context);
        label.setId(context.getResources().getIdentifier("id_7f0803dc", "id", context.getPackageName()));
        row.addView(icon);
        row.addView(label);

        IconTextViewHolder holder = new IconTextViewHolder(row);

        // assertSame requires the very views added to the row, not equal copies.
        assertSame(icon, holder.icon);
        assertSame(label, holder.label);
    }
}
