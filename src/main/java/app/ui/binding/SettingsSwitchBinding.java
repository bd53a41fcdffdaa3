/*
 * Keeps final references to a settings screen's views, supplied once by the constructor and read
 * straight from the public fields by callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * Settings views, a button, four rows, a switch and two labels, under a LinearLayoutCompat root
 * that getRoot() returns.
 */
public final class SettingsSwitchBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final SuperButton button;

  public final RelativeLayout row1;

  public final RelativeLayout row2;

  public final RelativeLayout row3;

  public final RelativeLayout row4;

  /**
   * switchView is the platform android.widget.Switch, not an AppCompat switch.
   */
  public final Switch switchView;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  /**
   * row1 to row4 are all RelativeLayouts, and label1 and label2 are both AppCompatTextViews, so a
   * misordered call still compiles. Every argument is stored unchecked.
   */
  public SettingsSwitchBinding(LinearLayoutCompat rootView,
      SuperButton button, RelativeLayout row1, RelativeLayout row2,
      RelativeLayout row3, RelativeLayout row4, Switch switchView,
      AppCompatTextView label1, AppCompatTextView label2) {
    this.rootView = rootView;
    this.button = button;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.switchView = switchView;
    this.label1 = label1;
    this.label2 = label2;
  }

  /**
   * Returns rootView typed only as View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
