/*
 * Robolectric checks of MainActivity's two sign tabs: the picker that changes the shown sign, and
 * the article list that combines every sign's articles and opens them in WebActivity.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebActivity;
import co.telnofen.bxsdkdemo.ui.fragment.AwardFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment2;

import static co.telnofen.bxsdkdemo.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConstellationTest {

    @Test
    public void pickerSwitchesSign() {
        MainActivity main = Stand.main();
        // Tab 1 holds AwardFragment2, which shows the first sign before any choice is made.
        main.mTabView.changeTab(1);
        View page = Stand.fragment(main, AwardFragment2.class).getView();
        RecyclerView tags = page.findViewById(R.id.rv);
        assertEquals(R.drawable.baiyang, shadowOf(page.findViewById(R.id.iv_img).getBackground()).getCreatedFromResId());
        assertTrue(text(page, R.id.tv_content).startsWith("出生于阳历3.21-4.19"));
        assertEquals("红色", text(tags.getChildAt(0), R.id.tv_text));

        page.findViewById(R.id.tv_bottom).performClick();
        // Clicking tv_bottom opens a list dialog. Choosing item 1 selects the second sign, whose
        // picture, text and tags must all replace the first sign's.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Drains the main looper so any update posted by the choice has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.jinniu, shadowOf(page.findViewById(R.id.iv_img).getBackground()).getCreatedFromResId());
        assertTrue(text(page, R.id.tv_content).startsWith("出生于阳历4月20日"));
        assertEquals("幸运颜色", text(tags.getChildAt(0), R.id.tv_title));
        assertEquals("绿色", text(tags.getChildAt(0), R.id.tv_text));
    }

    @Test
    public void articlesOfAllSignsOpenInWebActivity() {
        MainActivity main = Stand.main();
        main.mTabView.changeTab(2);
        RecyclerView list = Stand.fragment(main, NewFragment2.class).getView().findViewById(R.id.rv);
        // Items are grouped by sign: index 0 belongs to the first sign and index 2 to the second.
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("白羊座的恋爱观", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("金牛座的恋爱观", text(list.getChildAt(2), R.id.tv_title));

        list.getChildAt(2).performClick();
        // Tapping an article must start WebActivity with the item's url as the url extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://aliyun.zhanxingfang.com/zxf/m/xingzuo/2/1lianai.txt", next.getStringExtra("url"));
    }
}
