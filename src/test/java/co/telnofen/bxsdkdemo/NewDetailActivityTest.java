/*
 * Opens NewDetailActivity with a "fid" extra while Stand.server answers its HTTP requests through
 * the JVM proxy settings. Results come back on other threads, so the tests use Stand.await, which
 * polls and idles the main looper, before checking the views and toasts. They cover a stored
 * article, an unknown id and a server that has already stopped.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.telnofen.bxsdkdemo.ui.activity.NewDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewDetailActivityTest {
    /**
     * Set by the tests that keep the server running, and stopped after each test.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Null when a test never assigns the field, as in the failed-request test, which stops its
        // own server.
        if (server != null) {
            server.stop(0);
        }
    }

    private static NewDetailActivity open(String fid) {
        return Robolectric.buildActivity(NewDetailActivity.class, new Intent().putExtra("fid", fid)).setup().get();
    }

    private static String text(NewDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void storedArticleShowsWithItsExpert() throws Exception {
        server = Stand.server(null);
        NewDetailActivity activity = open("1001");
        ImageView head = activity.findViewById(R.id.iv_head);
        // The head image loads on another thread, so its drawable is the last thing to arrive;
        // waiting for it also means the article text has been bound.
        Stand.await(() -> head.getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("双色球第2026144期开奖分析", text(activity, R.id.tv_news_title));
        assertEquals("2026-12-14 09:30", text(activity, R.id.tv_time));
        assertEquals("彩乐先生", text(activity, R.id.tv_head_name));
        assertEquals("擅长双色球", text(activity, R.id.tv_head_shanchang));
        Spanned content = (Spanned) ((TextView) activity.findViewById(R.id.tv_content)).getText();
        assertTrue(content.toString().contains("上期红球偏大"));
        // The content must hold at least one ImageSpan, since index [0] throws on an empty array,
        // and its drawable must have a real width, which shows the image was fetched.
        ImageSpan image = content.getSpans(0, content.length(), ImageSpan.class)[0];
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        // The head picture is set as a circular RoundedBitmapDrawable.
        assertTrue(((RoundedBitmapDrawable) head.getDrawable()).isCircular());
    }

    @Test
    public void unknownArticleToastsNoData() throws Exception {
        server = Stand.server(null);
        // "9999" has no entry in the news data, so the activity shows the no-data toast and leaves
        // the title empty.
        NewDetailActivity activity = open("9999");
        Stand.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无数据，请点击返回键，工程师正在开发中", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_news_title));
    }

    @Test
    public void failedRequestToastsAndHidesProgress() throws Exception {
        // Stopping the server right away leaves the proxy properties pointing at a closed port, so
        // the request fails. The instance is not stored, so @After has nothing to stop.
        Stand.server(null).stop(0);
        NewDetailActivity activity = open("1001");
        Stand.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求超时，请检查网络后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
