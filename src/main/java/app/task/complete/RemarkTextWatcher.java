package app.task.complete;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import com.orhanobut.logger.Logger;
import app.ui.binding.EditListBinding;

public class RemarkTextWatcher implements TextWatcher {

    public final CompleteServerActivity activity;

    public RemarkTextWatcher(CompleteServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps remarkLength at the text's length for the (n/200) counter and the 200 limit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.remarkLength = s.length();
        Logger.d("start)=" + start + "--------before)=" + before + "--------count)=" + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Past 200 the text reverts to the last accepted remark with the cursor at its end; this
        // setText calls the watcher again, which keeps that remark.
        if (activity.remarkLength > 200) {
            activity.showMessage("超出最大备注长度");
            ((EditListBinding) activity.binding).editText.setText(activity.remark);
            ((EditListBinding) activity.binding).editText.setSelection(activity.remark.length());
            return;
        } else {
            if (TextUtils.isEmpty(s.toString())) {
                // Empty text resets the counter to 0 before the (n/200) label is shown.
                activity.remarkLength = 0;
                ((EditListBinding) activity.binding).titleText.setText(new StringBuilder().append("(").append(activity.remarkLength).append("/200)").toString());
            } else {
                ((EditListBinding) activity.binding).titleText.setText(new StringBuilder().append("(").append(activity.remarkLength).append("/200)").toString());
            }
        }
        // remark keeps the trimmed text, which the overflow branch restores.
        activity.remark = s.toString().trim();
    }
}
