/*
 * Builds a confirmation dialog with a title and two clickable text choices on BaseDialogFragment
 * through its ex-prefixed hooks. exViewBinding inflates the layout and wraps its three text views
 * in a CardTextBinding. exInitFragmentDialog casts the inherited viewBinding to that type, copies
 * the public fields set by the setters into the views, and wires both clicks to the listener. Size
 * comes from dialogFragmentWidth and dialogFragmentHeight, and gravity is Gravity.CENTER.
 */
package dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovia.housekeeper.R;

import app.h5.web.BaseDialogFragment;
import app.ui.binding.CardTextBinding;
import androidx.viewbinding.ViewBinding;
import common.util.FileUtils;

public class ConfirmDialogFragment extends BaseDialogFragment {

    public String title;

    public String positiveText;

    public String negativeText;

    public boolean boldTitle;

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    @Override
    public ViewBinding exViewBinding() {
        // Inflate the dialog layout and bind its three text views
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_fragment, null, false);
        // id tracks the view being looked up, so a failed check still names the first missing
        // view. For example, if content and left exist but right does not, id ends as R.id.right.
        int id = R.id.content;
        TextView primaryText = view.findViewById(R.id.content);
        if (primaryText != null) {
            id = R.id.left;
            TextView secondaryText = view.findViewById(R.id.left);
            if (secondaryText != null) {
                id = R.id.right;
                TextView tertiaryText = view.findViewById(R.id.right);
                if (tertiaryText != null) {
                    // The root is cast to LinearLayout, so the layout's root element must be one.
                    return new CardTextBinding((LinearLayout) view, primaryText, secondaryText, tertiaryText);
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of id goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void exInitFragmentDialog(View v) {
        ((CardTextBinding) viewBinding).primaryText.setText(title);
        ((CardTextBinding) viewBinding).secondaryText.setText(positiveText);
        ((CardTextBinding) viewBinding).tertiaryText.setText(negativeText);

        // Bold is applied only when boldTitle is true; otherwise the paint stays as inflated.
        if (boldTitle) {
            ((CardTextBinding) viewBinding).primaryText.getPaint().setFakeBoldText(boldTitle);
        }

        ((CardTextBinding) viewBinding).secondaryText.setOnClickListener(v1 -> {
            // With no listener set, clicks do nothing. The field is read at click time, so calling
            // setListener after init still takes effect.
            if (listener != null) {
                listener.onNegativeClick();
            }
        });

        ((CardTextBinding) viewBinding).tertiaryText.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onPositiveClick();
            }
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int exInitDialogFragmentLayout() { return 0; }

    /**
     * The setters only store values. The views receive them when exInitFragmentDialog runs, so
     * later calls do not change text already shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Width and height are FileUtils.dp2px results for 270 and 125 with the current activity.
     */
    @Override
    public int dialogFragmentWidth() {
        return FileUtils.dp2px(getActivity(), 270.0F);
    }

    @Override
    public int dialogFragmentHeight() {
        return FileUtils.dp2px(getActivity(), 125.0F);
    }
}
