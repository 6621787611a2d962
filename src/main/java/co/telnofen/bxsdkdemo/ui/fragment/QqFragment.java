/*
 * A placeholder page that inflates one layout and binds no events, so it has nothing to refresh.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;

/**
 * Created by MainActivity but never shown: a blank page.
 */
public class QqFragment extends BaseFragment {

    @Override
    protected int layoutInit() {
        return R.layout.item_text;
    }

    @Override
    protected void bindEvent() {
    }
}
