/*
 * Keeps final references to a scrolling form's views, passed in once through the constructor and
 * read by callers from the public fields. getRoot() exposes the NestedScrollView root as a plain
 * View.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.syverio.common.widgets.IconFontTextView;
import com.syverio.common.widgets.spannabletextview.SpannableTextView;
import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * Form in a NestedScrollView root that getRoot() returns: a submit button, two inputs, an image,
 * span-styled text and an icon button.
 */
public final class NestedFormBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final SuperButton submitButton;

  public final AppCompatEditText input1;

  public final AppCompatEditText input2;

  public final AppCompatImageView imageView;

  public final SpannableTextView spannableText;

  public final IconFontTextView iconButton;

  /**
   * input1 and input2 share a type, so swapping them in a call compiles and binds each field to
   * the other input.
   */
  public NestedFormBinding(NestedScrollView rootView,
      SuperButton submitButton, AppCompatEditText input1,
      AppCompatEditText input2, AppCompatImageView imageView,
      SpannableTextView spannableText, IconFontTextView iconButton) {
    // No argument is checked; a null stays null in its field.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.input1 = input1;
    this.input2 = input2;
    this.imageView = imageView;
    this.spannableText = spannableText;
    this.iconButton = iconButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
