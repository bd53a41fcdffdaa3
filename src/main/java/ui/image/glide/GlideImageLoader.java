package ui.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b.k.a.q;

import e.e.a.j_2;
import e.e.a.p.l;
import e.e.a.p.n.k_2;
import e.e.a.p.n.r;
import e.e.a.p.p.b.t;
import e.e.a.t.e_2;
import e.e.a.t.h.h_2;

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

    @Override
    public void init(Context context, ImageConfig ImageConfig) {
    }

    /**
     * Builds options, model and listener for one request and starts it on the request's target
     * view. The target must be an ImageView, or the cast at the end throws ClassCastException
     * after all other setup is done.
     */
    @SuppressLint("CheckResult")
    @Override
    public void load(ImageRequest request) {
        //Glide的请求option
        e_2 options = new e_2();

        // -1 means unset. Width and height are checked separately, so either one may be set alone.
        if (request.width != -1) {
            options.q(request.width);
        }

        if (request.height  != -1) {
            options.h(request.height);
        }

        int scaleType = request.scaleType;

        // 4, and any value outside 0 to 3, leaves f uncalled. Each of 0 to 3 maps to exactly one
        // k_2 constant.
        if (scaleType != 4) {
            if (1 == scaleType) {
                options.f(k_2.b);
            } else if (0 == scaleType) {
                options.f(k_2.a);
            } else if (2 == scaleType) {
                options.f(k_2.d);
            }  else if (3 == scaleType) {
                options.f(k_2.c);
            }
        }

        // Progress is keyed by url, so resource-ID loads never register a listener. Registration
        // happens before the load starts.
        if (request.progressListener != null && !TextUtils.isEmpty(request.url)) {
            ProgressRegistry
                    .register(request.url, request.progressListener);
        }

        // Only true is passed on; false keeps the options' default.
        if (request.skipMemory) {
            options.w(true);
        }

        // Transformations are passed in the order added: blur, then t, then center crop.
        // Reordering these blocks changes the result.
        ArrayList<l> transformations = new ArrayList<>();

        //Transformation
        if (request.crossFade) {
            transformations.add(new BlurTransformation(request.priority));
        }

        // Zero or a negative value adds nothing.
        if (request.diskPolicy > 0) {
            transformations.add(new t(request.diskPolicy));
        }

        if (request.animate) {
            transformations.add(new CenterCropTransformation());
        }

        // B is called only with a non-empty list, so a request with none of these flags gets no
        // transformation.
        if (transformations.size() > 0) {
            options.B(transformations.toArray(new l[transformations.size()]));
        }

        j_2<Drawable> builder = getRequestManager(request.getTarget())
                .k();

        //支持url和资源ID
        if (!TextUtils.isEmpty(request.url)) {
            // A non-empty url wins. A null or empty url falls back to placeholderResId.
            builder.N(request.url);
        } else {
            builder.L(request.placeholderResId);
        }

        // The callback is read when the result arrives, so a null callback only skips
        // notification. Both methods return false, so neither consumes the result.
        builder.J(new e.e.a.t.d_2() {

            @Override
            public boolean a(Object resource, Object model, h_2 target, e.e.a.p.a_2 dataSource, boolean isFirstResource) {
                ImageLoadCallback callback = request.callback;
                if (null != callback) {
                    callback.onResourceReady();
                }
                return false;
            }

            @Override
            public boolean b(r exception, Object model, h_2 target, boolean isFirstResource) {
                ImageLoadCallback callback = request.callback;
                if (null != callback) {
                    callback.onLoadFailed();
                }
                return false;
            }
        });
        // Options are applied last, after model and listener, just before loading into the view.
        builder.E_2(options)
          .I((ImageView) request.getTarget());
    }

    /**
     * 按 View 所在的 Fragment 或 Activity 取得请求管理器，取不到时使用 Application 级别
     */
    public final e.e.a.k_2 getRequestManager(View view) {
        Context context = view.getContext();
        e.a.a.a.f.c_2.y0(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() "
                        + "returns null (which usually occurs when getActivity() is called before the Fragment "
                        + "is attached or after the Fragment is destroyed).");
        e.e.a.q.l retriever = e.e.a.e_2.b(context).f;
        // When k() is true the view tree is not inspected and the application-level manager is
        // returned.
        if (!e.e.a.v.j_2.k()) {
            e.a.a.a.f.c_2.y0(view, "Argument must not be null");
            e.a.a.a.f.c_2.y0(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = retriever.a(view.getContext());
            if (activity != null) {
                if (activity instanceof b.k.a.d_2) {
                    b.k.a.d_2 fragmentActivity = (b.k.a.d_2) activity;
                    // f is cleared before it is filled and again after the walk, so no entries
                    // carry over between calls.
                    retriever.f.clear();
                    e.e.a.q.l.c(fragmentActivity.u().M(), retriever.f);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    // 沿父 View 向上查找所属的 Fragment
                    Fragment fragment = null;
                    // Walks parents from view up to the content view, stopping at the first view
                    // that maps to a fragment or when the parent is not a View. If view is the
                    // content view itself, no fragment is found. This loop reassigns view.
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.f.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    if (fragment != null) {
                        e.a.a.a.f.c_2.y0(fragment.getActivity(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        // Checked again here: when k() is true the fragment's application context
                        // is used instead of its child fragment manager.
                        if (e.e.a.v.j_2.k()) {
                            return retriever.f(fragment.getActivity().getApplicationContext());
                        }
                        q childFragmentManager = fragment.getChildFragmentManager();
                        return retriever.i(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                    }
                } else {
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View content = activity.findViewById(android.R.id.content);
                    // 沿父 View 向上查找所属的 Fragment
                    android.app.Fragment fragment = null;
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.g.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment != null) {
                        // An unattached platform fragment throws instead of falling back to the
                        // Activity.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!e.e.a.v.j_2.k()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            return retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        }
                        return retriever.f(fragment.getActivity().getApplicationContext());
                    }
                }
                // No owning fragment was found, so the Activity-level manager is used.
                return retriever.e(activity);
            }
        }
        // Reached only when k() is true or no Activity was found, so view is still the original
        // argument.
        return retriever.f(view.getContext().getApplicationContext());
    }
}
