/*
 * Clears the inner text field of an IconEditText on click, but only in DELETE mode; in other modes
 * the click is ignored.
 */
package app.ui.widget;

import android.view.View;

import com.syverio.common.widgets.IconEditText;

public class ClearTextClickListener implements View.OnClickListener {

    public final IconEditText editText;

    public ClearTextClickListener(IconEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (editText.mode == IconEditText.EditMode.DELETE) {
            editText.editText.setText("");
        }
    }

}
