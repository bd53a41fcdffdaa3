/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): an ImageView that shows
 * the picture. The app calls only ImageView's own members (scale type, click listener); pinch
 * zoom is not rebuilt.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
