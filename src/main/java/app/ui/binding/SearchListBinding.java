/*
 * Bundles the search screen's views so callers can read them from final fields. The constructor
 * copies each argument to the field with the same name and does no lookup or validation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * Search screen with a text input, title, result list and submit button; getRoot() returns the
 * RelativeLayout root.
 */
public final class SearchListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText editText;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public final SuperButton submitButton;

  /**
   * The list comes before the submit button in this order, unlike EditListBinding, where the
   * button comes before the list.
   */
  public SearchListBinding(RelativeLayout rootView, EditText editText,
      TextView titleText, RecyclerView recyclerView,
      SuperButton submitButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
