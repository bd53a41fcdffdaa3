/*
 * Status bar helpers for activities: they set the bar color, switch its icons between light and
 * dark, or make the bar transparent. Below Android 6.0 (API 23) they do nothing or fall back to a
 * dark gray bar. setDarkStatusIcon colors the bar through setStatusBarColor and then picks one of
 * three icon mechanisms: a MIUI window extra flag, a Flyme layout parameter, or the standard
 * system UI flag. applyStatusBarView keeps a placeholder view of status bar height at the top of
 * the decor view and finds it again by a fixed id.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belnovia.housekeeper.R;

import common.util.FileUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏util
 *
 */

public class StatusBarUtil {

    /**
     * Id given to the placeholder, so later calls find and reuse it instead of adding a second
     * view.
     */
    public static final int statusViewId = R.id.status_view;

    public static void applyStatusBarView(
            Activity activity, ViewGroup decorView, int backgroundColor) {
        //android 6.0 以下不处理
        if (!supportsDarkStatusIcon()) {
            return;
        }
        // A placeholder from an earlier call is reused; only its visibility and color change,
        // never its height.
        View statusView = decorView.findViewById(statusViewId);
        if (statusView != null) {
            // 已隐藏时重新显示
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
            }
            statusView.setBackgroundColor(backgroundColor);
        } else {
            /**
             * 为设置了全屏的Activity增加一个状态栏高度的占位View
             */
            statusView = new View(activity);
            // 获取状态栏高度方法
            int resourceId =
                    activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The height comes from the platform dimen status_bar_height, so the placeholder
            // matches the real bar.
            int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            // 创建一个宽度为MATCH_PARENT 高度为状态栏高度等值的LinearLayout.LayoutParams
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusView.setLayoutParams(params);
            statusView.setBackgroundColor(backgroundColor);
            statusView.setId(statusViewId);
            // Index 0 puts the placeholder before the decor view's other children.
            decorView.addView(statusView, 0);
        }
    }

    /**
     * 设置状态栏颜色
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect when translucent status is cleared and system
            // bar backgrounds are enabled.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else {
            /**
             * 在小于21的版本上，通过设置布局参数添加一个占位View来模拟该效果
             */
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            applyStatusBarView(activity,decorView,color);
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            // Each ViewGroup child of the content frame fits system windows, so its content is
            // padded below the status bar. clipToPadding stops its children from drawing into that
            // padding.
            for (int i = 0, count = contentView.getChildCount(); i < count; i++) {
                View childView = contentView.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    childView.setFitsSystemWindows(true);
                    ((ViewGroup) childView).setClipToPadding(true);
                }
            }
        }

    }

    /**
     * 设置状态栏颜色及字体颜色
     */
    public static void setDarkStatusIcon(Activity activity, int bgColor, boolean fontWhite) {
        if (!supportsDarkStatusIcon()) {
            StatusBarUtil.setStatusBarColor(activity, 0xFF333333); //android 6.0 以下使用深色状态栏背景
            return;
        }

        StatusBarUtil.setStatusBarColor(activity, bgColor);
        // 1: MIUI V5，2: Flyme 4及以上，3: 系统接口，4: 不处理
        int statusBarTextVersion;
        // The MIUI version code picks the route. An empty or non-numeric value fails both checks.
        // A value of 5 or more selects the system flag path (3), and exactly 4 selects the MIUI
        // extra flag path (1). For example, "4" fails >= 5, is read again, passes >= 4 and yields
        // 1.
        String versionCode = FileUtils.getSystemProperty("ro.miui.ui.version.code");
        boolean greatThanOR;
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                greatThanOR = Integer.parseInt(versionCode) >= 5;
            } catch (Exception ex) {
                ex.printStackTrace();
                greatThanOR = false;
            }
        } else {
            greatThanOR = false;
        }

        if (!greatThanOR) {
            versionCode = FileUtils.getSystemProperty("ro.miui.ui.version.code");
            statusBarTextVersion = 4;
            if (!TextUtils.isEmpty(versionCode)) {
                try {
                    greatThanOR = Integer.parseInt(versionCode) >= 4;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    greatThanOR = false;
                }
            } else {
                greatThanOR = false;
            }

            if (greatThanOR) {
                statusBarTextVersion = 1;//MIUI_V5
            } else {
                // 判断是否为Flyme 4及以上
                boolean isFlyme = false;
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                    for (String part : display.split(" ")) {
                        // A space-separated token of Build.DISPLAY must start with a digit from 4
                        // to 9 and a dot, followed by at least one more dotted group: "4.5.1"
                        // matches, but "4.5" and "10.1.2" do not.
                        if (part.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                            isFlyme = true;
                            break;
                        }
                    }
                }

                if (isFlyme) {
                    statusBarTextVersion = 2;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    statusBarTextVersion = 3;
                }
            }
        } else {
            statusBarTextVersion = 3;//MIUI_V6及以上
        }

        switch (statusBarTextVersion) {
            case 1:
            {
                // A missing class, field or method throws; the exception is printed and this case
                // ends with no further change.
                Class<? extends Window> clazz = activity.getWindow().getClass();
                try {
                    Class<?> layoutParams =
                            Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field =
                            layoutParams.getField(
                                    "EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField =
                            clazz.getMethod("setExtraFlags", int.class, int.class);
                    //设置darkModeFlag时状态栏文字为暗色，传0则清除该标志
                    extraFlagField.invoke(
                            activity.getWindow(), fontWhite ? 0 : darkModeFlag, darkModeFlag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2:{
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field meizuFlags =
                            WindowManager.LayoutParams.class.getDeclaredField(
                                    "MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field flags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    meizuFlags.setAccessible(true);
                    flags.setAccessible(true);
                    // 获取原来的值
                    int value = meizuFlags.getInt(null);
                    int originalFlags = flags.getInt(lp);
                    // White text clears the bit and dark text sets it, and the other bits are
                    // kept. With a bit of 512 and flags of 513, fontWhite gives 1 and dark text
                    // gives 513.
                    if (fontWhite) {
                        value = ~value & originalFlags;
                    } else {
                        value = originalFlags | value;
                    }
                    flags.setInt(lp, value);
                    // setAttributes pushes the changed flags to the window.
                    activity.getWindow().setAttributes(lp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 3: {
                int status = fontWhite ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                // setSystemUiVisibility replaces all flags rather than adding to them. So
                // fontWhite drops LIGHT_STATUS_BAR, which gives light icons, and it also drops
                // flags set earlier, such as LAYOUT_FULLSCREEN from setTransparentStatus.
                activity.getWindow().getDecorView().setSystemUiVisibility(status);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 透明状态栏，fontWhite为true时状态栏字体为白色
     */
    public static void setTransparentStatus(Activity activity, boolean fontWhite) {

        // Below 6.0 the window is left as it is.
        if (!supportsDarkStatusIcon()) {
            return;
        }
        // 判断API版本是否大于等于5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // 表明状态栏是由当前应用控制，所以可以调用setStatusBarColor方法
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏的颜色
            /**
             * 白色字体时保持布局稳定，否则使用浅色状态栏（黑色字体）
             */
            int systemUI = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // LAYOUT_FULLSCREEN is kept in both cases, so content extends under the transparent
            // bar.
            if (fontWhite) {
                systemUI |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                systemUI |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(systemUI);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            applyStatusBarView(activity,decorView,Color.TRANSPARENT);
        }
    }

    /**
     * Android 6.0以上版本
     */
    public static boolean supportsDarkStatusIcon() {
        // True from API 23 (Android 6.0), the level where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR became
        // available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
