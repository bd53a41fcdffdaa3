/*
 * Creates a new title bar for the activity given at construction and picks its kind from an
 * integer type code. Each call inflates a fresh view.
 */
package app.titlebar;

import android.app.Activity;

/**
 * TitleBar工厂
 *
 */

public class TitleBarFactory {

    public Activity activity;

    public TitleBarFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建TitleBar：514为搜索，515为H5，其余为普通
     */
    public TitleBar create(int type) {
        switch (type) {
            case 514:
                return new SearchTitleBar(activity);
            case 515:
                return new H5TitleBar(activity);
            default: {
                return new NormalTitleBar(activity);
            }
        }

    }
}
