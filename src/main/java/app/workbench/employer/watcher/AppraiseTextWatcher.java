/*
 * Counts the characters typed into the appraisal field and caps the comment at 200. onTextChanged
 * adjusts the activity's commentLength counter, and afterTextChanged enforces the limit, updates
 * the counter label and saves the accepted text.
 */
package app.workbench.employer.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.belnovia.housekeeper.business.work.employer.ui.AppraiseEmployerActivity;

/**
 * 评论雇主管理页面的输入框的监听
 *
 */
public class AppraiseTextWatcher implements TextWatcher {

    public final AppraiseEmployerActivity activity;

    public AppraiseTextWatcher(AppraiseEmployerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // 记录内容的长度
        if (before == 0) {
            if (count > 1) {
                // A paste into an empty selection adds its full length: pasting 5 characters adds
                // 5.
                activity.commentLength += count;
            } else {
                // With before 0 and count 0 or 1, the counter still goes up by exactly one.
                activity.commentLength++;
            }
        } else {
            // Replacement or deletion adds the net change: deleting 3 characters gives count 0 and
            // before 3, so the counter drops by 3.
            activity.commentLength += count - before;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Over 200 the text is restored to the last accepted commentContent; that setText fires
        // this watcher again, which brings the counter back down and keeps that comment.
        if (activity.commentLength > 200) {
            activity.showMessage("超出最大评论长度");
            activity.binding.editText.setText(activity.commentContent);
            activity.binding.editText.setSelection(activity.commentContent.length());
            return;
        } else {
            if (!TextUtils.isEmpty(editable.toString())) {
                activity.binding.titleText.setText("(" + activity.commentLength + "/200)");
            } else {
                // An empty field resets the counter to 0, whatever it had drifted to.
                activity.commentLength = 0;
                activity.binding.titleText.setText("(" + activity.commentLength + "/200)");
            }
        }

        // Only text within the limit reaches here. It is trimmed and kept as the fallback that the
        // over-limit branch restores.
        activity.commentContent = editable.toString().trim();
    }
}
