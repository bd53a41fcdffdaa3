/*
 * Lays out a horizontal white bar of text tabs built through MaterialBuilder. The builder collects
 * titles and, on build, replaces the bar's children with one TextView per title. The returned
 * NavigationController then owns the tabs. COLOR_SELECTED and COLOR_NORMAL are the text colours it
 * applies.
 */
package com.belnovia.housekeeper.widget.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of the main screen, the app's copy of pager-bottom-tab-strip under this
 * package. A row of equal-width text tabs:
 * {@code material().addItem(title)...build()} lays them out and returns the
 * {@link NavigationController} that selects them and follows a ViewPager.
 */
public class PageNavigationView extends LinearLayout {

    public static final int COLOR_SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
    public static final int COLOR_NORMAL = Color.rgb(0x99, 0x99, 0x99);

    public PageNavigationView(Context context) {
        // Passing null attributes gives the bar built in code the same setup as an inflated one.
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<String> titles = new ArrayList<>();

        public MaterialBuilder addItem(String title) {
            titles.add(title);
            return this;
        }

        public NavigationController build() {
            // Each build drops the earlier tabs, so a controller from an earlier build is left
            // holding views that are no longer in the bar.
            removeAllViews();
            List<TextView> tabs = new ArrayList<>();
            for (String title : titles) {
                TextView tab = new TextView(getContext());
                tab.setText(title);
                tab.setGravity(Gravity.CENTER);
                // The size is in sp, so it follows the system font scale.
                tab.setTextSize(12);
                // Zero width with weight 1 splits the bar's width equally among the tabs.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                tabs.add(tab);
            }
            return new NavigationController(tabs);
        }
    }
}
