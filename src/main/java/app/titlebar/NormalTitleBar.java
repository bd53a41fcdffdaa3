/*
 * Builds the standard title bar from its layout: a back icon that finishes the activity, a title,
 * and a right icon hidden until a caller shows it. Callers reach the views through the public
 * fields and add view to their own layout.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.IconFontTextView;

/**
 * 普通的TitleBar：图标（返回），title，右侧图标
 *
 */

public class NormalTitleBar extends TitleBar {

    public Activity activity;

    public View view;

    public IconFontTextView leftIcon;
    public View.OnClickListener leftClickListener;
    public TextView title;
    public IconFontTextView rightIcon;

    public NormalTitleBar(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.common_title_bar_normal, null);
        leftIcon =  view.findViewById(R.id.common_title_bar_normal_left_icon);
        title = view.findViewById(R.id.common_title_bar_normal_label);
        rightIcon = view.findViewById(R.id.common_title_bar_normal_right_icon);

        rightIcon.setVisibility(View.GONE);

        leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalTitleBar.this.activity.finish();
            }
        };
        // The icon keeps this listener object; assigning a new leftClickListener afterwards does
        // not change what the icon does.
        leftIcon.setOnClickListener(leftClickListener);
    }
}
