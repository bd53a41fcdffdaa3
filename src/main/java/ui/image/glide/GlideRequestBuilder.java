/*
 * Subclasses Glide's RequestBuilder so that each chained call returns GlideRequestBuilder instead
 * of the base type, keeping the chain typed. Each override calls the matching super method and
 * hands back either the cast result or this. No override adds behavior of its own, and the one
 * extra method, applyOptions, forwards to priority. The casts hold as long as super returns this
 * builder or a clone of it.
 */
package ui.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource type the load ends in, such as Drawable or Bitmap.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  /**
   * GlideRequestManager.as calls this with its own Glide, itself and its context.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the clone of a GlideRequestBuilder can be cast back
    // to it.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    // Asks for the given pixel size, for example override(200, 100) requests 200×100.
    return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * Despite its name and parameter name, this only sets the request priority, the same as
   * priority(Priority) below.
   */
  @SuppressWarnings("unchecked")
  public GlideRequestBuilder<TranscodeType> applyOptions(Priority transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(transitionOptions);
  }

  // start region: override
  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> transforms(Transformation... transformations) {
    // Takes raw varargs, so the transformations are not type-checked against TranscodeType.
    return (GlideRequestBuilder) super.transforms(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequestBuilder) super.useAnimationPool(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener requestListener) {
    // Returns this builder rather than the object super returns, so the chain stays on this
    // instance.
    super.addListener(requestListener);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions requestOptions) {
    // Merges the given options into this builder, so values set on requestOptions take the place
    // of those already here.
    return (GlideRequestBuilder) super.apply(requestOptions);
  }

  /**
   * listener replaces the listeners before adding this one; addListener keeps them.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener requestListener) {
    super.listener(requestListener);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri resourceUri) {
    // Same pattern as addListener: super sets the model and this builder is returned.
    super.load(resourceUri);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    // Loads an Android resource id; unlike the other load overloads here, it returns the cast
    // super result.
    return (GlideRequestBuilder) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    // Accepts any model type that a registered loader can handle; this builder is returned.
    super.load(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    // Chooses the resource class to decode into before transcoding to TranscodeType.
    return (GlideRequestBuilder) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder) super.downsample(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(int errorId) {
    // errorId is a drawable resource that is shown when the load fails.
    return (GlideRequestBuilder) super.error(errorId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder) super.fitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    // The optional variants apply the crop or fit only where the resource type supports it, and do
    // not fail for other types.
    return (GlideRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int overrideSizeBoth) {
    // One value for both sides: override(100) asks for 100×100.
    return (GlideRequestBuilder) super.override(overrideSizeBoth);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder) super.priority(priority);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> set(Option option, Object value) {
    // Stores a value for a decoder or loader option, keyed by the option.
    return (GlideRequestBuilder) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key signature) {
    return (GlideRequestBuilder) super.signature(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
    // Passing true makes this load bypass the memory cache.
    return (GlideRequestBuilder) super.skipMemoryCache(isCacheable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation transformation) {
    return (GlideRequestBuilder) super.transform(transformation);
  }
  // end region: override

}
