package dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import e.e.a.h_2;
import e.h.a.a.j.d0;
import e.p.a.b.a_2;
import ui.image.glide.GlideRequestBuilder;

/**
 * Glide-based loader; every method writes the uri into the request and then loads it into
 * imageView.
 */
public class GlideImageLoader  implements a_2 {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The cast throws ClassCastException if the built request is not a GlideRequestBuilder.
        GlideRequestBuilder request = (GlideRequestBuilder) d0.k1(context).k();
        // The uri is set as the request's model directly
        request.F = uri;
        request.I = true;
        request.p(resizeX, resizeY).X(h_2.HIGH).I(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Same steps as a.
        GlideRequestBuilder request = (GlideRequestBuilder) d0.k1(context).k();
        request.F = uri;
        request.I = true;
        request.p(resizeX, resizeY).X(h_2.HIGH).I(imageView);
    }

    @Override
    public void c(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
        GlideRequestBuilder request = d0.k1(context).j();
        request.F = uri;
        request.I = true;
        // resizeX is used for both sides, so the target is square.
        request.p(resizeX, resizeX).c().I(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable placeHolder, ImageView imageView, Uri imageUri) {
        GlideRequestBuilder request = d0.k1(context).j();
        request.F = imageUri;
        request.I = true;
        // Unlike c, a placeholder is applied here; both sides use resize, so the result is square.
        request.r(placeHolder).p(resize, resize).c().I(imageView);
    }
}
