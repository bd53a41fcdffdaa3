/*
 * Shows a launch screen for two seconds and then opens the main route. initViews builds a
 * countdown timer, starts the MSA identifier SDK with an OaidListener and logs any known result
 * code, then starts the timer. When the timer finishes, enterMain copies the cached token into
 * AuthConstants, navigates to "/view/main" and closes this screen.
 */
package com.belnovia.housekeeper.business.login.ui;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.syverio.common.base.ui.BaseActivity;

import com.logger.core.LogUtils;
import app.login.ui.OaidListener;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.titlebar.TitleBarFactory;
import app.ui.binding.ConstraintRootBinding;
import common.util.FileUtils;

/**
 * 启动页
 */
@Route(path = "/view/launch")
public class LaunchActivity extends BaseActivity {

    @Override
    public void initViews() {
        //1-定时器处理开屏时间事件
        CountDownTimer countDownTimer = new CountDownTimer(2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                enterMain(LaunchActivity.this);
            }
        };

        //2-获取oaid
        int sdkResult = MdidSdkHelper.InitSdk(this, true, new OaidListener(LaunchActivity.this));
        // Result codes are only logged, and the timer starts whatever InitSdk returns, so the
        // launch screen never waits on the identifier.
        if (sdkResult == 1008612) {
            LogUtils.log("msa ---- 不支持的设备");
        } else if (sdkResult == 1008613) {
            LogUtils.log("msa ---- 加载配置文件出错");
        } else if (sdkResult == 1008611) {
            LogUtils.log("msa ---- 不支持的设备厂商");
        } else if (sdkResult == 1008614) {
            LogUtils.log("msa ---- 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (sdkResult == 1008615) {
            LogUtils.log("msa ---- 反射调用出错");
        }
        // Started after InitSdk returns, so the two-second wait is counted from the end of SDK
        // setup.
        countDownTimer.start();

    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent; a null root becomes a NullPointerException before the cast to
        // ConstraintLayout.
        View rootView = LayoutInflater.from(this).inflate(2131492904, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {
        return null;
    }


    /**
     * 进入首页
     */
    public static void enterMain(LaunchActivity activity) {
        // Token loading and navigation happen only while FileUtils.isActivityAlive reports true,
        // but finish is called in both cases.
        if (FileUtils.isActivityAlive(activity)) {
            //1-获取已缓存的通行证
            AuthConstants.token = PrefsHelper.getInstance(activity).getString("handsome_user_token", "");
            ARouter.getInstance().build("/view/main").navigation();
        }
        activity.finish();
    }

}
