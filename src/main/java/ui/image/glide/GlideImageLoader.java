/*
 * Turns an ImageRequest into one Glide load into the request's target view. load first builds
 * RequestOptions from the request's size, disk cache code, memory cache flag and transformation
 * flags, then registers the progress listener under the URL and picks the URL or the resource id
 * as the model. A RequestListener forwards success and failure to the request's ImageLoadCallback,
 * and only then are the options applied and the load started. The class keeps no fields and init
 * does nothing, so each load call stands alone.
 */
package ui.image.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.image.blur.BlurTransformation;
import app.image.blur.CenterCropTransformation;
import ui.image.callback.ImageLoadCallback;
import app.image.loader.ImageConfig;
import app.image.loader.ImageEngine;
import app.image.loader.ImageRequest;
import app.progress.registry.ProgressRegistry;

import java.util.ArrayList;

/**
 * Glide加载的简要实现 没有自定义任何东西
 */
public final class GlideImageLoader implements ImageEngine {

    /**
     * Does nothing; the config is ignored and load needs no earlier call to work.
     */
    @Override
    public void init(Context context, ImageConfig config) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void load(ImageRequest request) {
        //Glide的请求option
        RequestOptions options = new RequestOptions();

        // -1 marks an unset dimension. With only width set, override(width) gives a square: width
        // 200 and height -1 asks for 200×200.
        if (request.width != -1) {
            options = options.override(request.width);
        }

        // Runs after the width step and replaces its size. Width 200 and height 100 gives 200×100,
        // while width -1 and height 100 falls back to the height for both sides, giving 100×100.
        if (request.height  != -1) {
            options = options.override(request.width != -1 ? request.width : request.height, request.height);
        }

        int diskCacheStrategy = request.diskCacheStrategy;

        // 4, and any value outside 0 to 3, sets no disk cache strategy. Each of 0 to 3 maps to one
        // DiskCacheStrategy.
        if (diskCacheStrategy != 4) {
            if (1 == diskCacheStrategy) {
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
            } else if (0 == diskCacheStrategy) {
                options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else if (2 == diskCacheStrategy) {
                options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            }  else if (3 == diskCacheStrategy) {
                options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
            }
        }

        // The listener is stored under the URL string, so progress is tracked only for URL loads;
        // a resource-id request that carries a listener registers nothing.
        if (request.progressListener != null && !TextUtils.isEmpty(request.url)) {
            ProgressRegistry
                    .register(request.url, request.progressListener);
        }

        // Only true changes the options; false leaves Glide's default memory caching in place.
        if (request.skipMemory) {
            options = options.skipMemoryCache(true);
        }

        // Transformations are passed in the order added: blur, then rounded corners, then center crop.
        // Reordering these blocks changes the result.
        ArrayList<Transformation<Bitmap>> transformations = new ArrayList<>();

        //Transformation
        if (request.blur) {
            transformations.add(new BlurTransformation(request.blurRadius));
        }

        // A radius of zero or less adds no rounded corners.
        if (request.cornerRadius > 0) {
            transformations.add(new RoundedCorners(request.cornerRadius));
        }

        if (request.centerCrop) {
            transformations.add(new CenterCropTransformation());
        }

        // transform is called only with a non-empty list, so a request with none of these flags gets no
        // transformation.
        if (transformations.size() > 0) {
            options = options.transform(new com.bumptech.glide.load.MultiTransformation<>(transformations));
        }

        // The same target view both picks the request manager and, at the end, receives the result
        // as an ImageView.
        RequestBuilder<Drawable> builder = getRequestManager(request.getTarget())
                .asDrawable();

        //支持url和资源ID
        if (!TextUtils.isEmpty(request.url)) {
            // TextUtils.isEmpty treats null as empty, so a null or empty url falls through to
            // placeholderResId, which is then loaded as the image itself.
            builder = builder.load(request.url);
        } else {
            builder = builder.load(request.placeholderResId);
        }

        // The callback is read from the request only when Glide reports an outcome, not when this
        // listener is built.
        builder = builder.listener(new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ImageLoadCallback callback = request.callback;
                if (null != callback) {
                    callback.onResourceReady();
                }
                // Returning false lets Glide go on and put the resource into the target; true
                // would leave the view untouched.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                ImageLoadCallback callback = request.callback;
                if (null != callback) {
                    callback.onLoadFailed();
                }
                // False again lets Glide's own failure handling run on the target, such as showing
                // an error drawable if one was set.
                return false;
            }
        });
        // The target must be an ImageView, or the cast throws ClassCastException. The options are
        // applied just before into, so every option set above takes effect for this load.
        builder.apply(options)
          .into((ImageView) request.getTarget());
    }

    /**
     * 按 View 所在的 Fragment 或 Activity 取得请求管理器，取不到时使用 Application 级别
     */
    public final RequestManager getRequestManager(View view) {
        return Glide.with(view);
    }
}
