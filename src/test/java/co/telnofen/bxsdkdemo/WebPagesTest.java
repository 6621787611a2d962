/*
 * Tests the WebView fragments and activities. It checks each one's first URL, the delayed
 * "javascript:hideOther();" load, how their WebViewClients route links, the error page and the
 * back key. The ones on tabs are reached through mTabView; the others are added with Stand.show.
 * The main looper's fake clock is advanced with wait, so timed loads run, or visibly do not run,
 * within the test.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;
import co.telnofen.bxsdkdemo.ui.fragment.AwardFragment;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The asset page that load errors switch to.
     */
    private static final String ERROR_PAGE = "file:///android_asset/Error.html";

    /**
     * Reports the last URL passed to load, including "javascript:" URLs.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Advances the main looper clock, running the delayed tasks that fall due.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void zodiacTabLoadsHidesAndRoutesLinks() {
        MainActivity main = Stand.main();
        // Tab 3 hosts HomeFragment.
        main.mTabView.changeTab(3);
        WebView webView = Stand.fragment(main, HomeFragment.class).getView().findViewById(R.id.webview);
        assertEquals("https://m.meiguoshenpo.com/shengxiao/", loaded(webView));
        wait(2);
        // Two seconds after the first load, the fragment runs its hide script by loading a
        // "javascript:" URL.
        assertEquals("javascript:hideOther();", loaded(webView));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the WebView does not load the link; the fragment opens it in
        // WebdetailsActivity instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.meiguoshenpo.com/shengxiao/shu/"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.meiguoshenpo.com/shengxiao/shu/", next.getStringExtra("url"));
    }

    @Test
    public void loadErrorsShowErrorPage() {
        MainActivity main = Stand.main();
        main.mTabView.changeTab(3);
        WebView home = Stand.fragment(main, HomeFragment.class).getView().findViewById(R.id.webview);
        // The error callback is called directly with code -2 and the failing URL, with no real
        // network.
        shadowOf(home).getWebViewClient().onReceivedError(home, -2, "offline", "https://m.meiguoshenpo.com/shengxiao/");
        assertEquals(ERROR_PAGE, loaded(home));
        // The error stops the hide timer, so the error page stays the last load.
        wait(4);
        assertEquals(ERROR_PAGE, loaded(home));

        // AwardFragment is added with Stand.show and handles load errors the same way.
        WebView award = Stand.show(main, new AwardFragment()).getView().findViewById(R.id.webview);
        shadowOf(award).getWebViewClient().onReceivedError(award, -2, "offline", "http://m.310win.com/");
        assertEquals(ERROR_PAGE, loaded(award));
    }

    @Test
    public void drawAndNewsPagesFollowTheirRules() {
        MainActivity main = Stand.main();
        AwardFragment award = Stand.show(main, new AwardFragment());
        assertEquals("开奖大厅", Stand.text(award.getView(), R.id.tv_title));
        WebView awardView = award.getView().findViewById(R.id.webview);
        assertEquals("http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx?type=3", loaded(awardView));
        String drawLink = "http://m.310win.com/Trade/DrawInfo/DrawInfoMain.aspx?type=3&id=1";
        // A link on the draw site is taken over and opened in the detail screen, like the home
        // tab's links.
        assertTrue(shadowOf(awardView).getWebViewClient().shouldOverrideUrlLoading(awardView, drawLink));
        assertEquals(drawLink, shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        WebView newsView = Stand.show(main, new NewFragment()).getView().findViewById(R.id.webview);
        assertEquals("https://m.500.com/", loaded(newsView));
        // The home page itself stays, its own links open the detail screen, other sites load in place.
        WebViewClient news = shadowOf(newsView).getWebViewClient();
        assertTrue(news.shouldOverrideUrlLoading(newsView, "https://m.500.com/"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(news.shouldOverrideUrlLoading(newsView, "https://m.500.com/a"));
        assertEquals("https://m.500.com/a", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // False lets the WebView load a link to another site itself.
        assertFalse(news.shouldOverrideUrlLoading(newsView, "https://other.example/"));
        news.onPageFinished(newsView, "https://m.500.com/");
        // For the news page, the hide script loads as soon as onPageFinished is called, with no
        // wait.
        assertEquals("javascript:hideOther();", loaded(newsView));

        // One press of back (key down, then up) goes back one page.
        shadowOf(newsView).setCanGoBack(true);
        // View has no getter for its key listener, so it is read by reflection from the
        // framework's private mListenerInfo.mOnKeyListener fields; the test breaks if an Android
        // version renames them.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(newsView, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(newsView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(newsView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Exactly one goBack is expected for the down-and-up pair.
        assertEquals(1, shadowOf(newsView).getGoBackInvocations());
    }

    @Test
    public void hideTimersStopWhenTheScreenCloses() {
        // The controller is kept so the test can drive pause, stop and destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mTabView.changeTab(3);
        WebView home = Stand.fragment(main, HomeFragment.class).getView().findViewById(R.id.webview);
        WebView news = Stand.show(main, new NewFragment()).getView().findViewById(R.id.webview);
        // The screen is destroyed before any hide timer fires; after 4 seconds, both WebViews must
        // still show their first URL, so no delayed hide script ran.
        controller.pause().stop().destroy();
        wait(4);
        assertEquals("https://m.meiguoshenpo.com/shengxiao/", loaded(home));
        assertEquals("https://m.500.com/", loaded(news));
    }

    @Test
    public void webActivitiesShowTheirUrl() {
        // "qiuzhong" becomes the screen's title, and "url" is the page it loads.
        Intent intent = new Intent().putExtra("url", "https://m.caibow.com/zst_pls/").putExtra("qiuzhong", "冷热分析");
        WebdetailsActivity details = Robolectric.buildActivity(WebdetailsActivity.class, intent).setup().get();
        assertEquals("https://m.caibow.com/zst_pls/", loaded(details.findViewById(R.id.webview)));
        assertEquals("冷热分析", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        details.findViewById(R.id.btn_back).performClick();
        assertTrue(details.isFinishing());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://m.example.com/")).setup().get();
        assertEquals("https://m.example.com/", loaded(web.findViewById(R.id.webview)));
        // WebViewActivity loads its "url" extra and stays open.
        assertFalse(web.isFinishing());
    }
}
