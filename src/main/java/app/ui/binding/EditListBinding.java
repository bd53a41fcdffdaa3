/*
 * Gives callers direct access to four child views and their root. The constructor copies each
 * argument to the field with the same name, and nothing is looked up or validated here.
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
 * Edit screen with a text input, title, button and list; getRoot() returns the RelativeLayout root.
 */
public final class EditListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText editText;

  public final TextView titleText;

  public final SuperButton button;

  public final RecyclerView recyclerView;

  /**
   * A null argument is kept as a null field and only fails when that field is used.
   */
  public EditListBinding(RelativeLayout rootView, EditText editText,
      TextView titleText, SuperButton button,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleText = titleText;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
