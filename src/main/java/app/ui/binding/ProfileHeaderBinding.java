package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.CircularImageView;

public final class ProfileHeaderBinding implements ViewBinding {
   public final TextView actionText;
   public final CircularImageView avatarImage;
   public final TextView countText;
   public final TextView labelText;
   public final TextView nameText;
   public final LinearLayout root;
   public final TextView statusText;
   public final TextView timeText;
   public final TextView titleText;

   public ProfileHeaderBinding(LinearLayout root, CircularImageView avatarImage, TextView nameText, TextView titleText, TextView countText, TextView labelText, TextView statusText, TextView timeText, TextView actionText) {
      this.root = root;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.titleText = titleText;
      this.countText = countText;
      this.labelText = labelText;
      this.statusText = statusText;
      this.timeText = timeText;
      this.actionText = actionText;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
