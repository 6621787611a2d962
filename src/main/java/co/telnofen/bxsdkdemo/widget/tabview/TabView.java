/*
 * Builds its two children in the constructor, a weighted fragment container above a bar of tabs,
 * and fills the bar in setTabViewChild. changeTab is the one switch: it swaps every tab's icon
 * and, in one transaction, shows or adds the chosen fragment and hides the others, which keep
 * their views and state. setTabViewChild must run first, because changeTab reads the list and the
 * fragment manager it stores.
 */
package co.telnofen.bxsdkdemo.widget.tabview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A page of fragments above a bottom bar of tabs. Each tab's fragment is added the first time it
 * is shown and hidden while another tab is current.
 */
public class TabView extends LinearLayout {
    private final FrameLayout mContainer;
    private final LinearLayout mBar;
    private List<TabViewChild> mChildren;
    private FragmentManager mFragmentManager;
    /**
     * Stays -1 until setTabViewChild selects the first tab.
     */
    private int mCurrent = -1;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        // Fragment transactions find their container by id, so the id must be unique in the
        // window.
        mContainer.setId(View.generateViewId());
        // Zero height with weight 1 lets the container take all the space the bar leaves.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mBar = new LinearLayout(context);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabViewChild(List<TabViewChild> children, FragmentManager fragmentManager) {
        mChildren = children;
        mFragmentManager = fragmentManager;
        // Clears the old tabs, so a second call replaces the bar rather than adding to it.
        mBar.removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // Left empty here; changeTab sets its picture and relies on it being the tab's first
            // child.
            tab.addView(new ImageView(getContext()));
            TextView text = new TextView(getContext());
            text.setText(children.get(i).text);
            text.setGravity(Gravity.CENTER);
            tab.addView(text);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTab(position);
                }
            });
            mBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Shows the first tab at once, which also gives every tab its starting icon.
        changeTab(0);
    }

    public void changeTab(int position) {
        mCurrent = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mChildren.size(); i++) {
            TabViewChild child = mChildren.get(i);
            ImageView icon = (ImageView) ((LinearLayout) mBar.getChildAt(i)).getChildAt(0);
            icon.setImageResource(i == position ? child.selectedIcon : child.icon);
            if (i == position) {
                // Hidden fragments stay added, so returning to one only shows it, and BaseFragment
                // then receives onHiddenChanged(false).
                if (child.fragment.isAdded()) {
                    transaction.show(child.fragment);
                } else {
                    transaction.add(mContainer.getId(), child.fragment);
                }
            } else if (child.fragment.isAdded()) {
                transaction.hide(child.fragment);
            }
        }
        // commit only schedules the transaction, so the chosen fragment's view may not exist yet
        // when changeTab returns.
        transaction.commit();
    }

    public int getCurrentTabPosition() {
        return mCurrent;
    }
}
