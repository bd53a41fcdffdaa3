/*
 * Holds final references to each view of the environment config form: ten text inputs, nine
 * LinearLayout rows, three RelativeLayout sections with their labels and icons, a nested
 * ScrollView and further labels. EnvConfigTextWatcher casts an activity's binding to this type and
 * rewrites urlInput and stateInput through these fields, so renaming or retyping those two breaks
 * it. The constructor sets every field once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.syverio.common.widgets.IconEditText;
import com.syverio.common.widgets.IconFontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the environment config screen; rootView is a ScrollView and is what getRoot() returns.
 */
public final class EnvConfigBinding implements ViewBinding {
  public final ScrollView rootView;

  public final IconEditText nameInput;

  public final IconEditText phoneInput;

  public final IconEditText emailInput;

  public final IconEditText addressInput;

  public final IconEditText cityInput;

  public final IconEditText zipInput;

  /**
   * noteInput is a plain AppCompatEditText, while the other nine inputs are IconEditText.
   */
  public final AppCompatEditText noteInput;

  public final IconEditText countryInput;

  public final IconEditText stateInput;

  /**
   * EnvConfigTextWatcher replaces this field's text each time the text it watches changes; it does
   * the same to stateInput.
   */
  public final IconEditText urlInput;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  public final LinearLayout row7;

  public final LinearLayout row8;

  public final LinearLayout row9;

  public final AppCompatTextView label1;

  public final IconFontTextView icon1;

  /**
   * layout holds an IconFontTextView, like the icon fields around it, not a layout container.
   */
  public final IconFontTextView layout;

  public final RelativeLayout section1;

  public final AppCompatTextView label2;

  public final IconFontTextView icon3;

  public final IconFontTextView icon4;

  public final RelativeLayout section2;

  public final AppCompatTextView label3;

  public final IconFontTextView icon5;

  public final IconFontTextView icon6;

  public final RelativeLayout section3;

  /**
   * scrollView2 is a second ScrollView, kept in addition to the root ScrollView in rootView.
   */
  public final ScrollView scrollView2;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  public final AppCompatTextView label6;

  public final AppCompatTextView label7;

  public final AppCompatTextView label8;

  public final AppCompatTextView label9;

  public final AppCompatTextView label10;

  public final AppCompatTextView label11;

  public final AppCompatTextView label12;

  public final AppCompatTextView label13;

  /**
   * The parameter list has long runs of one type, such as nine LinearLayout rows and ten
   * AppCompatTextView labels from label4 to label13. A call that swaps two of them compiles and
   * binds the wrong view without any error.
   */
  public EnvConfigBinding(ScrollView rootView, IconEditText nameInput,
      IconEditText phoneInput, IconEditText emailInput,
      IconEditText addressInput, IconEditText cityInput,
      IconEditText zipInput, AppCompatEditText noteInput,
      IconEditText countryInput, IconEditText stateInput,
      IconEditText urlInput, LinearLayout row1, LinearLayout row2,
      LinearLayout row3, LinearLayout row4, LinearLayout row5,
      LinearLayout row6, LinearLayout row7, LinearLayout row8,
      LinearLayout row9, AppCompatTextView label1, IconFontTextView icon1,
      IconFontTextView layout, RelativeLayout section1,
      AppCompatTextView label2, IconFontTextView icon3,
      IconFontTextView icon4, RelativeLayout section2,
      AppCompatTextView label3, IconFontTextView icon5,
      IconFontTextView icon6, RelativeLayout section3,
      ScrollView scrollView2, AppCompatTextView label4,
      AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8,
      AppCompatTextView label9, AppCompatTextView label10,
      AppCompatTextView label11, AppCompatTextView label12,
      AppCompatTextView label13) {
    // Every argument is stored unchanged and none is checked for null, so a missing view shows up
    // only when its field is used.
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.noteInput = noteInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.urlInput = urlInput;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.label1 = label1;
    this.icon1 = icon1;
    this.layout = layout;
    this.section1 = section1;
    this.label2 = label2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.section2 = section2;
    this.label3 = label3;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.section3 = section3;
    this.scrollView2 = scrollView2;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  /**
   * Returns the outer ScrollView, not scrollView2.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
