/*
 * Holds references to the views of an error screen layout: a root RelativeLayout, a loading
 * indicator, a title bar, a content container, an error image and an error view. The constructor
 * only stores the views it receives, so callers must find or inflate them first.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.syverio.common.widgets.BusinessErrorView;
import com.syverio.common.widgets.loading.CommonLoading;
import com.syverio.common.widgets.title.TitleBarWrapper;

public final class ErrorLayoutBinding implements ViewBinding {

    public final RelativeLayout root;

    public final CommonLoading loadingView;

    public final TitleBarWrapper titleBar;

    public final FrameLayout contentContainer;

    public final ImageView errorImage;

    public final BusinessErrorView errorView;

    /**
     * No argument is checked for null; each field keeps exactly what was passed.
     */
    public ErrorLayoutBinding(RelativeLayout rootView, CommonLoading loadingView,
            TitleBarWrapper titleBar, FrameLayout contentContainer,
            ImageView errorImage, BusinessErrorView errorView) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.contentContainer = contentContainer;
        this.errorImage = errorImage;
        this.errorView = errorView;
    }

    /**
     * getRoot() always returns root, the view passed as rootView.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
