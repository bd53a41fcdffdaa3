/*
 * Binds one list screen's views in one of two ways: the caller passes views it already has to the
 * constructor, or inflate(LayoutInflater) inflates the layout and looks each view up by id. Both
 * paths end with final public fields that callers use directly, and getRoot() returns the
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * List screen with three buttons, text fields and a list; getRoot() returns the RelativeLayout root.
 */
public final class ListScreenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SuperButton button1;

  public final LinearLayout container;

  public final TextView text1;

  public final TextView text2;

  public final SuperButton button2;

  public final RecyclerView recyclerView;

  public final TextView textView3;

  public final LinearLayout container2;

  public final SuperButton button3;

  /**
   * extraView is not a view taken from the layout but an ExtraView object, which inflate builds
   * from the inflated root.
   */
  public final ExtraView extraView;

  public ListScreenBinding(RelativeLayout rootView, SuperButton button1,
      LinearLayout container, TextView text1, TextView text2,
      SuperButton button2, RecyclerView recyclerView, TextView textView3,
      LinearLayout container2, SuperButton button3,
      ExtraView extraView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
    this.button2 = button2;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.container2 = container2;
    this.button3 = button3;
    this.extraView = extraView;
  }

  /**
   * Inflates the task detail (activity_task_detail) and finds its views.
   */
  public static ListScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, and layout
    // params declared on its root element are not applied.
    View root = inflater.inflate(R.layout.activity_task_detail, null, false);
    // The root is cast to RelativeLayout, and each findViewById result is inferred to the matching
    // parameter type. A missing id gives a null field rather than an exception, while a view of
    // the wrong class throws ClassCastException here.
    return new ListScreenBinding((RelativeLayout) root, root.findViewById(R.id.button1),
        root.findViewById(R.id.container), root.findViewById(R.id.text1),
        root.findViewById(R.id.text2), root.findViewById(R.id.button2),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.textView3),
        root.findViewById(R.id.container2), root.findViewById(R.id.button3), new ExtraView(root));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
