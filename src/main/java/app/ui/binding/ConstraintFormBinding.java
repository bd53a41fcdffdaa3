/*
 * Keeps typed references to the views of a form laid out in a ConstraintLayout, passed in once
 * through the constructor. Code that fills or reads the form goes through the public fields, and
 * getRoot() exposes the root as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syverio.common.widgets.IconFontTextView;
import com.syverio.common.widgets.superbutton.RelativeLayoutShape;
import com.syverio.common.widgets.superbutton.SuperButton;

import androidx.viewbinding.ViewBinding;

/**
 * Form views in a ConstraintLayout root that getRoot() returns; every field is final and assigned once.
 */
public final class ConstraintFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SuperButton submitButton;

  public final AppCompatEditText editText1;

  public final AppCompatEditText editText2;

  public final RelativeLayoutShape shape1;

  public final RelativeLayoutShape shape2;

  public final AppCompatTextView text1;

  public final AppCompatTextView text2;

  public final AppCompatTextView text3;

  public final IconFontTextView icon1;

  public final IconFontTextView icon2;

  public final AppCompatTextView text4;

  public final AppCompatTextView text5;

  public final IconFontTextView icon3;

  /**
   * Several neighbouring parameters share a type: two edit texts, two shapes, five
   * AppCompatTextViews and three icons. A misordered call still compiles and binds the wrong view.
   */
  public ConstraintFormBinding(ConstraintLayout rootView,
      SuperButton submitButton, AppCompatEditText editText1,
      AppCompatEditText editText2, RelativeLayoutShape shape1,
      RelativeLayoutShape shape2, AppCompatTextView text1,
      AppCompatTextView text2, AppCompatTextView text3,
      IconFontTextView icon1, IconFontTextView icon2,
      AppCompatTextView text4, AppCompatTextView text5,
      IconFontTextView icon3) {
    // No argument is checked for null; a null here becomes a null field that fails only when it is
    // read.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text4 = text4;
    this.text5 = text5;
    this.icon3 = icon3;
  }

  /**
   * Returns rootView as a View, so callers that need ConstraintLayout methods use the field
   * instead.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
