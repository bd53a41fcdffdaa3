/*
 * A Toast that shows a custom centered view, with an icon text and a message text, for
 * LENGTH_SHORT. The constructor inflates and wires the view; setMessage then switches between two
 * layouts and returns this for chaining.
 */
package app.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.IconFontTextView;

import common.util.FileUtils;

public class ToastBuilder extends Toast {
    public Context context;
    public View view;
    public IconFontTextView iconView;
    public TextView textView;

    public ToastBuilder(Context context) {
        super(context);
        this.context = context;
        // A fresh instance always has view null, so this block runs on every construction.
        if (this.view == null) {
            this.view = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null);
            this.iconView = this.view.findViewById(R.id.tv_common_toast_icon);
            this.textView = this.view.findViewById(R.id.tv_common_toast_text);
            this.setGravity(Gravity.CENTER, 0, 0);
            this.setDuration(Toast.LENGTH_SHORT);
            this.setView(this.view);
        }

    }

    public ToastBuilder setMessage(String message) {
        // A non-empty message goes into iconView, and textView gets a fixed 144 dp width capped at
        // 132 dp height with 16 dp vertical padding. A null or empty message hides the icon and
        // lets textView widen up to 225 dp with 16 by 8 dp padding.
        if (message != null && message.length() != 0) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setText(message);
            this.textView.setWidth(FileUtils.dp2px(this.context, 144.0F));
            this.textView.setMaxHeight(FileUtils.dp2px(this.context, 132.0F));
            this.view.setPadding(0, FileUtils.dp2px(this.context, 16.0F), 0, FileUtils.dp2px(this.context, 16.0F));
        } else {
            this.iconView.setVisibility(View.GONE);
            this.textView.setMaxWidth(FileUtils.dp2px(this.context, 225.0F));
            this.view.setPadding(FileUtils.dp2px(this.context, 16.0F), FileUtils.dp2px(this.context, 8.0F), FileUtils.dp2px(this.context, 16.0F), FileUtils.dp2px(this.context, 8.0F));
        }

        return this;
    }

}
