/*
 * Holds the views of a tabbed main screen: a title row with an icon font, a tab item with icon and
 * label, a RadioGroup of tabs, a badge image and text, and the ViewPager that shows each tab's
 * page. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syverio.common.widgets.IconFontTextView;

public final class MainTabBinding implements ViewBinding {
   public final ImageView badgeIcon;
   public final TextView badgeText;
   public final ViewPager contentPager;
   public final IconFontTextView iconFont;
   public final LinearLayout root;
   public final RadioGroup tabGroup;
   public final ImageView tabIcon;
   public final LinearLayout tabContainer;
   public final TextView tabLabel;
   public final TextView titleText;

   /**
    * The ten arguments are stored one-to-one. tabContainer and root are both LinearLayout, and
    * titleText, tabLabel and badgeText are all TextView, so an argument in the wrong position
    * compiles but binds the wrong view.
    */
   public MainTabBinding(LinearLayout root, IconFontTextView iconFont, TextView titleText, LinearLayout tabContainer, ImageView tabIcon, TextView tabLabel, RadioGroup tabGroup, ImageView badgeIcon, TextView badgeText, ViewPager contentPager) {
      this.root = root;
      this.iconFont = iconFont;
      this.titleText = titleText;
      this.tabContainer = tabContainer;
      this.tabIcon = tabIcon;
      this.tabLabel = tabLabel;
      this.tabGroup = tabGroup;
      this.badgeIcon = badgeIcon;
      this.badgeText = badgeText;
      this.contentPager = contentPager;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
