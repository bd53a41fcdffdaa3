/*
 * Static helpers in a class that cannot be instantiated, each working only from its arguments and
 * from Android or library calls. The only shared state is baseUrl: createService reads it on every
 * call and hands it to RetrofitFactory, so it must be assigned before the first service is made.
 * Most methods use the Context or Activity they are given and keep no reference to it. The date
 * helpers work through Calendar in the device's default time zone.
 */
package common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import app.common.dialog.MenuDialog;
import app.navigation.launcher.GoogleMapNavigator;
import app.navigation.launcher.MapNavigator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import app.network.RetrofitFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.permission.RxPermissions;
import app.prefs.PrefsHelper;
import app.user.status.StatusCallback;
import app.user.status.StatusConsumer;

/**
 * The app's static helpers, in one place: the code names them as FileUtils (in a dozen packages)
 * and CommonUtils; every caller is pointed here.
 */
public final class FileUtils {

    /** The backend's base URL (AppUtils.initBaseUrls sets it from the settings). */
    public static String baseUrl;

    /**
     * The constructor is private, so the class only holds static members and is never
     * instantiated.
     */
    private FileUtils() {
    }

    /** dp 转 px，四舍五入 */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5. The cast truncates toward
        // zero, so negative values do not round the same way.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 读系统属性（android.os.SystemProperties.get），没有时为 "" */
    public static String getSystemProperty(String key) {
        try {
            // The class is looked up by reflection. Any failure to find or call it, and a null
            // result, both give "", so callers cannot tell a missing key from an unreadable one.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    /** APK 签名块里 id 为 0x71777777 的渠道 JSON；没有签名块或没有该项时为 null */
    public static String readChannelJson(File apk) {
        // The file is opened read-only, and try-with-resources closes it on every return,
        // including each null.
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // 中央目录结束记录（EOCD）：从末尾向前找签名 0x06054b50，注释最长 65535
            for (long eocd = length - 22; eocd >= 0 && eocd >= length - 22 - 65535; eocd--) {
                // The scan starts 22 bytes from the end, the smallest record size, and moves back
                // one byte at a time. It stops at offset 0 when the file is shorter than the
                // comment limit, and a scan that finds nothing reaches the final return null.
                file.seek(eocd);
                // ZIP fields are little-endian, while readInt reads big-endian, hence
                // reverseBytes.
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) {
                    continue;
                }
                // Offset 16 of the record holds where the central directory starts. Masking with
                // 0xFFFFFFFFL reads it as an unsigned 32-bit value.
                file.seek(eocd + 16);
                long centralDir = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                // 签名块在中央目录之前，以 size + "APK Sig Block 42" 结尾
                if (centralDir < 24) {
                    // A central directory that starts before byte 24 leaves no room for the
                    // 24-byte footer, so there is no signing block to read.
                    return null;
                }
                // The footer is read as three little-endian longs, in order: the block size, then
                // the two halves of the magic.
                ByteBuffer footer = read(file, centralDir - 24, 24);
                long blockSize = footer.getLong();
                // The || short-circuits, so the second half of the magic is read only when the
                // first half matched.
                if (footer.getLong() != 0x20676953204b5041L || footer.getLong() != 0x3234206b636f6c42L) {
                    return null;
                }
                // Reading starts at centralDir - blockSize and stops right before the footer. For
                // example, centralDir 100000 with blockSize 4096 reads 4072 bytes from offset
                // 95904, and the footer sits at 99976.
                ByteBuffer pairs = read(file, centralDir - blockSize, (int) blockSize - 24);
                // Each pair is an 8-byte length, counting the 4-byte id and the value, followed by
                // the id and then the value. At least 12 bytes must remain to read a length and an
                // id.
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int id = pairs.getInt();
                    // pairLength - 4 is the value size after the id. A negative size, or a value
                    // longer than what remains, throws a RuntimeException, which the catch turns
                    // into null.
                    byte[] value = new byte[(int) pairLength - 4];
                    pairs.get(value);
                    if (id == 0x71777777) {
                        // The first pair with this id wins. Its bytes are decoded as UTF-8 without
                        // checking that they form JSON.
                        return new String(value, StandardCharsets.UTF_8);
                    }
                }
                // Only the first signature found while scanning backward is examined. Returning
                // here keeps earlier matches from being tried.
                return null;
            }
        } catch (IOException | RuntimeException e) {
            // Read errors and malformed sizes all end as null instead of reaching the caller.
            return null;
        }
        return null;
    }

    /**
     * Reads exactly size bytes at offset, throwing EOFException if the file ends first. It returns
     * them as a little-endian buffer positioned at 0, ready for the ZIP fields.
     */
    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Activity 未结束也未销毁 */
    public static boolean isActivityAlive(Activity activity) {
        // Null counts as not alive, so callers can pass a reference to an activity that may
        // already be gone.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** 全屏显示：隐藏状态栏 */
    public static void hideStatusBar(Activity activity) {
        // Passing the flag as both value and mask turns fullscreen on without touching the
        // window's other flags.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 打开链接（openUrl、openLink 同此）：housekeeper:// 链接经 ARouter（PathReplaceServiceImpl 改写）
     * 到它的路由，其余在 H5 路由 /view/h5 打开，地址在 extra "url"。找不到路由时返回 false
     */
    public static boolean openWebPage(Context context, String url) {
        // Only the housekeeper scheme is routed by its Uri. Every other scheme, including http,
        // opens /view/h5 with the whole url as its extra.
        Postcard postcard = "housekeeper".equals(Uri.parse(url).getScheme())
                ? ARouter.getInstance().build(Uri.parse(url))
                : ARouter.getInstance().build("/view/h5").withString("url", url);
        // A one-element array lets the anonymous callback write the result. It starts true, so a
        // navigation that is never reported lost still returns true.
        boolean[] found = {true};
        postcard.navigation(context, new NavCallback() {
            @Override
            public void onLost(Postcard lost) {
                found[0] = false;
            }

            @Override
            public void onArrival(Postcard arrived) {
            }
        });
        // This is read as soon as navigation returns, so it is false only when onLost ran before
        // then.
        return found[0];
    }

    /** 密码摘要：MD5 的小写十六进制 */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so each byte gives two characters and the digest
                // always gives 32. b & 0xff turns the signed byte into 0-255 first.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** True while one of the app's screens is in front. */
    public static boolean isAppForeground(Context context) {
        // Only the process whose name equals the package name is checked, so processes with any
        // other name never count. A null list or no matching entry gives false.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Asks Android's package installer to install the APK (through the app's FileProvider). */
    public static Intent getInstallIntent(Context context, File apkFile) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        // NEW_TASK lets a non-activity Context start the installer, and GRANT_READ gives it access
        // to the content Uri.
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void installApk(Context context, File apkFile) {
        context.startActivity(getInstallIntent(context, apkFile));
    }

    /** 缓存大小：内部缓存目录加上（外部存储挂载时）外部缓存目录，以 MB 显示 */
    public static String getCacheSize(Context context) {
        // folderSize returns 0 for a null directory, so an unavailable cache dir adds nothing.
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        // The total is divided by 1048576 bytes per MB and shown with two decimals. Locale.US
        // keeps the decimal point a dot: 3670016 bytes gives "3.50MB".
        return String.format(Locale.US, "%.2fMB", size / 1048576.0);
    }

    public static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length. A directory adds only its children, because listFiles
        // returns null for a plain file and stops the recursion there.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** 删除目录下的全部内容（目录本身保留）；是文件时删除该文件 */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        // listFiles is null for a plain file, which selects the else branch.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The child is emptied first because a directory deletes only when empty. For a
                // plain child, deleteFile has already removed it, so the delete below just returns
                // false.
                deleteFile(child);
                child.delete();
            }
        } else {
            file.delete();
        }
    }

    /** A Retrofit service of the app's backend (CommonUtils.createService, createApi). */
    public static <T> T createService(Class<T> serviceClass) {
        // baseUrl is read at call time, so a service created before it is set gets whatever value
        // it held then.
        return RetrofitFactory.createService(baseUrl, serviceClass);
    }

    /** Ends a subscription with the scope, e.g. when its view model is cleared (autoDisposable). */
    public static <T> AutoDisposeConverter<T> bindLifecycle(ScopeProvider scope) {
        // The converter goes into an Observable's to() call. AutoDispose then disposes the
        // subscription when the scope ends.
        return AutoDispose.autoDisposable(scope);
    }

    /** The call runs on the IO threads (RxUtils/StringBuilders.subscribeOnIo, applySchedulers). */
    public static <T> Observable<T> subscribeOnIo(Observable<T> observable) {
        // subscribeOn decides where the upstream work runs. Chain observeOnMain as well to receive
        // results on the UI thread.
        return observable.subscribeOn(Schedulers.io());
    }

    /** Its results arrive on the main thread (observeOnMain, observeOnMainThread). */
    public static <T> Observable<T> observeOnMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /** Appends indent units of four spaces for the logged JSON. */
    public static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            // For example, indent 2 appends eight spaces. Zero or a negative indent appends
            // nothing.
            sb.append("    ");
        }
    }

    /**
     * The navigator that starts the map app of this package; only Google Maps has one (null for
     * the others).
     */
    public static Class<? extends MapNavigator> getNavigatorClass(String packageName) {
        // Needs an exact package match; any other value, including null, gives null.
        return "com.google.android.apps.maps".equals(packageName) ? GoogleMapNavigator.class : null;
    }

    public static MapNavigator createNavigator(Class<? extends MapNavigator> navigatorClass) {
        try {
            // Needs an accessible no-argument constructor. Any reflective failure becomes an
            // IllegalStateException that carries the cause.
            return navigatorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A menu item's click: the menu closes, then its action runs. */
    public static void handleMenuClick(View.OnClickListener action, MenuDialog dialog, View view) {
        // Dismissing runs before the action, so the menu is already closing when the action
        // starts, even if the action throws.
        dialog.dismiss();
        action.onClick(view);
    }

    /** 当前年份 */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，1-12 (currentMonth) */
    public static int getCurrentMonth() {
        // Calendar.MONTH is 0-based, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 当前日 */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** 00:00 local time of the day; month 0-11. */
    public static Date createDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so the result is exactly local
        // midnight. Calendar is lenient, so month 12 rolls into January of the next year and day
        // 32 into the next month.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** 00:00 local time of the day of the moment, in ms (todayStartMillis with the current time). */
    public static long getStartOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Going through createDate drops the time of day, using the default time zone.
        return createDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTime();
    }

    public static boolean isSameDay(long millis1, long millis2) {
        // Both moments are cut to local midnight, so 23:59 and 00:01 of the next day count as
        // different days although they are two minutes apart.
        return getStartOfDay(millis1) == getStartOfDay(millis2);
    }

    /** A moment given in seconds, in the pattern, local time. */
    public static String formatTime(long seconds, String pattern) {
        // A new SimpleDateFormat is made on each call, so calls never share one. seconds * 1000
        // converts to milliseconds, and an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * How long ago a moment (ms) was, seen at now (ms): 刚刚 within a minute, then minutes,
     * hours and days ago up to a week, else its date.
     */
    public static String formatRelativeTime(long now, long millis) {
        // Integer division truncates. For example, 119 minutes 59 seconds gives 119 minutes, then
        // 119 / 60 = 1, which gives "1小时前". A moment in the future gives a count below 1 and lands
        // in 刚刚.
        long minutes = (now - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // Reached from 10080 minutes (seven days) on, showing the moment's local date.
        return formatTime(millis / 1000, "yyyy-MM-dd");
    }

    /** An 11-digit mobile number as 3-4-4 digits ("138 0013 8000"); others unchanged. */
    public static String formatPhone(String phone) {
        // matches needs the whole string to be exactly 11 ASCII digits. Spaces, a leading + or any
        // other length make it return the input unchanged.
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /** Opens the dialer with the number. */
    public static void callPhone(String phone, Activity activity) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Adds dest (type 1, the only type used; src unused) to the container named by its arguments
     * (args_id), hidden if args_is_hide, on the back stack if args_is_add_stack.
     */
    public static void addFragment(FragmentManager fm, Fragment src, Fragment dest, int type) {
        // dest must carry arguments, or the getInt below throws NullPointerException. Missing keys
        // read as 0 and false.
        Bundle args = dest.getArguments();
        // The class name serves as both tag and back-stack name, so findFragmentByTag returns the
        // last fragment of that class added.
        String tag = dest.getClass().getName();
        FragmentTransaction transaction = fm.beginTransaction().add(args.getInt("args_id"), dest, tag);
        if (args.getBoolean("args_is_hide")) {
            transaction.hide(dest);
        }
        if (args.getBoolean("args_is_add_stack")) {
            transaction.addToBackStack(tag);
        }
        // commit() runs later on the main thread and throws IllegalStateException if the manager's
        // state is already saved.
        transaction.commit();
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list returns true. The loop stops at the first permission not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions (RxPermissions); the callback hears once per permission, through
     * StatusConsumer: onGranted when granted, onDenied(neverAskAgain) when denied.
     */
    public static void requestPermissions(FragmentActivity activity, StatusCallback callback, String... permissions) {
        new RxPermissions(activity).requestEach(permissions).subscribe(new StatusConsumer(callback));
    }

    /** True while a login token is kept (the one BaseActivity and LaunchActivity read). */
    public static boolean isLoggedIn(Context context) {
        // Any non-empty stored token counts; it is not checked with the server.
        return !TextUtils.isEmpty(PrefsHelper.getInstance(context).getString("handsome_user_token", ""));
    }

    /** The file path of a file or media content Uri, for the image loader; other Uris as their text. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            // file Uris already carry the path.
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // Providers without a DATA column can throw. The catch below sends those Uris to the
            // final fallback.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                // moveToFirst is false on an empty cursor, and only a non-null first value is
                // returned.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // not a media row: the Uri itself is loaded
            }
        }
        // Other schemes, a null scheme and failed lookups all end here.
        return uri.toString();
    }
}
