/*
 * Launches GuideActivity, waits until it starts another activity, builds that activity from the
 * same intent, and prints its class name. It then walks the decor view tree, printing each shown
 * WebView's last loaded URL and each non-empty TextView's text, plus any toast. The test asserts
 * nothing beyond Stand.awaitStarted's 10-second timeout.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.telnofen.bxsdkdemo.ui.start.GuideActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches GuideActivity as Android does, lets the config answer arrive, starts the
 * activity that it asked for, and prints which screen shows and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Fails with "timed out" if GuideActivity starts nothing within 10 seconds.
        Intent next = Stand.awaitStarted(guide);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the same intent gives the next screen the extras GuideActivity set.
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view stops the walk, so none of its children are printed either.
        if (!view.isShown()) {
            return;
        }
        // WebView is tested first because it is also a ViewGroup; its children are not walked. A
        // TextView with empty text prints nothing, and because a TextView is not a ViewGroup,
        // nothing below it is printed either.
        if (view instanceof WebView) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
