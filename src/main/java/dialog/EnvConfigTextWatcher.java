/*
 * Rewrites two fields of the environment config form whenever the watched text changes.
 * afterTextChanged passes the new text and each field's current text to
 * EnvConfigActivity.replaceEnvIndex and writes the result back, first into urlInput, then into
 * stateInput.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnovia.housekeeper.common.EnvConfigActivity;

import app.ui.binding.EnvConfigBinding;

public class EnvConfigTextWatcher implements TextWatcher {

    public final EnvConfigActivity activity;

    public EnvConfigTextWatcher(EnvConfigActivity activity) {
        this.activity = activity;
    }


    /**
     * activity.binding must be an EnvConfigBinding, or the cast throws ClassCastException; only
     * this callback acts.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        ((EnvConfigBinding) activity.binding).urlInput.setText(EnvConfigActivity.replaceEnvIndex(activity, ((EnvConfigBinding) activity.binding).urlInput.getText(), editable.toString()));
        ((EnvConfigBinding) activity.binding).stateInput.setText(EnvConfigActivity.replaceEnvIndex(activity, ((EnvConfigBinding) activity.binding).stateInput.getText(), editable.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
