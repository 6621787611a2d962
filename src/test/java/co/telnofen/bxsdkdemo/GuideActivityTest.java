/*
 * Robolectric checks of where GuideActivity goes after its config request: MainActivity by
 * default, WebViewActivity with the configured url when showWeb is "1", and MainActivity with an
 * error toast when the request fails.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Properties;

import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.ui.start.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private HttpServer server;

    /**
     * Stops any server a test left in the field. The failure test stops its own server and leaves
     * the field null.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private Intent launch() throws Exception {
        return Stand.awaitStarted(Robolectric.buildActivity(GuideActivity.class).setup().get());
    }

    @Test
    public void showWebZeroOpensMain() throws Exception {
        // With no config given, the app must open MainActivity and show no toast.
        server = Stand.server(null);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showWebOneOpensConfiguredUrl() throws Exception {
        Properties config = new Properties();
        // Settings are keyed by app, and only entries under bxsdkdemo apply here.
        config.setProperty("bxsdkdemo.showWeb", "1");
        config.setProperty("bxsdkdemo.url", "https://m.example.com/lottery/");
        server = Stand.server(config);
        Intent next = launch();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.example.com/lottery/", next.getStringExtra("url"));
    }

    @Test
    public void unknownAppOpensMain() throws Exception {
        Properties config = new Properties();
        // showWeb set under another app's name must not redirect this app.
        config.setProperty("otherapp.showWeb", "1");
        server = Stand.server(config);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void failedRequestToastsAndOpensMain() throws Exception {
        HttpServer closed = Stand.server(null);
        // Stopped before launch, so the request finds nothing listening and takes the failure
        // path, which still ends on MainActivity.
        closed.stop(0);
        Intent next = launch();
        assertEquals("请求出错，请检查网络后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
