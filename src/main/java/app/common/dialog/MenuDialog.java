/*
 * A plain Dialog bound to the given activity; callers set the menu layout as its content and close
 * it through DialogDismissListener.
 */
package app.common.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog holding a menu: its content view is the menu layout the caller builds.
 */
public class MenuDialog extends Dialog {

    public MenuDialog(Activity activity) {
        super(activity);
    }
}
