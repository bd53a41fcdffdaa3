/*
 * Holds the root ConstraintLayout and one ImageView of an image layout; the constructor stores
 * both as given, and getRoot() returns the root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView image;

    public ImageLayoutBinding(ConstraintLayout rootView, ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
