package app.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belnovia.housekeeper.R;

import e.l.a.a.c.e_2;
import e.l.a.a.c.i_2;
import e.l.a.a.d.b_2;

/**
 * Footer view with three mutually exclusive children; a() switches them on entering loading and
 * i() switches them when loading finishes.
 */
public class LoadMoreView extends e.l.a.a.h.a_2 implements e_2 {

    public View loadingView;    //正在加载中的View
    public View loadFailView;    //加载失败的View
    public View loadEndView;    //加载完成的View


    public LoadMoreView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this view's own children.
        View   headerView   = LayoutInflater.from(context).inflate(R.layout.common_nomal_view_load_more, this, true);
        loadingView = headerView.findViewById(R.id.ll_load_more_loading_view);
        loadFailView = headerView.findViewById(R.id.fl_load_more_load_fail_view);
        loadEndView = headerView.findViewById(R.id.load_more_load_end_view);

    }

    @Override
    public void a(i_2 footer, b_2 oldState, b_2 newState) {
        // 进入加载状态时只显示加载中的View
        if(newState.ordinal()==12){
            loadingView.setVisibility(View.VISIBLE);
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean d(boolean disable) {
        return true;
    }

    @Override
    public int i(i_2 footer, boolean success) {
        // Success shows the end view and failure the fail view; the result of super.i is returned
        // unchanged.
        loadingView.setVisibility(View.GONE);
        if (success) {
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.VISIBLE);
        } else {
            loadFailView.setVisibility(View.VISIBLE);
            loadEndView.setVisibility(View.GONE);
        }
        return super.i(footer, success);
    }
}
