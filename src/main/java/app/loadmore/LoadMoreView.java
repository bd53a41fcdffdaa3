package app.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belnovia.housekeeper.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Footer view with three mutually exclusive children; onStateChanged switches them on entering loading and
 * onFinish switches them when loading finishes.
 */
public class LoadMoreView extends SimpleComponent implements RefreshFooter {

    public View loadingView;    //正在加载中的View
    public View loadFailView;    //加载失败的View
    public View loadEndView;    //加载完成的View


    public LoadMoreView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this view's own children.
        View   view   = LayoutInflater.from(context).inflate(R.layout.common_nomal_view_load_more, this, true);
        loadingView = view.findViewById(R.id.ll_load_more_loading_view);
        loadFailView = view.findViewById(R.id.fl_load_more_load_fail_view);
        loadEndView = view.findViewById(R.id.load_more_load_end_view);

    }

    @Override
    public void onStateChanged(RefreshLayout footer, RefreshState oldState, RefreshState newState) {
        // 进入加载状态时只显示加载中的View
        if(newState==RefreshState.Loading){
            loadingView.setVisibility(View.VISIBLE);
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean setNoMoreData(boolean disable) {
        return true;
    }

    @Override
    public int onFinish(RefreshLayout footer, boolean success) {
        // Success shows the end view and failure the fail view; the result of super.onFinish is returned
        // unchanged.
        loadingView.setVisibility(View.GONE);
        if (success) {
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.VISIBLE);
        } else {
            loadFailView.setVisibility(View.VISIBLE);
            loadEndView.setVisibility(View.GONE);
        }
        return super.onFinish(footer, success);
    }
}
