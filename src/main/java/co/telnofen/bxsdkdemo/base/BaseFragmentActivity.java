/*
 * Lets screens that host fragments build their pages from a class, turning any reflective failure
 * into an unchecked error.
 */
package co.telnofen.bxsdkdemo.base;

import android.support.v4.app.Fragment;

/**
 * A BaseActivity that hosts fragments.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * Creates the fragment with its empty constructor; it needs no context, so it works from field
     * initialisers.
     */
    protected Fragment getFragmentInstance(Class<? extends Fragment> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            // Wraps failures such as a missing public no-argument constructor, with the class name
            // as the message.
            throw new IllegalStateException(fragmentClass.getName(), e);
        }
    }
}
