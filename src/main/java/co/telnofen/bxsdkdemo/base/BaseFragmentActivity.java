package co.telnofen.bxsdkdemo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

/**
 * The support-fragment counterpart of BaseActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Creates the fragment with its empty constructor; it needs no context, so it works from field
     * initialisers.
     */
    protected Fragment getFragmentInstance(Class<? extends Fragment> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(fragmentClass.getName(), e);
        }
    }
}
