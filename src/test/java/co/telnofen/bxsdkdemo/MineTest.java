/*
 * Tests the "mine" tab's log-in gate, the login and settings screens, and the update and
 * clear-cache buttons. Login state lives in the "setting" shared preferences under "name"; logIn
 * writes it through LoginActivity, and savedName reads it back. Robolectric resets app state
 * between tests, so every test starts logged out. progressThenToast follows a button through its
 * progress dialog and the delayed toast after it, using the main looper's fake clock.
 */
package co.telnofen.bxsdkdemo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import co.telnofen.bxsdkdemo.ui.activity.LoginActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.SettingActivity;
import co.telnofen.bxsdkdemo.ui.fragment.ReMenFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * A null result means no name is stored, which the tests treat as logged out.
     */
    private static String savedName() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).getString("name", null);
    }

    /**
     * Returns the activity so callers can tell success (the activity is finishing) from refusal
     * (it stays open).
     */
    private static LoginActivity logIn(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Clicking shows a ProgressDialog. Advancing the looper clock by 2 seconds must both close the
     * dialog and show the toast. The result joins the dialog message and the toast text with "|",
     * for example "加载中|已经是最新了".
     */
    private static String progressThenToast(MainActivity main, View button) {
        button.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        return message + "|" + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mineWithoutNameAsksForLogin() {
        MainActivity main = Stand.main();
        main.mTabView.changeTab(4);
        // Stand.fragment idles the main looper first, so the tab change and its log-in check run
        // here.
        Stand.fragment(main, ReMenFragment.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a stored name, the tab stays on 0 and LoginActivity is started.
        assertEquals(0, main.mTabView.getCurrentTabPosition());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineAfterLoginShowsVersionUpdateCacheAndSettings() {
        MainActivity main = Stand.main();
        main.mTabView.changeTab(4);
        ReMenFragment mine = Stand.fragment(main, ReMenFragment.class);
        // Consumes the LoginActivity intent from the refused attempt, so the later
        // getNextStartedActivity calls read only new intents.
        shadowOf(main).getNextStartedActivity();
        assertTrue(logIn("小王").isFinishing());
        // Clears the earlier toast, so the assertNull below checks only the second tab change.
        ShadowToast.reset();

        main.mTabView.changeTab(4);
        Stand.fragment(main, ReMenFragment.class);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(4, main.mTabView.getCurrentTabPosition());
        View page = mine.getView();
        assertEquals("当前版本号1.0", Stand.text(page, R.id.tv_version));
        assertEquals("加载中|已经是最新了", progressThenToast(main, page.findViewById(R.id.btn_update)));
        // The cache size changes from run to run, so only the digit pattern before "MB" is
        // matched.
        assertTrue(progressThenToast(main, page.findViewById(R.id.btn_clear_cache)).matches("正在清理\\|成功清除缓存\\d+MB"));

        page.findViewById(R.id.btn_setting1).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The head image also opens SettingActivity, the same as the settings button.
        page.findViewById(R.id.img_head).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateToastStillShowsAfterTheScreenCloses() {
        logIn("小王");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().mTabView.changeTab(4);
        Stand.fragment(controller.get(), ReMenFragment.class).getView().findViewById(R.id.btn_update).performClick();
        // Destroys the screen before the 2-second delay ends; the toast must still appear once the
        // clock advances.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已经是最新了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowNameAndLogOut() {
        logIn("小王");
        assertEquals("小王", savedName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小王", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        settings.findViewById(R.id.btn_logout).performClick();
        // Log-out must both close the settings screen and remove the stored name.
        assertTrue(settings.isFinishing());
        assertNull(savedName());

        MainActivity main = Stand.main();
        main.mTabView.changeTab(4);
        Stand.fragment(main, ReMenFragment.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefused() {
        // Two spaces count as an empty name: the screen stays open, shows the prompt toast and
        // stores nothing.
        LoginActivity login = logIn("  ");
        assertFalse(login.isFinishing());
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(savedName());
    }
}
