package ui.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import e.e.a.e_2;
import e.e.a.h_2;
import e.e.a.j_2;
import e.e.a.p.f_2;
import e.e.a.p.l;
import e.e.a.p.n.k_2;
import e.e.a.t.a_2;
import e.e.a.t.d_2;

/**
 * Overrides cast results back to this builder so chained calls keep the subclass type.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {

  public GlideRequestBuilder(e_2 glide, e.e.a.k_2 requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * a forwards to E_2, not to the parent's a.
   */
  @Override
  public a_2 a(a_2<?> o) {
    return (GlideRequestBuilder) super.E_2(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> p(int overrideWidth, int overrideHeight) {
    return (GlideRequestBuilder<TranscodeType>) super.p(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> r(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.r(drawable);
  }

  @SuppressWarnings("unchecked")
  public GlideRequestBuilder<TranscodeType> applyOptions(h_2 transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.s(transitionOptions);
  }

  // start region: override
  @Override
  @Deprecated
  public a_2 B(l... transformations) {
    return (GlideRequestBuilder) super.B(transformations);
  }

  @Override
  public a_2 C(boolean value) {
    return (GlideRequestBuilder) super.C(value);
  }

  @Override
  public j_2 D(d_2 requestListener) {
    super.D(requestListener);
    return this;
  }

  @Override
  public j_2 E_2(a_2 requestOptions) {
    return (GlideRequestBuilder) super.E_2(requestOptions);
  }

  /**
   * d_4 returns clone(), so the copy is still a GlideRequestBuilder.
   */
  @Override
  public a_2 d_4() {
    return clone();
  }

  /**
   * J sets G to null before adding the listener; D leaves G as it is.
   */
  @Override
  public j_2 J(d_2 requestListener) {
    G = null;
    super.D(requestListener);
    return this;
  }

  @Override
  public j_2 K(Uri resourceUri) {
    F = resourceUri;
    I = true;
    return this;
  }

  @Override
  public j_2 L(Integer resourceId) {
    return (GlideRequestBuilder) super.L(resourceId);
  }

  @Override
  public j_2 M(Object model) {
    F = model;
    I = true;
    return this;
  }

  @Override
  public j_2 N(String string) {
    F = string;
    I = true;
    return this;
  }

  @Override
  public a_2 e(Class<?> resourceClass) {
    return (GlideRequestBuilder) super.e(resourceClass);
  }

  @Override
  public a_2 f(k_2 strategy) {
    return (GlideRequestBuilder) super.f(strategy);
  }

  @Override
  public a_2 g(e.e.a.p.p.b.j_2 downsampleStrategy) {
    return (GlideRequestBuilder) super.g(downsampleStrategy);
  }

  @Override
  public a_2 h(int errorId) {
    return (GlideRequestBuilder) super.h(errorId);
  }

  @Override
  public a_2 i() {
    return (GlideRequestBuilder) super.i();
  }

  @Override
  public a_2 l() {
    return (GlideRequestBuilder) super.l();
  }

  @Override
  public a_2 m() {
    return (GlideRequestBuilder) super.m();
  }

  @Override
  public a_2 n() {
    return (GlideRequestBuilder) super.n();
  }

  @Override
  public a_2 q(int overrideSizeBoth) {
    return (GlideRequestBuilder) super.q(overrideSizeBoth);
  }

  @Override
  public a_2 s(h_2 transitionOptions) {
    return (GlideRequestBuilder) super.s(transitionOptions);
  }

  @Override
  public a_2 u(e.e.a.p.h_2 option, Object value) {
    return (GlideRequestBuilder) super.u(option, value);
  }

  @Override
  public a_2 v(f_2 signature) {
    return (GlideRequestBuilder) super.v(signature);
  }

  @Override
  public a_2 w(boolean isCacheable) {
    return (GlideRequestBuilder) super.w(isCacheable);
  }

  @Override
  public a_2 x(l transformation) {
    return (GlideRequestBuilder) y(transformation, true);
  }
  // end region: override

}
