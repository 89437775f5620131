/*
 * Hosts MainTabsFragment in a bare AppCompatActivity under Robolectric with an in-process Server,
 * then reads what each page's list shows. The first page's titles are checked, and a tap on a row
 * must start WebActivity with an article URL. Tapping the second and third tabs must then move the
 * pager and fill that page's list with the matching titles.
 */
package app.device.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;
import com.ys.yunfan.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.Server;

/** The music/article tab: each page lists the server's articles of its type; the tabs switch pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsFragmentTest {
    Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        // Set before ApiHolder.reset() so the fragment's loads go to this test's port.
        System.setProperty("app.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiHolder.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The titles the list shows, once the list has some. */
    static List<String> titles(RecyclerView list) throws InterruptedException {
        // Waits up to about 5 s for rows to appear, idling the main looper where the loaded data
        // arrives.
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's title is read from its view by resource id.
            titles.add(((TextView) list.getChildAt(i).findViewById(2131231708)).getText().toString());
        }
        // Sorted so the comparison does not depend on the order rows are laid out.
        titles.sort(null);
        return titles;
    }

    @Test
    public void showsTheServersArticlesAndTabsSwitchPages() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        MainTabsFragment tabs = new MainTabsFragment();
        // commitNow attaches the fragment at once, so its binding and pages exist before they are
        // read.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), tabs).commitNow();
        ShadowLooper.idleMainLooper();

        // Each page holds a different binding type, hence a separate cast per tab.
        RecyclerView records = ((app.binding.RefreshGridBinding) tabs.firstTab.binding).recyclerView;
        assertEquals(List.of("怎样预防孩子近视", "认识散光"), titles(records));
        assertEquals(0, tabs.binding.pager.getCurrentItem());

        // Tapping an article opens it in the web page.
        records.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the target and its
        // url extra can be checked.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/files/article-"));

        // The looper is idled after the click so the pager has reached page 1 before its list is
        // read.
        tabs.binding.tabLayout.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.binding.pager.getCurrentItem());
        RecyclerView devices = ((app.binding.RefreshListBinding) tabs.secondTab.binding).recyclerView;
        assertEquals(List.of("护眼模式怎么设置", "设备佩戴与充电"), titles(devices));

        tabs.binding.tabLayout.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.binding.pager.getCurrentItem());
        RecyclerView alerts = ((app.binding.RefreshRecyclerBinding) tabs.thirdTab.binding).recyclerView;
        assertEquals(List.of("走神提醒是什么", "距离过近提醒是什么"), titles(alerts));
    }
}
