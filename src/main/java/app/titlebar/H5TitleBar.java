/*
 * Builds the title bar for H5 pages from its layout. The back icon and the close button both
 * finish the activity, and the right icon starts hidden. The caller adds view to its own layout
 * and sets the title through the public fields.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.IconFontTextView;

/**
 * H5的TitleBar：图标（返回），title，关闭按钮
 *
 */

public class H5TitleBar extends TitleBar {

    public Activity activity;

    public View view;

    public IconFontTextView leftIcon;
    public View.OnClickListener leftClickListener;
    public TextView title;
    public IconFontTextView rightIcon;
    public TextView closeButton;

    public H5TitleBar(Activity activity) {
        this.activity = activity;
        // Inflated without a parent, so the root's layout_ attributes are dropped and the
        // container that view is added to supplies its layout params.
        view = LayoutInflater.from(activity).inflate(R.layout.common_title_bar_h5, null);
        leftIcon =  view.findViewById(R.id.common_title_bar_normal_left_icon);
        title = view.findViewById(R.id.common_title_bar_normal_label);
        rightIcon = view.findViewById(R.id.common_title_bar_normal_right_icon);
        closeButton = view.findViewById(R.id.common_title_bar_h5_close);

        rightIcon.setVisibility(View.GONE);
        leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5TitleBar.this.activity.finish();
            }
        };

        // The icon keeps this listener object; assigning a new leftClickListener later does not
        // rebind it, so call setOnClickListener on leftIcon instead.
        leftIcon.setOnClickListener(leftClickListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5TitleBar.this.activity.finish();
            }
        });
    }
}
