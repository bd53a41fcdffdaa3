package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one FrameLayout in a LinearLayout root; getRoot() returns the root, not the frame.
 */
public final class FrameContainerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout frameContainer;

  public FrameContainerBinding(LinearLayout rootView,
      FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
