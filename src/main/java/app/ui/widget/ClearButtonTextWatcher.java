/*
 * Watches text edits inside an IconEditText. In DELETE mode it shows the right icon only while the
 * text is non-empty, and it forwards every callback to the watcher the IconEditText holds in its
 * textWatcher field, if one is set.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.syverio.common.widgets.IconEditText;

public class ClearButtonTextWatcher implements TextWatcher {

    public final IconEditText editText;

    public ClearButtonTextWatcher(IconEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editText.textWatcher != null) {
            editText.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textWatcher != null) {
            editText.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Outside DELETE mode the icon's visibility is left untouched. For example, deleting the
        // last character leaves an empty Editable, so the icon becomes GONE.
        if (editText.mode == IconEditText.EditMode.DELETE) {
            if (TextUtils.isEmpty(s.toString())) {
                editText.rightIcon.setVisibility(View.GONE);
            } else {
                editText.rightIcon.setVisibility(View.VISIBLE);
            }
        }
        if (editText.textWatcher != null) {
            editText.textWatcher.afterTextChanged(s);
        }
    }

}
