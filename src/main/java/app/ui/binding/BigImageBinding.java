package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverio.common.widgets.IconFontTextView;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewPager;

import b.x.a_2;

/**
 * Image viewer views, an icon button, a title and a pager, under the RelativeLayout root that a()
 * returns.
 */
public final class BigImageBinding implements a_2 {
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
  public View a() {
    return rootView;
  }
}
