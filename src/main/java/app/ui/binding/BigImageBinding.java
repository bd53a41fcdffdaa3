package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverio.common.widgets.IconFontTextView;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Image viewer views, an icon button, a title and a pager, under the RelativeLayout root that getRoot()
 * returns.
 */
public final class BigImageBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IconFontTextView iconButton;

  public final TextView titleText;

  public final BigImageViewPager imagePager;

  public BigImageBinding(RelativeLayout rootView, IconFontTextView iconButton,
      TextView titleText, BigImageViewPager imagePager) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.titleText = titleText;
    this.imagePager = imagePager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
