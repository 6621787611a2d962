/*
 * TabView reads these package-private fields directly. Two icon ids let changeTab swap pictures
 * when the current tab changes.
 */
package co.telnofen.bxsdkdemo.widget.tabview;

import android.support.v4.app.Fragment;

/**
 * One tab of TabView: the icon shown while it is current, the icon shown otherwise, its text and
 * its fragment.
 */
public class TabViewChild {
    int selectedIcon;
    int icon;
    String text;
    Fragment fragment;

    public TabViewChild(int selectedIcon, int icon, String text, Fragment fragment) {
        this.selectedIcon = selectedIcon;
        this.icon = icon;
        this.text = text;
        this.fragment = fragment;
    }
}
