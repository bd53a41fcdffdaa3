package ui.image.glide;

import android.graphics.drawable.Drawable;

import e.e.a.h_2;
import e.e.a.p.f_2;
import e.e.a.p.l;
import e.e.a.p.n.k_2;
import e.e.a.p.p.b.j_2;
import e.e.a.t.a_2;
import e.e.a.t.e_2;

// 请求选项，各方法返回本类实例
public final class GlideRequestOptions extends e_2 implements Cloneable {

  /**
   * Every override casts the parent's result to this class. That holds only while the parent
   * returns this instance or a copy of this class; otherwise a ClassCastException is thrown.
   */
  @Override
  public GlideRequestOptions a(a_2<?> o) {
    return (GlideRequestOptions) super.a(o);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final a_2 B(l... transformations) {
    return (GlideRequestOptions) super.B(transformations);
  }

  @Override
  public a_2 C(boolean value) {
    return (GlideRequestOptions) super.C(value);
  }

  @Override
  public a_2 b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public a_2 c() {
    return (GlideRequestOptions) super.c();
  }

  /**
   * clone() and d_4() both go through super.d_4(), so they give the same result.
   */
  @Override
  public Object clone() {
    return (GlideRequestOptions) super.d_4();
  }

  @Override
  public a_2 d_4() {
    return (GlideRequestOptions) super.d_4();
  }

  @Override
  public a_2 e(Class<?> resourceClass) {
    return (GlideRequestOptions) super.e(resourceClass);
  }

  @Override
  public a_2 f(k_2 strategy) {
    return (GlideRequestOptions) super.f(strategy);
  }

  @Override
  public a_2 g(j_2 downsampleStrategy) {
    return (GlideRequestOptions) super.g(downsampleStrategy);
  }

  @Override
  public a_2 h(int errorId) {
    return (GlideRequestOptions) super.h(errorId);
  }

  @Override
  public a_2 i() {
    return (GlideRequestOptions) super.i();
  }

  /**
   * Only sets t and returns this; the parent method is not called.
   */
  @Override
  public a_2 k() {
    t = true;
    return this;
  }

  @Override
  public a_2 l() {
    return (GlideRequestOptions) super.l();
  }

  @Override
  public a_2 m() {
    return (GlideRequestOptions) super.m();
  }

  @Override
  public a_2 n() {
    return (GlideRequestOptions) super.n();
  }

  @Override
  public a_2 p(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.p(overrideWidth, overrideHeight);
  }

  @Override
  public a_2 q(int overrideSizeBoth) {
    return (GlideRequestOptions) super.q(overrideSizeBoth);
  }

  @Override
  public a_2 r(Drawable drawable) {
    return (GlideRequestOptions) super.r(drawable);
  }

  @Override
  public a_2 s(h_2 transitionOptions) {
    return (GlideRequestOptions) super.s(transitionOptions);
  }

  @Override
  public a_2 u(e.e.a.p.h_2 option, Object value) {
    return (GlideRequestOptions) super.u(option, value);
  }

  @Override
  public a_2 v(f_2 signature) {
    return (GlideRequestOptions) super.v(signature);
  }

  @Override
  public a_2 w(boolean isCacheable) {
    return (GlideRequestOptions) super.w(isCacheable);
  }

  /**
   * Goes through y with true rather than the parent's x.
   */
  @Override
  public a_2 x(l transformation) {
    return (GlideRequestOptions) y(transformation, true);
  }

}
