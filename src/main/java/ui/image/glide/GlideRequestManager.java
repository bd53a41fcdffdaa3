/*
 * Glide RequestManager subclass that keeps its default options as GlideRequestOptions and builds
 * GlideRequestBuilder instances. as creates each builder, while asBitmap, asGif, asDrawable and
 * load(Uri) cast what the base class returns, so they rely on as producing that type.
 */
package ui.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  // 非 GlideRequestOptions 的选项先转换成 GlideRequestOptions
  @Override
  public void setRequestOptions(RequestOptions requestOptions) {
    // Plain options are applied onto a new GlideRequestOptions; for example, options holding a
    // placeholder become GlideRequestOptions with that same placeholder. Options already of that
    // type pass through unchanged.
    if (!(requestOptions instanceof GlideRequestOptions)) {
      requestOptions = new GlideRequestOptions().apply(requestOptions);
    }
    super.setRequestOptions(requestOptions);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public RequestBuilder asGif() {
    return (GlideRequestBuilder) super.asGif();
  }

  @Override
  public RequestBuilder as(Class resourceClass) {
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public RequestBuilder asDrawable() {
    return (GlideRequestBuilder) super.asDrawable();
  }

  /**
   * Starts from asDrawable() and sets the Uri via load.
   */
  @Override
  public RequestBuilder load(Uri uri) {
    // The value returned by builder.load is ignored, and builder itself is returned after the
    // model is set.
    RequestBuilder builder = asDrawable();
    builder.load(uri);
    return (GlideRequestBuilder) builder;
  }


}
