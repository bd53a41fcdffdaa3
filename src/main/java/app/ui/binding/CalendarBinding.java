/*
 * Holds final references to one calendar screen's views, which callers read straight from the
 * public fields. It implements ViewBinding, and getRoot() hands out rootView. The constructor
 * takes one more argument than there are fields, and each field keeps the argument with the same
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syverio.common.widgets.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnovia.housekeeper.widget.calendarview.CalendarLayout;
import com.belnovia.housekeeper.widget.calendarview.CalendarView;

import androidx.viewbinding.ViewBinding;

/**
 * Calendar screen with month navigation and a refreshable list, under a LinearLayout root that getRoot()
 * returns.
 */
public final class CalendarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CalendarView calendarView;

  public final CalendarLayout calendarLayout;

  public final TextView monthText;

  /**
   * prevIcon and nextIcon share a type, so swapping them in the constructor call still compiles
   * and binds each field to the other icon.
   */
  public final IconFontTextView prevIcon;

  public final TextView yearText;

  public final FrameLayout container;

  public final LinearLayout toolbar;

  public final RelativeLayout header;

  public final SmartRefreshLayout refreshLayout;

  public final IconFontTextView nextIcon;

  public final RecyclerView recyclerView;

  // The included header binding is accepted but not kept
  public CalendarBinding(LinearLayout rootView, CalendarView calendarView,
      CalendarLayout calendarLayout, TextView monthText,
      IconFontTextView prevIcon, TextView yearText,
      FrameLayout container, LinearLayout toolbar,
      SimpleTextBinding header_, RelativeLayout header,
      SmartRefreshLayout refreshLayout, IconFontTextView nextIcon,
      RecyclerView recyclerView) {
    // Each argument is copied as given with no null check, so a null passed in stays null in its
    // public field.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calendarLayout = calendarLayout;
    this.monthText = monthText;
    this.prevIcon = prevIcon;
    this.yearText = yearText;
    this.container = container;
    this.toolbar = toolbar;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.nextIcon = nextIcon;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same rootView object on every call.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
