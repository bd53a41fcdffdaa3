/*
 * Supplies Matisse's ImageEngine with Glide-based loading. Full images load as drawables at the
 * requested size with high priority. Thumbnails load as bitmaps, centre-cropped to a square whose
 * side is the one given size.
 */
package dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader  implements ImageEngine {

    /**
     * override makes Glide decode to resizeX by resizeY pixels instead of the ImageView's measured
     * size.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The uri is set as the request's model directly
        Glide.with(context).asDrawable().load(uri)
                .override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Same steps as loadImage.
        Glide.with(context).asDrawable().load(uri)
                .override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a GIF's first frame as a still image, and centerCrop fills the resizeX
        // square by trimming the longer side.
        Glide.with(context).asBitmap().load(uri)
                .override(resizeX, resizeX).centerCrop().into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri imageUri) {
        // Unlike loadGifThumbnail, a placeholder is applied here; both sides use resize, so the
        // result is square.
        Glide.with(context).asBitmap().load(imageUri)
                .placeholder(placeHolder).override(resize, resize).centerCrop().into(imageView);
    }
}
