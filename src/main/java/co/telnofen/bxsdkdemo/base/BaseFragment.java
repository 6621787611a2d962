/*
 * Base class of the tab pages. Subclasses find rootView already inflated in viewInit and
 * bindEvent, and get onTransformResume each time a hidden page is shown again.
 */
package co.telnofen.bxsdkdemo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layoutInit into rootView, then runs viewInit and bindEvent.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutInit(), container, false);
        viewInit();
        bindEvent();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change from hidden to shown calls it. The first add of a fragment does not call
        // onHiddenChanged, so that first showing goes through onCreateView.
        if (!hidden) {
            onTransformResume();
        }
    }

    protected abstract int layoutInit();

    protected void viewInit() {
    }

    protected abstract void bindEvent();

    /**
     * Runs when the tab bar shows this fragment again.
     */
    protected void onTransformResume() {
    }

    protected boolean onBackPressed() {
        return false;
    }
}
