/*
 * Shows a no-network screen whose image acts as a retry button: tapping it calls the optional
 * retryListener set by the host, so the host decides what retrying means.
 */
package app.h5.nonetwork;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnovia.housekeeper.R;

import app.lib.common.base.ui.BaseFragment;
import app.ui.layout.ImageLayoutBinding;

public class NoNetworkFragment extends BaseFragment {

    public RetryListener retryListener;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; if the layout lacks the image view, the
        // exception below names the missing resource instead of failing later on a null view.
        View inflate = inflater.inflate(R.layout.common_fragment_no_network, container, false);
        int i = R.id.img_have_no_network;
        ImageView imageView = (ImageView) inflate.findViewById(i);
        if (imageView != null) {
            return new ImageLayoutBinding((ConstraintLayout) inflate, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initView(View view) {
        ((ImageLayoutBinding) binding).image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // With no listener assigned, taps on the image are ignored.
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
    }

    public interface RetryListener {
        void onRetry();
    }
}
