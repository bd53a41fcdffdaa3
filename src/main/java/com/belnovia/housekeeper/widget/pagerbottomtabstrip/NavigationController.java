/*
 * Keeps the index of the selected tab, recolours the tab texts to match, and tells listeners of
 * each change. A tap on a tab and a page change of the attached ViewPager both go through
 * setSelect. setSelect stores selected before it turns the pager, so the page listener sees its
 * position already selected and does not call setSelect again. Tab 0 is selected in the
 * constructor, before any listener can be added, so listeners hear only later changes.
 */
package com.belnovia.housekeeper.widget.pagerbottomtabstrip;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belnovia.housekeeper.widget.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the tabs of a {@link PageNavigationView} (part of the tab bar): a tap selects a tab and
 * turns the ViewPager set up with it; a page turned by other means selects its tab.
 */
public class NavigationController {

    private final List<TextView> tabs;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * -1 until the first selection, so setSelect(0) in the constructor counts as a change and not
     * a repeat.
     */
    private int selected = -1;

    NavigationController(List<TextView> tabs) {
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            tabs.get(i).setOnClickListener(v -> setSelect(index));
        }
        setSelect(0);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    setSelect(position);
                }
            }
        });
        // Brings the pager to the tab already selected, without animation.
        pager.setCurrentItem(selected, false);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        // Indices out of range are ignored, and so is every selection when there are no tabs.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        int old = selected;
        // Tapping the selected tab again reports onRepeat and changes nothing.
        if (index == old) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? PageNavigationView.COLOR_SELECTED : PageNavigationView.COLOR_NORMAL);
        }
        // Skipped when the pager already shows the page, as it does when the call came from its
        // own page listener.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }
}
