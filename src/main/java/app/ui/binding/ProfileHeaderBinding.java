/*
 * Holds a profile header: a circular avatar, name and title text, and TextViews for address,
 * tincode, phone, employee name and employee code. getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.CircularImageView;

public final class ProfileHeaderBinding implements ViewBinding {
   public final TextView profileEmpCode;
   public final CircularImageView avatarImage;
   public final TextView profileAddress;
   public final TextView profileTincode;
   public final TextView nameText;
   public final LinearLayout root;
   public final TextView profilePhone;
   public final TextView profileEmpName;
   public final TextView titleText;

   /**
    * Every argument after avatarImage is a TextView. The order (nameText, titleText, address,
    * tincode, phone, empName, empCode) must match the caller's views, or values show in the wrong
    * field.
    */
   public ProfileHeaderBinding(LinearLayout root, CircularImageView avatarImage, TextView nameText, TextView titleText, TextView profileAddress, TextView profileTincode, TextView profilePhone, TextView profileEmpName, TextView profileEmpCode) {
      this.root = root;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.titleText = titleText;
      this.profileAddress = profileAddress;
      this.profileTincode = profileTincode;
      this.profilePhone = profilePhone;
      this.profileEmpName = profileEmpName;
      this.profileEmpCode = profileEmpCode;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
