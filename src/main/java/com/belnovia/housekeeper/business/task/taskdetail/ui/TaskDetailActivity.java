/*
 * Shows one task's details and drives its check-in, completion and appraisal actions. onResume
 * calls fetchDetail, which hands the response to TaskDetailSubscriber along with the view model.
 * The detail LiveData observed in initViews runs bindActions and then bindDetail for each
 * emission. bindActions stores the task id and coordinates and sets the button states, and
 * bindDetail fills the text fields, picture strip, evaluation list and click handlers. Check-in
 * runs checkGpsOrPrompt, then checkIn, then a location callback that grades the distance to the
 * task and either submits through submitCheckIn or asks for confirmation first.
 */
package com.belnovia.housekeeper.business.task.taskdetail.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syverio.common.base.ui.BaseActivity;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewActivity;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskDetailForm;
import com.belnovia.housekeeper.business.task.taskdetail.model.TaskDetailBean;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import com.belnovia.housekeeper.widget.ActivityManager;
import com.belnovia.housekeeper.widget.EvaluateListAdapter;

import app.viewmodel.BaseViewModel;
import app.common.base.widget.dialog.ConfirmDialog;
import app.image.loader.ImageRequest;
import common.util.FileUtils;
import app.ui.binding.ListScreenBinding;
import app.ui.widget.ConfirmListener;
import dialog.ConfirmDialogFragment;
import app.task.appraise.LocationCallback;
import app.task.detail.data.CheckInSubscriber;
import app.task.detail.data.TaskDetailSubscriber;
import app.task.detail.data.TaskDetailViewModel;
import app.task.detail.ui.CheckInAfterLocationCallback;
import app.task.detail.ui.CheckInObserver;
import app.task.detail.ui.LocationCheckCallback;
import app.task.detail.ui.GpsOffDialogListener;
import app.task.detail.ui.TaskItemClickListener;
import app.task.detail.ui.TaskLocationListener;
import app.util.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
@Route(path = "/view/taskDetail")
public class TaskDetailActivity extends BaseActivity {

    /**
     * Set from the "taskID" extra before the first fetch, and sent as the form id by fetchDetail.
     * bindActions then overwrites it with the loaded detail's sequence value, which later feeds
     * check-in, completion and appraisal.
     */
    @Autowired(name = "taskID")
    public String taskId;

    public TaskDetailViewModel viewModel;
    /**
     * Replaced with a new instance each time a detail with pictures is bound; otherwise it keeps
     * whatever was last assigned.
     */
    public PictureAdapter pictureAdapter;

    /**
     * Task coordinates parsed in bindActions; they stay 0.0 until a parse succeeds. checkIn treats
     * any value of zero or below as "task has no location".
     */
    public double latitude;
    public double longitude;

    /**
     * Cleared by checkIn just before it requests location permissions, so the resume that follows
     * the system permission prompt does not start a new detail fetch.
     */
    public boolean shouldFetchOnResume = true;

    @Override
    public int getTitleResId() {
        return 2131689781;
    }

    @Override
    public ViewBinding createBinding() {
        return ListScreenBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        // Every detail emission hides the loading indicator and rebinds the whole screen,
        // replacing all click listeners with ones that capture the new bean.
        viewModel.detail.observe(this, bean -> {
            hideCommonLoading();
            bindActions(bean);
            bindDetail(bean);
        });
        // CheckInObserver receives each value posted to checkInResult; the check-in request itself
        // is started by submitCheckIn.
        viewModel.checkInResult.observe(this, new CheckInObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取详情
        if (shouldFetchOnResume) {
            // This runs on the first display and again on every later resume while the flag is
            // set, so returning from another screen reloads the task.
            fetchDetail();
        }
    }

    /**
     * Shows loading, then requests the detail for taskId on an IO thread, delivers it on the main
     * thread, and ties the subscription to the view model's lifecycle.
     */
    public final void fetchDetail() {
        showCommonLoading();
        BaseViewModel.ErrorListener errorListener = new BaseViewModel.ErrorListener() {
            @Override
            public void onError(Throwable e, int code, String message) {
                hideCommonLoading();
                showMessage(message);
                // On failure the screen closes when the activity directly below it, by the name
                // ActivityManager reports, is MessageListActivity. Otherwise it routes to
                // "/view/main", but only when FileUtils.isLoggedIn says so; if not, the screen
                // stays open with the message shown.
                if (ActivityManager.getInstance().getActivitysSize() > 1 && TextUtils
                        .equals(ActivityManager.getInstance().getSecondActivityName(),
                                "MessageListActivity")) {
                    finish();
                } else {
                    if (FileUtils.isLoggedIn(TaskDetailActivity.this)) {
                        ARouter.getInstance().build("/view/main").navigation();
                    }
                }
            }
        };
        TaskDetailForm form = new TaskDetailForm();
        form.setOsSeq(taskId);
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.api.getTaskDetail(form)))
                .as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new TaskDetailSubscriber(viewModel, errorListener));
    }

    public final void bindDetail(final TaskDetailBean detail) {
        ((ListScreenBinding) binding).extraView.orderNo.setText(detail.getOsSeq());
        // With no positive start time, the time label is set to an empty string.
        String time = "";
        if (detail.getServerStartTime() > 0) {
            // Server times are multiplied by 1000 before the same-day check; formatTime receives
            // them unchanged. On the same day the result is the start date, start time, "~" and
            // the end as HH:mm; across days the mark is "至" and the end carries its full date.
            boolean same = FileUtils.isSameDay(detail.getServerStartTime() * 1000L,
                    detail.getServerEndTime() * 1000L);
            String format = same ? "HH:mm" : "yyyy-MM-dd HH:mm";
            String mark = same ? "~" : "至";
            time = FileUtils.formatTime(detail.getServerStartTime(), "yyyy-MM-dd")
                    + " " + FileUtils.formatTime(detail.getServerStartTime(), "HH:mm")
                    + mark + FileUtils.formatTime(detail.getServerEndTime(), format);
        }
        ((ListScreenBinding) binding).extraView.time.setText(time);
        ((ListScreenBinding) binding).extraView.address.setText(detail.getAddress());
        String status = detail.getStatusStr();
        // Status 100 gets one text colour and every other status gets the second one.
        if (detail.getStatus() == 100) {
            ((ListScreenBinding) binding).extraView.status
                    .setTextColor(getResources().getColor(2131099703));
        } else {
            ((ListScreenBinding) binding).extraView.status
                    .setTextColor(getResources().getColor(2131099719));
        }
        // The cancel row appears only for status 110 with a positive cancel time; in all other
        // cases it is hidden, so a rebind clears it.
        if (detail.getStatus() == 110 && detail.getCancelTime() > 0) {
            ((ListScreenBinding) binding).extraView.cancelLayout.setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).extraView.cancelTime
                    .setText(FileUtils.formatTime(detail.getCancelTime(), "yyyy-MM-dd HH:mm"));
        } else {
            ((ListScreenBinding) binding).extraView.cancelLayout.setVisibility(View.GONE);
        }
        ((ListScreenBinding) binding).extraView.status.setText(status);
        ((ListScreenBinding) binding).extraView.employer.setText(detail.getEmployer());
        ((ListScreenBinding) binding).extraView.goodsName
                .setText(detail.getCategoryStr() + "—" + detail.getGoodsName());
        if (TextUtils.isEmpty(detail.getRemark())) {
            ((ListScreenBinding) binding).extraView.remarkLayout.setVisibility(View.GONE);
        } else {
            ((ListScreenBinding) binding).extraView.remarkLayout.setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).extraView.remark.setText(detail.getRemark());
        }
        ((ListScreenBinding) binding).extraView.orderSource.setText(detail.getOrderSource());
        if (TextUtils.isEmpty(detail.getEmployeeRemark())) {
            ((ListScreenBinding) binding).extraView.employeeRemarkLayout.setVisibility(View.GONE);
        } else {
            ((ListScreenBinding) binding).extraView.employeeRemarkLayout
                    .setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).extraView.employeeRemark
                    .setText(detail.getEmployeeRemark());
        }
        List<String> pictureList = detail.getWorkPic();
        // When the list is null or empty the picture container's visibility is left untouched, not
        // hidden.
        if (pictureList != null && pictureList.size() != 0) {
            ((ListScreenBinding) binding).extraView.picContainer.setVisibility(View.VISIBLE);
            // The adapter, a horizontal layout manager and the click listener are all rebuilt on
            // each bind, and the adapter is filled from the new list.
            pictureAdapter = new PictureAdapter(2131492982);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            ((ListScreenBinding) binding).extraView.picRecycler.setLayoutManager(manager);
            ((ListScreenBinding) binding).extraView.picRecycler.setAdapter(pictureAdapter);
            pictureAdapter.setList(pictureList);
            pictureAdapter
                    .setOnItemClickListener(new TaskItemClickListener(this));
        }
        List<UserAppraiseListBean.ListBean.StartBean> evaluateList = detail.getStaffComment();
        // The evaluation header and list appear only when the staff comment list has entries; each
        // bind installs a new EvaluateListAdapter.
        if (evaluateList != null && evaluateList.size() != 0) {
            ((ListScreenBinding) binding).textView3.setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).recyclerView.setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).recyclerView
                    .setLayoutManager(new LinearLayoutManager(this));
            ((ListScreenBinding) binding).recyclerView
                    .setAdapter(new EvaluateListAdapter(evaluateList, true));
        } else {
            ((ListScreenBinding) binding).textView3.setVisibility(View.GONE);
            ((ListScreenBinding) binding).recyclerView.setVisibility(View.GONE);
        }

        // 点击查看地图
        ((ListScreenBinding) binding).extraView.addressLayout
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The coordinates are forwarded as the raw strings from the detail, not as
                        // the parsed doubles stored by bindActions.
                        ARouter.getInstance().build("/view/map")
                                .withString("longitude", detail.getLongitude())
                                .withString("latitude", detail.getLatitude())
                                .withString("address", detail.getAddress()).navigation();
                    }
                });

        // 点击拨打雇主电话
        ((ListScreenBinding) binding).extraView.callButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an employer mobile number the tap does nothing.
                        if (TextUtils.isEmpty(detail.getEmployerMobile())) {
                            return;
                        }
                        ConfirmDialogFragment phoneDialog = new ConfirmDialogFragment();
                        // The dialog title shows the number as formatted by FileUtils.formatPhone,
                        // while the call uses the raw number.
                        phoneDialog.title = FileUtils.formatPhone(detail.getEmployerMobile());
                        phoneDialog.positiveText = "取消";
                        phoneDialog.negativeText = "呼叫";
                        phoneDialog.boldTitle = true;
                        phoneDialog.listener = new ConfirmDialogFragment.ConfirmListener() {
                            @Override
                            public void onPositiveClick() {
                                // Dismisses the dialog before the call is started; the other
                                // button only dismisses it.
                                phoneDialog.dismiss();
                                FileUtils.callPhone(detail.getEmployerMobile(), TaskDetailActivity.this);
                            }

                            @Override
                            public void onNegativeClick() {
                                phoneDialog.dismiss();
                            }
                        };
                        phoneDialog.show(getSupportFragmentManager(), "11");
                    }
                });
    }

    public final void bindActions(final TaskDetailBean detail) {
        // Overwriting taskId here means check-in, completion and appraisal use the sequence value
        // from the server, not the extra the screen was opened with.
        taskId = detail.getOsSeq();
        // If latitude parses but longitude fails, latitude is updated and longitude keeps its
        // previous value. A null or non-numeric string is swallowed.
        try {
            latitude = Double.valueOf(detail.getLatitude());
            longitude = Double.valueOf(detail.getLongitude());
        } catch (Exception ignored) {
        }

        // The comment container is shown when either a customer comment remark or a non-empty
        // staff comment list exists; it is hidden only when both are missing.
        if (TextUtils.isEmpty(detail.getCustomerCommentRemark()) && (detail.getStaffComment() == null
                || detail.getStaffComment().size() == 0)) {
            ((ListScreenBinding) binding).container.setVisibility(View.GONE);
        } else {
            ((ListScreenBinding) binding).container.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(detail.getCustomerCommentRemark())) {
            ((ListScreenBinding) binding).text1.setVisibility(View.GONE);
            ((ListScreenBinding) binding).text2.setVisibility(View.GONE);
        } else {
            ((ListScreenBinding) binding).text2.setText(detail.getCustomerCommentRemark());
            ((ListScreenBinding) binding).text1.setVisibility(View.VISIBLE);
            ((ListScreenBinding) binding).text2.setVisibility(View.VISIBLE);
        }

        // 按钮状态
        if (detail.getCheckinTime() == 0) {
            ((ListScreenBinding) binding).button3
                    .setText(getResources().getString(2131689743));
        } else {
            ((ListScreenBinding) binding).button3
                    .setText(getResources().getString(2131689750));
        }

        // Before checkout only button2 is forced visible. After checkout, button2 and button3 are
        // hidden, and button1 is shown only while the employee comment time is still 0.
        if (detail.getCheckoutTime() == 0) {
            ((ListScreenBinding) binding).button2.setVisibility(View.VISIBLE);
        } else {
            ((ListScreenBinding) binding).button2.setVisibility(View.GONE);
            ((ListScreenBinding) binding).button3.setVisibility(View.GONE);
            // 未填写评价
            if (detail.getEmpCommentTime() == 0) {
                ((ListScreenBinding) binding).button1.setVisibility(View.VISIBLE);
            } else {
                ((ListScreenBinding) binding).button1.setVisibility(View.GONE);
            }
        }

        // The bottom action container is hidden for status 110, or once check-in, employee comment
        // and checkout times are all positive; otherwise it stays visible.
        if (detail.getStatus() == 110 || (
                detail.getCheckinTime() > 0 && detail.getEmpCommentTime() > 0
                        && detail.getCheckoutTime() > 0)) {
            ((ListScreenBinding) binding).container2.setVisibility(View.GONE);
        } else {
            ((ListScreenBinding) binding).container2.setVisibility(View.VISIBLE);
        }

        ((ListScreenBinding) binding).button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 已签到则不处理
                if (detail.getCheckinTime() > 0) {
                    return;
                }
                // A tap after check-in returns earlier, so only an unchecked-in task reaches the
                // GPS check.
                checkGpsOrPrompt(TaskDetailActivity.this);
            }
        });

        ((ListScreenBinding) binding).button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 未签到，增加一个提示
                if (detail.getCheckinTime() == 0) {
                    // The dialog's cancel callback, not its confirm, starts the GPS check and
                    // check-in; the confirm side gets no action from here.
                    String title = getString(2131689749);
                    String confirm = getString(2131689748);
                    String cancel = getString(2131689747);
                    // The listener is stored in the dialog Bundle with putSerializable, so
                    // ConfirmListener must be Serializable for this to compile.
                    ConfirmListener listener = new ConfirmListener() {
                        @Override
                        public void onCancel() {
                            checkGpsOrPrompt(TaskDetailActivity.this);
                        }
                    };
                    ConfirmDialog dialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", title);
                    bundle.putString("key_confirm_msg", confirm);
                    bundle.putBoolean("key_single_button", false);
                    bundle.putString("key_cancel_msg", cancel);
                    bundle.putBoolean("key_show_close", false);
                    bundle.putSerializable("key_confirm_listener", listener);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "");
                    return;
                }
                // 已签到，跳转填写完工
                navigateToComplete(TaskDetailActivity.this);
            }
        });
        ((ListScreenBinding) binding).button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the appraisal screen for the current taskId.
                navigateToAppraise(TaskDetailActivity.this);
            }
        });
    }

    /**
     * Reads the GPS provider state from LocationManager. If GPS is off, it hides loading and shows
     * a two-button dialog whose listener gets this activity. Only with GPS on does check-in
     * proceed.
     */
    public static void checkGpsOrPrompt(TaskDetailActivity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            activity.hideCommonLoading();
            String title = activity.getString(2131689740);
            String confirm = activity.getString(2131689739);
            String cancel = activity.getString(2131689738);
            GpsOffDialogListener listener = new GpsOffDialogListener(activity);
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", title);
            bundle.putString("key_confirm_msg", confirm);
            bundle.putBoolean("key_single_button", false);
            bundle.putString("key_cancel_msg", cancel);
            bundle.putBoolean("key_show_close", false);
            bundle.putSerializable("key_confirm_listener", listener);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "");
        } else {
            activity.checkIn();
        }
    }

    /**
     * 签到
     */
    public final void checkIn() {
        // Loading stays visible through the location lookup. The callback hides it before showing
        // a confirmation dialog, and submitCheckIn shows it again.
        showCommonLoading();
        // Runs once a location result is reported. It builds a check-in form for taskId and sets a
        // status from the distance to the task. A form at the task location is submitted at once;
        // any other form waits for the user to confirm.
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocated(boolean success, double longitude, double latitude) {
                TaskCheckInForm form = new TaskCheckInForm();
                form.setSource(TaskCheckInForm.TYPE_SOURCE);
                form.setThirdOno(taskId);
                form.setType(TaskCheckInForm.TYPE_CHECK_IN);
                // 计算距离
                // 0 定位失败
                // 1 无任务坐标或相差超过500米
                // 2 相差500米以内
                int loc = 2;
                // Any device coordinate of zero or below counts as a failed fix; this also covers
                // every southern or western position.
                if (longitude <= 0 || latitude <= 0) {
                    loc = 0;
                } else {
                    if (TaskDetailActivity.this.latitude <= 0
                            || TaskDetailActivity.this.longitude <= 0) {
                        loc = 1;
                    } else {
                        // Haversine distance on a sphere. For example, two points 0.001° of
                        // latitude apart on the same longitude give a = 1.745e-5 rad and s ≈ a.
                        // Multiplied by 6,371,393 m, that is about 111.2 m, so loc stays 2.
                        double radLat1 = TaskDetailActivity.this.latitude * (Math.PI / 180.0);
                        double radLat2 = latitude * (Math.PI / 180.0);
                        double a = radLat1 - radLat2;
                        double b =
                                (TaskDetailActivity.this.longitude - longitude) * (Math.PI / 180.0);
                        double sinA = Math.sin(a / 2);
                        double sinB = Math.sin(b / 2);
                        double s = 2 * Math.asin(Math.sqrt(
                                Math.cos(radLat2) * Math.cos(radLat1) * sinB * sinB
                                        + sinA * sinA));
                        // The radius is given in kilometres; the factor of 1000 turns s into
                        // metres.
                        s *= 6371.393 * 1000;
                        BigDecimal b1;
                        b1 = new BigDecimal(s);
                        // The distance is rounded half-up to 2 decimals before the 500 m test.
                        // 500.004 becomes 500.00 and passes; 500.005 becomes 500.01 and fails.
                        if (b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() <= 500) {
                            loc = 2;
                        } else {
                            loc = 1;
                        }
                    }
                }
                if (loc == 0) {
                    form.setStatus(TaskCheckInForm.STATUS_LOCATION_NONE);
                    // For a failed fix, "0" is sent for both coordinates instead of the device
                    // values.
                    form.setLat("0");
                    form.setLng("0");
                } else if (loc == 1) {
                    form.setStatus(TaskCheckInForm.STATUS_LOCATION_NOT_WORK);
                    // Coordinates are sent by concatenating the doubles into strings, so they use
                    // Java's default double-to-string form.
                    form.setLat(latitude + "");
                    form.setLng("" + longitude);
                } else {
                    form.setStatus(TaskCheckInForm.STATUS_LOCATION_WORK);
                    form.setLat(latitude + "");
                    form.setLng("" + longitude);
                }
                form.setImgList("");
                form.setRemark("");

                // Any status other than at-the-task-location hides loading and shows a
                // confirmation dialog. The prepared form goes into CheckInAfterLocationCallback,
                // so submission is left to that listener.
                if (form.getStatus() != TaskCheckInForm.STATUS_LOCATION_WORK) {
                    hideCommonLoading();
                    String title = getString(2131689746);
                    String confirm = getString(2131689745);
                    String cancel = getString(2131689744);
                    CheckInAfterLocationCallback listener =
                            new CheckInAfterLocationCallback(TaskDetailActivity.this, form);
                    ConfirmDialog dialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", title);
                    bundle.putString("key_confirm_msg", confirm);
                    bundle.putBoolean("key_single_button", false);
                    bundle.putString("key_cancel_msg", cancel);
                    bundle.putBoolean("key_show_close", false);
                    bundle.putSerializable("key_confirm_listener", listener);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "");
                    return;
                }
                submitCheckIn(form);
            }
        };
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // With both location permissions granted, a TaskLocationListener wrapping the callback is
        // registered through AppUtils. Otherwise the permissions are requested, and the callback
        // is passed to LocationCheckCallback along with the permission list.
        if (FileUtils.hasPermissions(this, permissions)) {
            showCommonLoading();
            AppUtils.setLocationListener(new TaskLocationListener(this, callback));
        } else {
            shouldFetchOnResume = false;
            FileUtils.requestPermissions(this, new LocationCheckCallback(this, permissions, callback),
                    permissions);
        }
    }

    /**
     * Sends the check-in form the same way fetchDetail sends its request: subscribed on IO,
     * observed on main, and bound to the view model's lifecycle. Errors only hide loading and show
     * the message.
     */
    public final void submitCheckIn(TaskCheckInForm form) {
        showCommonLoading();
        BaseViewModel.ErrorListener errorListener = new BaseViewModel.ErrorListener() {
            @Override
            public void onError(Throwable e, int code, String message) {
                hideCommonLoading();
                showMessage(message);
            }
        };
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.api.checkIn(form)))
                .as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new CheckInSubscriber(viewModel, errorListener));
    }

    /**
     * 跳转到完工
     */
    public static void navigateToComplete(TaskDetailActivity activity) {
        // Hands the stored coordinates, which are 0.0 if never parsed, and taskId to the
        // completion screen.
        ARouter.getInstance().build("/view/CompleteServer")
                .withDouble("lat", activity.latitude)
                .withDouble("lng", activity.longitude)
                .withString("third_ono", activity.taskId).navigation();
    }

    public static void navigateToAppraise(TaskDetailActivity activity) {
        ARouter.getInstance().build("/view/AppraiseEmployer")
                .withString("third_ono", activity.taskId).navigation();
    }

    /**
     * Loads each picture URL into the rounded image view of the item layout it was built with; the
     * layout id comes from the constructor.
     */
    public static class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PictureAdapter(int recyclerViewID) {
            super(recyclerViewID);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // A new ImageRequest is built for every bound item, and the placeholder is shown until
            // its URL loads.
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = helper.getView(R.id.roundedImageView);
            builder.url = item;
            builder.placeholder = 2131230837;
            builder.build().load();
        }
    }

    /**
     * These static helpers forward to the instance methods checkIn, submitCheckIn and fetchDetail
     * on the given activity.
     */
    public static void startCheckIn(TaskDetailActivity activity) {
        activity.checkIn();
    }

    public static void submitCheckInForm(TaskDetailActivity activity, TaskCheckInForm form) {
        activity.submitCheckIn(form);
    }

    public static void refreshDetail(TaskDetailActivity activity) {
        activity.fetchDetail();
    }

    /**
     * Opens the full-screen viewer at a tapped picture. Blank URLs are removed, and the index is
     * shifted so it still points at the same picture in the shorter list. A null or empty list
     * does nothing.
     */
    public static void openBigImage(TaskDetailActivity activity, List<String> pictureList,
            int position) {
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        for (String url : pictureList) {
            // Blank URLs are dropped.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            uriList.add(Uri.parse(url));
        }
        // position indexes pictureList; each blank entry before it moves it one back in uriList
        for (String url : pictureList.subList(0, Math.min(position, pictureList.size()))) {
            // For example, with "a", blank, "b" and position 2, one blank lies before the tap, so
            // position becomes 1, which is "b" in the two-item Uri list. A tap on a blank itself
            // ends up on the next picture after it.
            if (TextUtils.isEmpty(url)) {
                position--;
            }
        }
        try {
            // From Lollipop on, the viewer is started with an explicit Intent; older versions use
            // the "/view/bigImage" route with the same two extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent(activity, BigImageViewActivity.class);
                intent.putParcelableArrayListExtra("big_image_view_url_list", uriList);
                intent.putExtra("big_image_view_current_position", position);
                activity.startActivity(intent);
            } else {
                ARouter.getInstance().build("/view/bigImage")
                        .withParcelableArrayList("big_image_view_url_list", uriList)
                        .withInt("big_image_view_current_position", position)
                        .navigation();
            }
        } catch (Exception e) {
            // Any exception from the chosen path falls back to the router route, with the same
            // list and adjusted position.
            ARouter.getInstance().build("/view/bigImage")
                    .withParcelableArrayList("big_image_view_url_list", uriList)
                    .withInt("big_image_view_current_position", position)
                    .navigation();
        }
    }

}
