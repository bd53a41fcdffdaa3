package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.belnovia.housekeeper.widget.NoTouchViewPager;
import com.belnovia.housekeeper.widget.pagerbottomtabstrip.PageNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Main screen views, a pager and its bottom navigation, under a RelativeLayout root that getRoot()
 * returns.
 */
public final class MainActivityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PageNavigationView pageNavigation;

  public final NoTouchViewPager viewPager;

  /**
   * References are stored as given, with no null checks.
   */
  public MainActivityBinding(RelativeLayout rootView,
      PageNavigationView pageNavigation, NoTouchViewPager viewPager) {
    this.rootView = rootView;
    this.pageNavigation = pageNavigation;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
