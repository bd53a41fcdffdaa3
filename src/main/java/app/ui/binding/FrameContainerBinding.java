package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import b.x.a_2;

/**
 * Wraps one FrameLayout in a LinearLayout root; a() returns the root, not the frame.
 */
public final class FrameContainerBinding implements a_2 {
  public final LinearLayout rootView;

  public final FrameLayout frameContainer;

  public FrameContainerBinding(LinearLayout rootView,
      FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  public View a() {
    return rootView;
  }
}
