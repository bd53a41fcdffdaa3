/*
 * Holds the schedule form's views: a top and a bottom container, a title view, a title text, a
 * content text, a divider, confirm and cancel buttons, a list and two shaped layouts. The
 * constructor passes in the references and they never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syverio.common.widgets.superbutton.RelativeLayoutShape;
import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the schedule form; every field is final and set once here, and getRoot() returns rootView.
 */
public final class ScheduleFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerTop;

  public final TextView titleView;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  public final SuperButton confirmButton;

  public final LinearLayout bottomContainer;

  public final SuperButton cancelButton;

  public final RecyclerView recyclerView;

  public final RelativeLayoutShape topShape;

  public final TextView titleText;

  public final TextView contentText;

  public final RelativeLayoutShape bottomShape;

  /**
   * The parameter list has three TextViews, two SuperButtons, two RelativeLayoutShapes and three
   * LinearLayouts, root included. Swapping neighbours of the same type compiles without notice.
   */
  public ScheduleFormBinding(LinearLayout rootView,
      LinearLayout containerTop, TextView titleView, View divider,
      SuperButton confirmButton, LinearLayout bottomContainer,
      SuperButton cancelButton, RecyclerView recyclerView,
      RelativeLayoutShape topShape, TextView titleText,
      TextView contentText, RelativeLayoutShape bottomShape) {
    this.rootView = rootView;
    this.containerTop = containerTop;
    this.titleView = titleView;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.topShape = topShape;
    this.titleText = titleText;
    this.contentText = contentText;
    this.bottomShape = bottomShape;
  }

  /**
   * Returns the LinearLayout root, not containerTop.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
