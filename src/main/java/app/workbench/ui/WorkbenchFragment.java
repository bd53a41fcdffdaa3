/*
 * Workbench tab. createBinding inflates the layout and looks up six required views, throwing with
 * the missing view's resource name if any lookup fails. initView then routes three cells to the
 * schedule, appraisal and task-list screens. Visibility changes report page start and end to Baidu
 * mobstat.
 */
package app.workbench.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.belnovia.housekeeper.R;

import app.lib.common.base.ui.BaseFragment;
import app.ui.binding.IconGridBinding;
import app.statusbar.StatusBarUtil;

/**
 * 工作台
 *
 */
public class WorkbenchFragment extends BaseFragment {

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // Holds the ID being looked up, so after a break it names the missing view; the initial 0
        // is always overwritten before any break.
        int id = 0;

        // Not attached to container, which only supplies layout parameters here.
        View root = layoutInflater.inflate(R.layout.fragment_workbench, container,false);
        // Labeled block: a null lookup breaks out to the throw below, while full success returns
        // from inside. The code after the block therefore runs only when a view is missing.
        missing:
        {
            id = R.id.workBenchScheduleManagerView;
            RelativeLayout workBenchScheduleManagerView = root.findViewById(id);
            if (workBenchScheduleManagerView == null) {
                break missing;
            }

            id = R.id.workBenchCommentView;
            RelativeLayout workBenchCommentView = root.findViewById(id);
            if (workBenchCommentView == null) {
                break missing;
            }

            id = R.id.workBenchOrder;
            // The lookup is generic, so a view with this ID but of another class throws
            // ClassCastException at the assignment instead of yielding null.
            ImageView workBenchOrder = root.findViewById(id);
            if (workBenchOrder == null) {
                break missing;
            }

            id = R.id.workBenchOrderPlan;
            ImageView workBenchOrderPlan = root.findViewById(id);
            if (workBenchOrderPlan == null) {
                break missing;
            }

            id = R.id.workBenchGootdsSatisfactionSurvey;
            ImageView workBenchGootdsSatisfactionSurvey = root.findViewById(id);
            if (workBenchGootdsSatisfactionSurvey == null) {
                break missing;
            }

            id = R.id.workBenchReward;
            RelativeLayout workBenchReward = root.findViewById(id);
            if (workBenchReward == null) {
                break missing;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one. The six
            // views are passed in lookup order.
            return new IconGridBinding((LinearLayout) root, workBenchScheduleManagerView, workBenchCommentView,
                    workBenchOrder,workBenchOrderPlan,workBenchGootdsSatisfactionSurvey,workBenchReward);
        }

        // If workBenchOrder is absent, for example, id still holds R.id.workBenchOrder and the
        // message ends with that ID's full resource name.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    /**
     * binding must be the IconGridBinding returned by createBinding, or each cast below fails.
     */
    @Override
    public void initView(View view) {
        /* 沉浸式状态栏 */
        StatusBarUtil.setTransparentStatus(getActivity(), true);

        ((IconGridBinding) binding).firstCell.setOnClickListener((
                v) -> {
            // 切换到日程安排界面
            ARouter.getInstance().build(
                    "/view/ScheduleManage")
                    .navigation();
        });

        ((IconGridBinding) binding).thirdCell.setOnClickListener((
                v) -> {
            // 打开task list界面
            ARouter.getInstance().build(
                    "/view/taskList").navigation();
        });

        ((IconGridBinding) binding).secondCell.setOnClickListener((
                v) -> {
            // 访问评论界面
            ARouter.getInstance().build(
                    "/view/UserAppraise").navigation();
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // true starts the page timing and false ends it, so each start should be followed by an
        // end.
        if (visible) {
            // Both calls use the same page-name string so the analytics service can pair the start
            // with its end.
            StatService.onPageStart(activity, getString(R.string.workbench));
        } else {
            StatService.onPageEnd(activity, getString(R.string.workbench));
        }

    }
}
