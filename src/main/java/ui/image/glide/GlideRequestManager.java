package ui.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import e.e.a.e_2;
import e.e.a.j_2;
import e.e.a.k_2;
import e.e.a.q.h_2;
import e.e.a.q.m;

public class GlideRequestManager extends k_2 {

  public GlideRequestManager(e_2 glide, h_2 lifecycle,
      m requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  // 非 GlideRequestOptions 的选项先转换成 GlideRequestOptions
  @Override
  public void q(e.e.a.t.e_2 requestOptions) {
    if (!(requestOptions instanceof GlideRequestOptions)) {
      requestOptions = new GlideRequestOptions().a(requestOptions);
    }
    super.q(requestOptions);
  }

  @Override
  public GlideRequestBuilder<Bitmap> j() {
    return (GlideRequestBuilder<Bitmap>) super.j();
  }

  @Override
  public j_2 l() {
    return (GlideRequestBuilder) i(e.e.a.p.p.f.c_2.class).E_2(k_2.m);
  }

  /**
   * Builders created here are always GlideRequestBuilder, whatever resourceClass is.
   */
  @Override
  public j_2 i(Class resourceClass) {
    return new GlideRequestBuilder<>(a, this, resourceClass, b_4);
  }

  @Override
  public j_2 k() {
    return (GlideRequestBuilder) super.k();
  }

  /**
   * Starts from k() and sets the Uri via K.
   */
  @Override
  public j_2 n(Uri uri) {
    j_2 builder = k();
    builder.K(uri);
    return (GlideRequestBuilder) builder;
  }


}
