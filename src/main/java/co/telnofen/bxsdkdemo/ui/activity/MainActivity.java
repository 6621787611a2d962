/*
 * Home screen that builds a bottom tab bar. Each fragment is created once as a field through
 * getFragmentInstance. bindEvent pairs five of them with an unselected icon, a selected icon and a
 * label in TabViewChild objects. It then passes the list and the support FragmentManager to
 * TabView.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v4.app.Fragment;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragmentActivity;
import co.telnofen.bxsdkdemo.ui.fragment.AwardFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment2;
import co.telnofen.bxsdkdemo.ui.fragment.QqFragment;
import co.telnofen.bxsdkdemo.ui.fragment.ReMenFragment;
import co.telnofen.bxsdkdemo.widget.tabview.TabView;
import co.telnofen.bxsdkdemo.widget.tabview.TabViewChild;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {


    @Override
    protected int layoutInit() {
        return R.layout.activity_main;
    }

    public TabView mTabView;

    /**
     * Field initializers run when the activity object is constructed, before any lifecycle
     * callback, so these fragments already exist when bindEvent builds the tabs.
     */
    Fragment shengxiao=getFragmentInstance(HomeFragment.class);
    Fragment homeFragment = getFragmentInstance(HomeFragment2.class);
    Fragment mineFragment = getFragmentInstance(ReMenFragment.class);
    Fragment qqFragment = getFragmentInstance(QqFragment.class);
    Fragment newfragment = getFragmentInstance(NewFragment2.class);
    Fragment awardfragment = getFragmentInstance(AwardFragment2.class);

    @Override
    protected void bindEvent() {

        mTabView = findViewById(R.id.mTabView);

        List<TabViewChild> tabViewChildList = new ArrayList<>();
        TabViewChild mainTab = new TabViewChild(R.drawable.sy1,
                R.drawable.sy2, "解梦", homeFragment);

        TabViewChild xingzuoTab = new TabViewChild(R.drawable.kj1,
                R.drawable.kj2, "星座", awardfragment);

        // This tab reuses the wd1 and wd2 icons that the 我的 tab below also uses, so the two tabs
        // differ only in their labels and fragments.
        TabViewChild shengxiaoTab = new TabViewChild(R.drawable.wd1,
                R.drawable.wd2, "生肖", shengxiao);

        TabViewChild zixunTab = new TabViewChild(R.drawable.kf1,
                R.drawable.kf2, "资讯", newfragment);

        TabViewChild mineTab = new TabViewChild(R.drawable.wd1,
                R.drawable.wd2, "我的", mineFragment);

        // The tab order follows these add calls, not the order the tabs are declared in above, so
        // the 生肖 tab comes fourth, before the mine tab at index 4.
        tabViewChildList.add(mainTab);
        tabViewChildList.add(xingzuoTab);
        tabViewChildList.add(zixunTab);
        tabViewChildList.add(shengxiaoTab);
        tabViewChildList.add(mineTab);

        // TabView gets the support FragmentManager, which matches the android.support.v4 Fragment
        // type of the fields.
        mTabView.setTabViewChild(tabViewChildList, getSupportFragmentManager());



    }

    @Override
    protected void viewInit() {
        super.viewInit();

    }

    @Override
    protected int setStatusBarColor() {
        // Returns 0 to the base class hook instead of a color resource.
        return 0;
    }


}
