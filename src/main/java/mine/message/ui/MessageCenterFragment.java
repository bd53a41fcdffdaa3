/*
 * Shows the message center entry card and keeps its unread dot, unread count and title text
 * current. initView creates the view model, registers MessageChangedObserver on messageLiveData
 * and starts the first load. loadMessages requests type-1 alerts, and MessageCenterSubscriber
 * writes each successful response into messageLiveData, where the observer renders it. On every
 * visibility change the fragment reports page start or end to StatService, and once per instance
 * it offers to open the notification settings if notifications are off. Each later return to
 * visibility reloads the data.
 */
package mine.message.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.mobstat.StatService;
import com.syverio.common.widgets.IconFontTextView;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.widget.ActivityManager;
import com.belnovia.housekeeper.business.message.mine.api.MessageCenterForm;

import app.lib.common.base.ui.BaseFragment;
import app.ui.binding.ConstraintItemBinding;
import app.common.base.widget.dialog.ConfirmDialog;
import app.ui.widget.ConfirmListener;
import common.util.FileUtils;
import mine.message.viewmodel.MessageCenterSubscriber;
import mine.message.viewmodel.MessageCenterViewModel;

import java.util.ArrayList;
import java.util.List;

//消息中心模块—主页
public class MessageCenterFragment extends BaseFragment<ConstraintItemBinding> {

    /**
     * Null until initView runs, which is why refreshOnVisible checks it before loading.
     */
    public MessageCenterViewModel viewModel;
    /**
     * Written by MessageChangedObserver from the type-1 item and read by MessageListClickListener
     * at click time; it stays 0 until a type-1 item arrives.
     */
    public int unreadCount;//未读数量
    /**
     * Set in initView, so the prompt check in onVisibilityChanged is skipped while it is still
     * null.
     */
    public NotificationManagerCompat notificationHelper;
    public boolean permissionPromptShown;//权限弹框是否显示过

    @Override
    public void onVisibilityChanged(boolean isResume) {
        //通知权限关闭时提示用户去开启
        if (!permissionPromptShown && notificationHelper != null && !notificationHelper.areNotificationsEnabled()) {
            // The flag is set before the dialog is built, so the prompt appears at most once for
            // each fragment instance, even if the user cancels it.
            permissionPromptShown = true;
            String title = getString(R.string.messageList_openNotification_title);//通知栏权限关闭标题
            String confirmMessage = getString(R.string.messageList_openNotification_tips);//通知栏权限关闭提示
            String cancelMessage = getString(R.string.messageList_openNotification_cancel);//通知栏权限关闭按钮
            ConfirmListener listener = new NotificationSettingsListener();

            FragmentManager fragmentManager = getChildFragmentManager();
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle args = new Bundle();
            args.putString("key_title", title);
            args.putString("key_confirm_msg", confirmMessage);
            args.putBoolean("key_single_button", false);
            args.putString("key_cancel_msg", cancelMessage);
            args.putBoolean("key_show_close", false);
            // The listener travels in the dialog's arguments as a Serializable, which is why it is
            // the static nested class and not an inner class holding this fragment.
            args.putSerializable("key_confirm_listener", listener);
            dialog.setArguments(args);
            dialog.show(fragmentManager, "");
        }

        // This runs whether or not the prompt was shown, so every resume and pause is paired for
        // the statistics page named by the same title string.
        if (isResume) {
            StatService.onPageStart(context, getString(R.string.titleTab_messageList));
        } else {
            StatService.onPageEnd(context, getString(R.string.titleTab_messageList));
        }
    }

    @Override
    public void initView(View contentView) {
        FragmentActivity activity = getActivity();
        // Must be created before the first visibility callback can reach the notification check.
        notificationHelper = NotificationManagerCompat.from(activity);
        // The listener reads unreadCount only when clicked, so it always passes the latest count.
        binding.itemLayout.setOnClickListener(new MessageListClickListener(this));//跳转至消息列表
        (viewModel = new ViewModelProvider(this).get(MessageCenterViewModel.class)).messageLiveData
                .observe(this, new MessageChangedObserver(this));
        // The observer is registered first, so the first response is always rendered.
        loadMessages();//数据加载
    }

    //绑定布局，缺少必需的控件时抛出异常
    @Override
    public ConstraintItemBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Each required view is looked up in order, and missingId is set to the next ID before its
        // lookup; the first lookup that returns null leaves missingId naming that view.
        View view = inflater.inflate(2131492962, group, false);
        int missingId = 2131296408;
        ConstraintLayout container = view.findViewById(2131296408);
        if (container != null) {
            missingId = 2131296522;
            AppCompatImageView image = view.findViewById(2131296522);
            if (image != null) {
                missingId = 2131296866;
                IconFontTextView iconText = view.findViewById(2131296866);
                if (iconText != null) {
                    missingId = 2131296867;
                    TextView titleText = view.findViewById(2131296867);
                    if (titleText != null) {
                        missingId = 2131296868;
                        TextView subtitleText = view.findViewById(2131296868);
                        if (subtitleText != null) {
                            missingId = 2131296972;
                            View messageCenterUnread = view.findViewById(2131296972);
                            if (messageCenterUnread != null) {
                                return new ConstraintItemBinding((LinearLayout) view, container, image, iconText,
                                        titleText, subtitleText, messageCenterUnread);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; for example, if the first two views are found and the
        // third is null, missingId still holds the third ID and the message names its resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //请求消息中心头部数据
    public final void loadMessages() {
        MessageCenterForm form = new MessageCenterForm();
        // Only type 1 is requested, which matches the only type MessageChangedObserver renders.
        ArrayList<Integer> messageType = new ArrayList<>();
        messageType.add(1);
        form.setMessageType(messageType);
        // The request is chained through the FileUtils threading and lifecycle helpers, and its
        // result reaches the UI only through MessageCenterSubscriber writing to messageLiveData.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.api.fetchMessageAlert(form))).as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new MessageCenterSubscriber(viewModel));
    }

    @Override
    public void refreshOnVisible(final boolean isVisible) {
        if (isVisible) {
            // refreshOnVisible can arrive before initView has created the view model, and
            // loadMessages dereferences viewModel.api.
            if (viewModel == null) {
                return;
            }
            loadMessages();
        }
    }

    /**
     * 去开启通知：随对话框的参数保存（Serializable），所以不持有 Fragment，用当前的 Activity 打开设置
     */
    public static class NotificationSettingsListener extends ConfirmListener {
        @Override
        public void onConfirm() {
            List<Activity> activities = ActivityManager.getInstance().activities;
            // Uses the last activity in ActivityManager's list as the one that starts the settings
            // screen.
            Activity activity = activities.get(activities.size() - 1);
            ApplicationInfo appInfo = activity.getApplicationInfo();
            String pkg = activity.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // API 21 and above opens the app's notification settings and supplies the package
                // and uid under both the platform extra keys and the app_package and app_uid keys.
                if (Build.VERSION.SDK_INT >= 21) {//android 5.0
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    i.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                    i.putExtra("android.provider.extra.CHANNEL_ID", uid);
                    i.putExtra("app_package", pkg);
                    i.putExtra("app_uid", uid);
                    activity.startActivity(i);
                } else if (Build.VERSION.SDK_INT == 19) {//android 4.4
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + pkg));
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));//打开手机设置界面
                }
            } catch (Exception e) {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }

        @Override
        public void onCancel() { }
    }
}
