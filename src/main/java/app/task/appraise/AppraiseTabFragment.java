/*
 * Shows two tabs over a ViewPager, each page a ScheduleManageListFragment told its index through
 * "key_tab_position". initView reads "key_is_tab" to choose between a status-bar setup and a back
 * icon, fills the pager, and links tabs and pages both ways: tapping a label moves the pager, and
 * each page change restyles both labels and icons through updateTabStyle. The binding comes from
 * inflateViews, and visibility changes are reported to the Baidu statistics service as page start
 * and end events.
 */
package app.task.appraise;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.IconFontTextView;
import com.belnovia.housekeeper.R;

import app.ui.widget.FragmentsPagerAdapter;
import app.lib.common.base.ui.BaseFragment;
import app.statusbar.StatusBarUtil;
import app.ui.binding.MainTabBinding;
import app.task.list.ui.ScheduleManageListFragment;

import java.util.ArrayList;

public class AppraiseTabFragment extends BaseFragment {

    /**
     * Value of "key_is_tab"; it stays 0 when there are no arguments, and getInt gives 0 for a
     * missing key, so both cases take the back-icon branch.
     */
    public int tabIndex;

    /**
     * Built on the child fragment manager, so the two list pages belong to this fragment.
     */
    public FragmentsPagerAdapter pagerAdapter;

    /**
     * tabText and tabIcon are the selected pair (bold, 16sp, icon visible); tabBadge and
     * tabBadgeIcon are the other pair (normal, 14sp, icon INVISIBLE so it keeps its space).
     */
    public static void updateTabStyle(AppraiseTabFragment activity, TextView tabText, TextView tabBadge, View tabIcon, View tabBadgeIcon) {
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabBadge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabText.setTextSize(16);
        tabBadge.setTextSize(14);
        tabIcon.setVisibility(View.VISIBLE);
        tabBadgeIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView(View inflatedView) {
        Bundle args = getArguments();
        if (null != args){
            tabIndex = args.getInt("key_is_tab");
        }
        // With 1 the status bar view is applied over the tab container in white and the back icon
        // is hidden; any other value keeps the icon and makes it finish the host activity through
        // BackClickListener.
        if (tabIndex == 1) {
            StatusBarUtil.applyStatusBarView(activity, ((MainTabBinding) binding).tabContainer, Color.WHITE);
            ((MainTabBinding) binding).iconFont.setVisibility(View.INVISIBLE);
        } else {
            ((MainTabBinding) binding).iconFont.setOnClickListener(new BackClickListener(this));
        }
        // The two pages differ only in "key_tab_position", 0 and 1, which match their pager
        // positions.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment appraiseItem1 = new ScheduleManageListFragment();
        Bundle itemExtras1 = new Bundle();
        itemExtras1.putInt("key_tab_position", 0);
        appraiseItem1.setArguments(itemExtras1);
        fragments.add(appraiseItem1);
        Fragment appraiseItem2 = new ScheduleManageListFragment();
        Bundle itemExtras2 = new Bundle();
        itemExtras2.putInt("key_tab_position", 1);
        appraiseItem2.setArguments(itemExtras2);

        fragments.add(appraiseItem2);
        pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments);
        ((MainTabBinding) binding).contentPager.setAdapter(pagerAdapter);
        ((MainTabBinding) binding).contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ignored
            }

            @Override
            public void onPageSelected(int currentPosition) {
                AppraiseTabFragment host;
                TextView selectedText;
                TextView otherText;
                View selectedIcon;
                View otherIcon;
                // Position 0 selects tabLabel and tabIcon; any other position, which with two
                // pages is only 1, selects badgeText and badgeIcon, and the remaining pair is
                // always passed as unselected.
                if (currentPosition == 0) {
                    host = AppraiseTabFragment.this;
                    selectedText = ((MainTabBinding) AppraiseTabFragment.this.binding).tabLabel;
                    otherText = ((MainTabBinding) AppraiseTabFragment.this.binding).badgeText;
                    selectedIcon = ((MainTabBinding) AppraiseTabFragment.this.binding).tabIcon;
                    otherIcon = ((MainTabBinding) AppraiseTabFragment.this.binding).badgeIcon;
                } else {
                    host = AppraiseTabFragment.this;
                    selectedText = ((MainTabBinding) AppraiseTabFragment.this.binding).badgeText;
                    otherText = ((MainTabBinding) AppraiseTabFragment.this.binding).tabLabel;
                    selectedIcon = ((MainTabBinding) AppraiseTabFragment.this.binding).badgeIcon;
                    otherIcon = ((MainTabBinding) AppraiseTabFragment.this.binding).tabIcon;
                }
                updateTabStyle(host, selectedText, otherText, selectedIcon, otherIcon);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ignored
            }
        });
        ((MainTabBinding) binding).tabLabel.setOnClickListener(new View.OnClickListener() {
            // Label taps only move the pager; the restyling then comes from onPageSelected.
            @Override
            public void onClick(View v) {
                ((MainTabBinding) binding).contentPager.setCurrentItem(0);
            }
        });
        ((MainTabBinding) binding).badgeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabBinding) binding).contentPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Builds MainTabBinding by hand from main_tab inflated with no parent. Before each lookup i is
     * set to that view's id, so when a lookup returns null the method drops out of the nesting and
     * the exception names the first missing view through getResourceName. The root is cast to
     * LinearLayout and passed both as the root and as the tab container.
     */
    public MainTabBinding inflateViews() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.main_tab, null, false);
        int i = R.id.icon_font;
        IconFontTextView iconFont = root.findViewById(R.id.icon_font);
        if (iconFont != null) {
            i = R.id.tab_container;
            TextView titleText = root.findViewById(R.id.tab_container);
            if (titleText != null) {
                LinearLayout tabContainer = (LinearLayout) root;
                i = R.id.tab_icon;
                ImageView tabIcon = root.findViewById(R.id.tab_icon);
                if (tabIcon != null) {
                    i = R.id.tab_label;
                    TextView tabLabel = root.findViewById(R.id.tab_label);
                    if (tabLabel != null) {
                        i = R.id.tab_radio_group;
                        RadioGroup radioGroup = root.findViewById(R.id.tab_radio_group);
                        if (radioGroup != null) {
                            i = R.id.badge_icon;
                            ImageView badgeIcon = root.findViewById(R.id.badge_icon);
                            if (badgeIcon != null) {
                                i = R.id.badge_text;
                                TextView badgeText = root.findViewById(R.id.badge_text);
                                if (badgeText != null) {
                                    i = R.id.content_pager;
                                    ViewPager contentPager = root.findViewById(R.id.content_pager);
                                    if (contentPager != null) {
                                        return new MainTabBinding(tabContainer, iconFont, titleText, tabContainer,
                                                tabIcon, tabLabel, radioGroup, badgeIcon, badgeText, contentPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Static accessor for the fragment's activity field; BackClickListener uses it to finish the
     * host.
     */
    public static BaseActivity getHostActivity(AppraiseTabFragment fragment) {
        return fragment.activity;
    }

    /**
     * Neither the given inflater nor the container is passed on; inflateViews inflates from
     * getActivity with no parent.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateViews();
    }

    /**
     * Pairs onPageStart and onPageEnd under the same id from pv_key_appraise_tab, so each visible
     * stretch is counted as one page view.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        String pageId = getString(R.string.pv_key_appraise_tab);
        if (visible) {
            StatService.onPageStart(activity, pageId);
        } else {
            StatService.onPageEnd(activity, pageId);
        }
    }

}
