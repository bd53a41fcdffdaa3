package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.x.a_2;

/**
 * Binding whose only kept view is its ConstraintLayout root.
 */
public final class ConstraintRootBinding implements a_2 {
  public final ConstraintLayout rootView;

  public ConstraintRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
