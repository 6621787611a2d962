/*
 * Robolectric checks of the dream pages: the home grid of categories, the Home2Activity it opens,
 * and which interpretation file each category title selects.
 */
package co.telnofen.bxsdkdemo;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.telnofen.bxsdkdemo.ui.activity.Home2Activity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    /**
     * Starts Home2Activity directly with only the title extra, which is enough for it to choose
     * its file.
     */
    private static Home2Activity open(String title) {
        Intent intent = new Intent().putExtra("title", title);
        return Robolectric.buildActivity(Home2Activity.class, intent).setup().get();
    }

    private static String firstTitle(Home2Activity activity) {
        RecyclerView list = activity.findViewById(R.id.lv_new);
        // Reads the first row's title, which is enough to tell which file the page loaded.
        return Stand.text(list.getChildAt(0), R.id.tv_title);
    }

    @Test
    public void categoryOpensItsInterpretations() {
        MainActivity main = Stand.main();
        RecyclerView grid = Stand.fragment(main, HomeFragment2.class).getView().findViewById(R.id.lv_new);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Item 3 of the ten-item, two-column grid is 植物类, the category the rest of this test
        // opens.
        assertEquals("植物类", Stand.text(grid.getChildAt(3), R.id.tv_tag));

        grid.getChildAt(3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Home2Activity.class.getName(), next.getComponent().getClassName());
        // Built from the exact intent the tap started, so the test also proves the grid passes the
        // right extra.
        Home2Activity activity = Robolectric.buildActivity(Home2Activity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_new);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("梦见开花", firstTitle(activity));
        assertEquals("梦见花开满枝，预示好运将至，人缘旺盛。",
                Stand.text(list.getChildAt(0), R.id.tv_content));

        activity.findViewById(R.id.btn_back).performClick();
        // The back button must finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titlesMapToTheirFiles() {
        // Each of these titles has its own file, so the first entry differs per category.
        assertEquals("梦见做饭", firstTitle(open("生活类")));
        assertEquals("梦见跑步", firstTitle(open("活动类")));
        // 鬼神类 and any title without its own file read jiemeng.json.
        assertEquals("梦见亲人", firstTitle(open("鬼神类")));
    }
}
