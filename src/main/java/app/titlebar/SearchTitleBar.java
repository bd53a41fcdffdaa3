/*
 * Builds the search title bar from its layout and holds the back icon, label, search field, right
 * icon and right text as public fields. Only the back icon gets a handler, which finishes the
 * activity. The views keep the visibility set in the layout, so callers choose whether the label
 * or the search field, and the right icon or the right text, appear.
 */
package app.titlebar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.IconEditText;
import com.syverio.common.widgets.IconFontTextView;

/**
 * 搜索的TitleBar：图标（返回），label/搜索框，右侧按钮/右侧图标
 *
 */

public class SearchTitleBar extends TitleBar {

    public Activity activity;

    public View view;

    public IconFontTextView leftIcon;
    public View.OnClickListener leftClickListener;
    public TextView label;
    public IconFontTextView rightIcon;
    public IconEditText searchBar;
    public AppCompatTextView rightText;

    public SearchTitleBar(Activity activity) {
        this.activity = activity;
        // Inflated with a null parent, so the container that view is added to supplies its layout
        // params.
        view = LayoutInflater.from(activity).inflate(R.layout.common_title_bar_search, null);
        leftIcon =  view.findViewById(R.id.common_title_bar_search_left_icon);
        label = view.findViewById(R.id.common_title_bar_search_label);
        rightIcon = view.findViewById(R.id.common_title_bar_search_right_icon);
        rightText = view.findViewById(R.id.common_title_bar_search_right_text);
        searchBar = view.findViewById(R.id.common_title_bar_search_search_bar);

        leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTitleBar.this.activity.finish();
            }
        };
        leftIcon.setOnClickListener(leftClickListener);
    }
}
