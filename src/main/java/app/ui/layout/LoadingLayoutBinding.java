/*
 * Holds the views of a loading layout: a root FrameLayout, a loading indicator, an inner
 * FrameLayout container and an ImageView, each stored as passed to the constructor.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.loading.CommonLoading;

public final class LoadingLayoutBinding implements ViewBinding {
    public final FrameLayout root;

    public final CommonLoading loadingView;

    /**
     * This is a second FrameLayout field besides root; getRoot() returns root, not this one.
     */
    public final FrameLayout container;

    public final ImageView image;

    public LoadingLayoutBinding(FrameLayout rootView, CommonLoading loadingView,
            FrameLayout container, ImageView image) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.container = container;
        this.image = image;
    }

    /**
     * getRoot() always returns root.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
