package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a dialog with a title, content text and a list; getRoot() returns the RelativeLayout root.
 */
public final class ListDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView contentView;

  /**
   * titleView and contentView share a type, so swapping them at a call site still compiles.
   */
  public ListDialogBinding(RelativeLayout rootView, RecyclerView recyclerView,
      TextView titleView, TextView contentView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
