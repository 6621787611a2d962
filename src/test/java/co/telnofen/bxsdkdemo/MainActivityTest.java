/*
 * Checks MainActivity's bottom tab bar, which is child 1 of mTabView. Each tab is a ViewGroup with
 * its icon at child 0 and its label at child 1. A tab is switched by a click or by changeTab, and
 * the test then checks which fragment is visible and which icon resource each of the first two
 * tabs shows.
 */
package co.telnofen.bxsdkdemo;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.fragment.AwardFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The icon is compared by the resource id its drawable was created from, which the drawable
     * shadow records.
     */
    private static int icon(ViewGroup bar, int tab) {
        ImageView image = (ImageView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity activity = Stand.main();
        ViewGroup bar = (ViewGroup) activity.mTabView.getChildAt(1);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        // The five labels must appear in this order.
        assertEquals(Arrays.asList("解梦", "星座", "资讯", "生肖", "我的"), labels);
        HomeFragment2 home = Stand.fragment(activity, HomeFragment2.class);
        assertTrue(home.isVisible());
        // The selected first tab shows sy1 and the unselected second tab shows kj2; after the
        // click the two swap to sy2 and kj1.
        assertEquals(R.drawable.sy1, icon(bar, 0));
        assertEquals(R.drawable.kj2, icon(bar, 1));

        bar.getChildAt(1).performClick();
        assertTrue(Stand.fragment(activity, AwardFragment2.class).isVisible());
        assertFalse(home.isVisible());
        assertEquals(R.drawable.sy2, icon(bar, 0));
        assertEquals(R.drawable.kj1, icon(bar, 1));

        activity.mTabView.changeTab(2);
        assertTrue(Stand.fragment(activity, NewFragment2.class).isVisible());
        // changeTab(2) must also update the reported current position.
        assertEquals(2, activity.mTabView.getCurrentTabPosition());

        activity.mTabView.changeTab(0);
        // home.isVisible is read without going through Stand.fragment, so the main looper is idled
        // here to let the pending tab transaction run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertFalse(Stand.fragment(activity, NewFragment2.class).isVisible());
    }
}
