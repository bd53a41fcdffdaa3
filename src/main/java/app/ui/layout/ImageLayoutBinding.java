package app.ui.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.x.a_2;

/**
 * Holds a layout's root and single image; both fields are final.
 */
public final class ImageLayoutBinding implements a_2 {
    public final ConstraintLayout root;

    public final ImageView image;

    public ImageLayoutBinding(ConstraintLayout rootView, ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public View a() {
        return root;
    }

}
