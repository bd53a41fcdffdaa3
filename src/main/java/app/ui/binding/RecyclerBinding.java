package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.x.a_2;

/**
 * One RecyclerView under a RelativeLayout root; a() returns the root, not the list.
 */
public final class RecyclerBinding implements a_2 {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
