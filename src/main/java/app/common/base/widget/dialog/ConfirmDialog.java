/*
 * Shows a confirm dialog whose title, button labels, button layout, close icon and listener all
 * come from the fragment arguments, and the nested Builder fills the same Bundle before showing
 * it. onCreateView reads the arguments once and wires the buttons. Every button dismisses the
 * dialog before it calls the listener. The listener travels inside the Bundle as a Serializable,
 * so it is kept with the arguments.
 */
package app.common.base.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belnovia.housekeeper.R;

import app.ui.widget.ConfirmListener;

/**
 * A title with a confirm and a cancel button, read from the arguments key_title, key_confirm_msg,
 * key_cancel_msg, key_single_button (confirm only), key_show_close and key_confirm_listener. A
 * button closes the dialog, then tells the listener.
 */
public class ConfirmDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // Without arguments an empty Bundle is used, so every lookup below yields null or false:
        // the title is empty, both labels fall back to defaults, cancel is shown and the close
        // icon is hidden.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Null when no listener was stored; both click handlers check for that before calling it.
        final ConfirmListener listener = (ConfirmListener) args.getSerializable("key_confirm_listener");
        ((TextView) view.findViewById(R.id.confirm_dialog_title)).setText(args.getString("key_title"));
        TextView confirm = view.findViewById(R.id.confirm_dialog_confirm);
        TextView cancel = view.findViewById(R.id.confirm_dialog_cancel);
        String confirmText = args.getString("key_confirm_msg");
        String cancelText = args.getString("key_cancel_msg");
        // A missing or empty label, null or "", falls back to a built-in default text for that
        // button.
        confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        // key_single_button hides only the cancel button; confirm always stays visible.
        cancel.setVisibility(args.getBoolean("key_single_button") ? View.GONE : View.VISIBLE);
        View close = view.findViewById(R.id.confirm_dialog_close);
        close.setVisibility(args.getBoolean("key_show_close") ? View.VISIBLE : View.GONE);
        // The close icon only dismisses and never reaches the listener, so neither onConfirm nor
        // onCancel runs.
        close.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }

    /** The same arguments through calls: create().setTitle(..).setMessage(..).setListener(..).show(fm). */
    public static class Builder {
        /**
         * Public, so callers can put keys that have no setter, such as key_single_button,
         * key_cancel_msg or key_show_close, before calling show.
         */
        public final Bundle args = new Bundle();

        public static Builder create() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            args.putString("key_title", title);
            return this;
        }

        public Builder setMessage(String message) {
            args.putString("key_confirm_msg", message);
            return this;
        }

        public Builder setListener(ConfirmListener listener) {
            args.putSerializable("key_confirm_listener", listener);
            return this;
        }

        /**
         * Each call builds a new dialog that is handed this same Bundle instance as its arguments.
         */
        public ConfirmDialog show(FragmentManager fragmentManager) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setArguments(args);
            dialog.show(fragmentManager, "");
            return dialog;
        }
    }
}
