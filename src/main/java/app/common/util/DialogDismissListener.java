/*
 * A click listener that dismisses the MenuDialog given at construction, whatever view was clicked;
 * attach it to the menu's cancel button.
 */
package app.common.util;

import android.view.View;

import app.common.dialog.MenuDialog;

/**
 * Closes the menu dialog (its cancel button).
 */
public class DialogDismissListener implements View.OnClickListener {

    public final MenuDialog dialog;

    public DialogDismissListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
