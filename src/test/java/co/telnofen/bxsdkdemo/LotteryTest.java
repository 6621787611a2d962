/*
 * Exercises the lottery screens through Robolectric: fragments are hosted on a fresh MainActivity,
 * their views are clicked, and the intent the activity recorded is read back to check the target
 * class and extras. Where a test follows a click into the next screen, it builds that activity
 * from the captured intent, so it sees the same extras a real launch would. The adapters are
 * checked either through their laid-out children or by calling getView directly. The last test
 * checks TextUtil's colour lookup for two-digit number strings.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.telnofen.bxsdkdemo.adapter.HomeAdapter;
import co.telnofen.bxsdkdemo.model.DataListBean;
import co.telnofen.bxsdkdemo.ui.activity.DeatailActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebdetailsActivity;
import co.telnofen.bxsdkdemo.ui.activity.kaijiangActivity;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment1;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment1;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.TextUtil;

import static co.telnofen.bxsdkdemo.Stand.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void lotteryImageOpensItsDraws() {
        // Stand.main runs create, start and resume, so the activity is ready to host fragments and
        // record started intents.
        MainActivity main = Stand.main();
        // Stand.show commits the fragment at once and idles the main looper, so getView is
        // non-null and its click listeners are attached.
        View page = Stand.show(main, new HomeFragment1()).getView();
        page.findViewById(R.id.iv_qlc).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue; if the click started
        // nothing, next is null and getComponent throws a NullPointerException.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(kaijiangActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qlc", next.getStringExtra("name"));

        // Passing the captured intent gives the new activity the same "name" extra that the click
        // set.
        kaijiangActivity draws = Robolectric.buildActivity(kaijiangActivity.class, next).setup().get();
        ListView list = draws.findViewById(R.id.lv_kaijiang);
        // Three rows are expected, and only row 0 is checked field by field; its draw code is
        // comma-separated numbers, then "+", then one more number.
        assertEquals(3, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row instead of reusing one.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("七乐彩", text(row, R.id.tv_kaijiang_name));
        assertEquals("第 2026144 期", text(row, R.id.tv_kaijiang_qishu));
        assertEquals("2026-12-14 21:15", text(row, R.id.tv_kaijiang_date));
        assertEquals("02,07,11,16,20,25,29+14", text(row, R.id.tv_kaijiang_opencode));
    }

    @Test
    public void drawHistoryShowsNumberPairsAndOpensChart() {
        MainActivity main = Stand.main();
        RecyclerView rows = Stand.show(main, new NewFragment1()).getView().findViewById(R.id.lv_new);
        assertEquals(3, rows.getAdapter().getItemCount());
        // getChildAt only sees rows that were laid out during setup, so index 0 is the first
        // visible row.
        View first = rows.getChildAt(0);
        assertEquals("2026-12-14", text(first, R.id.tv_time));
        RecyclerView pairs = first.findViewById(R.id.rv);
        // Each row holds its own RecyclerView of ten pairs, each shown as a top and a bottom text;
        // the first pair is "01" over "23".
        assertEquals(10, pairs.getAdapter().getItemCount());
        assertEquals("01", text(pairs.getChildAt(0), R.id.tv_top));
        assertEquals("23", text(pairs.getChildAt(0), R.id.tv_bottom));

        // The second row, index 1, opens the web detail screen with the chart page as its "url"
        // extra.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.caibow.com/zst_pls/", next.getStringExtra("url"));
    }

    @Test
    public void hotGamesRowsShowNamesAndOpenTheirPages() {
        MainActivity main = Stand.main();
        // The adapter is built straight from JSON turned into DataListBean objects by GsonUtil, so
        // no network is involved. Row 0's title comes from its gameCode, and its info line
        // includes dailyTotal 179. The "ssq" row shows a fixed weekly-schedule text instead of its
        // dailyTotal of 1.
        HomeAdapter adapter = new HomeAdapter(main, GsonUtil.jsonToArrayList(
                "[{\"gameCode\":\"bjpk10\",\"issue\":\"1150311\",\"dailyTotal\":179},"
                        + "{\"gameCode\":\"ssq\",\"issue\":\"2026144\",\"dailyTotal\":1}]", DataListBean.class));
        // The ListView only serves as the parent passed to getView; it is never laid out.
        ListView list = new ListView(main);
        list.setAdapter(adapter);
        View row = adapter.getView(0, null, list);
        assertEquals("幸运28", text(row, R.id.tv_lottery_title));
        assertEquals("每天179期", text(row, R.id.tv_lottery_info));
        assertEquals("第 1150311 期", text(row, R.id.tv_lottery_qs));
        View ssq = adapter.getView(1, null, list);
        assertEquals("双色球", text(ssq, R.id.tv_lottery_title));
        assertEquals("每周二、四、日开奖", text(ssq, R.id.tv_lottery_info));

        // buttons and titles are paired by index: each button must open WebdetailsActivity with
        // the matching "qiuzhong" extra.
        int[] buttons = {R.id.bt_lrfx, R.id.bt_lhlz, R.id.bt_dwzs};
        String[] titles = {"冷热分析", "龙虎路珠", "定位走势"};
        for (int i = 0; i < buttons.length; i++) {
            // Every click is on row 0. Each getNextStartedActivity call consumes its intent, so
            // every pass reads only the intent its own click started.
            row.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WebdetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("qiuzhong"));
        }
    }

    @Test
    public void detailListsItsSource() {
        // Built without an intent, so the activity must fill its list with no extras.
        DeatailActivity detail = Robolectric.buildActivity(DeatailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("http://aliyun.zhanxingfang.com/zxf/m/xingzuo/1/2lianai.txt", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void numberColours() {
        MainActivity main = Stand.main();
        // The expected colours for "01" to "10", in order.
        int[] colours = {R.color.teal, R.color.mediumspringgreen, R.color.lime, R.color.cyan, R.color.forestgreen,
                R.color.maroon, R.color.lightskyblue, R.color.firebrick, R.color.mediumvioletred, R.color.darkgreen};
        for (int i = 0; i < colours.length; i++) {
            // String.format("%02d", i + 1) pads to two digits: i = 0 gives "01" and i = 9 gives
            // "10".
            assertEquals(main.getColor(colours[i]), TextUtil.getColorByText(main, String.format("%02d", i + 1)));
        }
        // "11" falls past the ten listed numbers and maps to a different colour resource.
        assertEquals(main.getColor(R.color.limit_buy_border_bg), TextUtil.getColorByText(main, "11"));
    }
}
