/*
 * Gives every screen one setup order and keeps ProgressDialogUtil pointed at the activity that
 * last resumed, so its dialog opens over the visible screen.
 */
package co.telnofen.bxsdkdemo.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

/**
 * Shows the layout that layoutInit gives, then runs viewInit and bindEvent once the view exists.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before viewInit and bindEvent, because their findViewById calls find nothing
        // until the content view is set.
        setContentView(layoutInit());
        if (setStatusBarColor() != 0) {
            getWindow().setStatusBarColor(setStatusBarColor());
        }
        viewInit();
        bindEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen points the shared dialog at
        // this one again.
        ProgressDialogUtil.setActivity(this);
    }

    protected abstract int layoutInit();

    protected void viewInit() {
    }

    protected abstract void bindEvent();

    /**
     * The status bar colour; 0 leaves the theme's colour.
     */
    protected int setStatusBarColor() {
        return 0;
    }
}
