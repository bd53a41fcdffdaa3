/*
 * Static helpers shared across the app. Process-wide state lives in public static fields that the
 * init methods fill in. setLocationListener needs initLocation to have run first, and clearCaches
 * rebuilds the network caches by calling initBaseUrls again. The remaining helpers keep no state:
 * precondition checks, a linked-list ToStringHelper, lenient %s formatting, little-endian readers
 * that pull dimensions out of WebP headers, and image-pipeline helpers for sample size, scale type
 * and drawable lookup. Most stream readers pass checked IOExceptions through rethrow so they
 * escape without being declared.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import app.location.LocationService;
import app.location.amap.AMapLocationManager;
import app.location.callback.LocationCallback;
import app.main.network.NetworkConfig;
import app.network.HttpClientFactory;
import app.network.RetrofitFactory;
import app.prefs.PrefsHelper;

import lib.channel.reader.model.ChannelInfo;
import common.util.FileUtils;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.generic.RootDrawable;
import com.facebook.drawee.drawable.TransformAwareDrawable;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.drawable.TransformCallback;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.EncodedImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils {

    public static Application application;
    /**
     * Cleared to false by setApplication.
     */
    public static boolean initialized;
    /**
     * Created by initLocation; setLocationListener requires it and casts it to
     * AMapLocationManager.
     */
    public static LocationService locationClient;
    /**
     * Filled by initDeviceInfo from preferences, from the cache file, or from a freshly hashed
     * value.
     */
    public static String uniqueId;
    public static String deviceName;
    public static String osVersion;
    public static String versionName;
    public static String buildType;
    /**
     * Filled by initBaseUrls with the primary base URL after https is replaced with http.
     */
    public static String httpBaseUrl;
    public static String h5CommonUrl;

    /**
     * Scales the color's alpha byte by alpha (0..255) and keeps the RGB bytes; the values 255 and
     * 0 are handled exactly up front.
     */
    public static int modulateAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0xFFFFFF;
        }
        // alpha + (alpha >> 7) maps 0..255 onto 0..256, so the >> 8 acts as a division by 256. For
        // example, an opaque color with alpha 128 gives 255 * 129 = 32895, and >> 8 gives 128,
        // which goes back into the top byte.
        return color & 0xFFFFFF | (color >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24;
    }

    /**
     * A null drawable does nothing. The transform callback is only set on TransformAwareDrawable
     * instances.
     */
    public static void setDrawableCallback(@Nullable Drawable drawable, @Nullable Drawable.Callback callback, @Nullable TransformCallback scaleTypeCallback) {
        if (drawable != null) {
            drawable.setCallback(callback);
            if ((drawable instanceof TransformAwareDrawable)) {
                ((TransformAwareDrawable) drawable).setTransformCallback(scaleTypeCallback);
            }
        }
    }

    /**
     * Each check throws the named unchecked exception when its condition fails. The WithMessage
     * forms pass String.valueOf(message), so a null message becomes the text null.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean condition, @Nullable Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns the reference itself so the check can be used inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, @Nullable Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean condition, @Nullable Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Lengths must match, and each char is compared with the signed byte, so only bytes 0..127 can
     * ever match a character.
     */
    public static boolean bytesEqualToString(byte[] bytes, String text) {
        if (bytes.length != text.length()) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (text.charAt(i) != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when both are the same reference, including both null; otherwise the result comes from
     * first.equals.
     */
    @CheckReturnValue
    public static boolean objectsEqual(@Nullable Object first, @Nullable Object second) { return (first == second) || ((first != null) && (first.equals(second))); }

    /**
     * Builds strings of the form ClassName{a=1, b=2} from a singly linked list of name/value
     * nodes.
     */
    public static final class ToStringHelper
    {
        public final String className;
        /**
         * head is an empty sentinel node that is never printed; tail is the last node, so add can
         * append in constant time.
         */
        public ToStringHelper.ValueNode head;
        /**
         * When true, toString skips nodes whose value is null; it starts as false.
         */
        public boolean omitNullValues;
        public ToStringHelper.ValueNode tail;

        public ToStringHelper(String className)
        {
            ToStringHelper.ValueNode node = new ToStringHelper.ValueNode();
            this.head = node;
            this.tail = node;
            this.omitNullValues = false;
            // throw null raises a NullPointerException, so a null class name aborts construction.
            if (className == null) {
                throw null;
            }
            this.className = className;
        }

        public final ToStringHelper add(String name, @Nullable Object value)
        {
            // The node is linked into the chain before name is checked, so a null name leaves a
            // nameless node behind, which toString prints as a bare value.
            ToStringHelper.ValueNode node = new ToStringHelper.ValueNode();
            this.tail.next = node;
            this.tail = node;
            node.value = value;
            if (name == null) {
                throw null;
            }
            node.name = name;
            return this;
        }

        public ToStringHelper addBoolean(String name, boolean value)
        {
            // The boolean is stored as a String, so it is never null and never dropped by
            // omitNullValues.
            add(name, String.valueOf(value));
            return this;
        }

        @Override
        public String toString()
        {
            boolean omitNulls = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            // The separator stays empty until the first entry is printed, so skipped null values
            // never produce a leading or doubled comma.
            String separator = "";
            ToStringHelper.ValueNode node = this.head.next;
            while (node != null)
            {
                if ((!omitNulls) || (node.value != null))
                {
                    builder.append(separator);
                    String name = node.name;
                    // Entries with a null name print without the name= prefix.
                    if (name != null)
                    {
                        builder.append(name);
                        builder.append('=');
                    }
                    builder.append(node.value);
                    separator = ", ";
                }
                node = node.next;
            }
            builder.append('}');
            return builder.toString();
        }

        /**
         * One entry in the chain: name and value may be null, and next is null at the end.
         */
        public static final class ValueNode
        {
            @Nullable
            public String name;
            public ToStringHelper.ValueNode next;
            @Nullable
            public Object value;

            public ValueNode() {}
        }
    }

    /**
     * Collapses numbered anonymous-class suffixes to $, then keeps the part after the last $ or,
     * failing that, after the last dot. app.Outer$Inner gives Inner and app.Outer gives Outer,
     * while app.Outer$1 becomes app.Outer$ and so yields an empty name.
     */
    public static ToStringHelper toStringHelper(Object object)
    {
        String name = object.getClass().getName();
        // In replaceAll syntax the replacement \\$ is a literal dollar sign.
        String simpleName = name.replaceAll("\\$[0-9]+", "\\$");
        int index = simpleName.lastIndexOf('$');
        if (index == -1) {
            index = simpleName.lastIndexOf('.');
        }
        return new ToStringHelper(simpleName.substring(index + 1));
    }

    /**
     * Fills %s placeholders left to right and leaves other % sequences alone; args with no
     * placeholder left are appended in square brackets. For example, ("a %s b", 1, 2) gives a 1 b
     * [2], and a null template is treated as the text null.
     */
    public static String lenientFormat(@Nullable String template, @Nullable Object... args) {
        String safeTemplate = String.valueOf(template);
        int length = safeTemplate.length();
        // Presizes the builder with a guess of 16 characters per argument.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int argIndex = 0;
        int templateStart = 0;
        for (; argIndex < args.length; argIndex++) {
            int indexOf = safeTemplate.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            builder.append(safeTemplate.substring(templateStart, indexOf));
            builder.append(args[argIndex]);
            // Skips past the two-character %s so the next search starts after it.
            templateStart = indexOf + 2;
        }
        builder.append(safeTemplate.substring(templateStart));
        // argIndex stops at the first unmatched argument once the template runs out of
        // placeholders.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int extraIndex = argIndex + 1; extraIndex < args.length; extraIndex++) {
                builder.append(", ");
                builder.append(args[extraIndex]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Rethrows only Errors and RuntimeExceptions; a null or checked throwable returns normally so
     * the caller can wrap it.
     */
    public static void throwIfUnchecked(@Nullable Throwable throwable) {
        if ((throwable instanceof Error)) {
            throw ((Error) throwable);
        }
        if ((throwable instanceof RuntimeException)) {
            throw ((RuntimeException) throwable);
        }
    }

    /**
     * Reads two bytes as an unsigned little-endian value, so bytes 0x34 0x12 give 0x1234. An
     * end-of-stream -1 becomes 0xFF after the cast and mask.
     */
    public static int readShort(InputStream stream) throws IOException {
        byte b1 = (byte) stream.read();
        byte b2 = (byte) stream.read();
        return b1 & 0xFF | (b2 & 0xFF) << 8;
    }

    /**
     * Reads three bytes little-endian into 0..0xFFFFFF; any exception, including IOException, is
     * rethrown unchanged through rethrow.
     */
    public static int readInt24(InputStream stream) {
        try {
            byte b1 = (byte) (stream.read() & 0xFF);
            byte b2 = (byte) (stream.read() & 0xFF);
            byte b3 = (byte) (stream.read() & 0xFF);
            return b1 & 0xFF | (b2 & 0xFF) << 8 & 0xFF00 | (b3 & 0xFF) << 16 & 0xFF0000;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Works like readInt24 with a fourth byte in the top position, so the result is negative when
     * that byte is 0x80 or above.
     */
    public static int readInt32(InputStream stream) {
        try {
            byte b1 = (byte) stream.read();
            byte b2 = (byte) stream.read();
            byte b3 = (byte) stream.read();
            byte b4 = (byte) stream.read();
            return b1 & 0xFF | (b2 & 0xFF) << 8 & 0xFF00 | (b3 & 0xFF) << 16 & 0xFF0000 | (b4 & 0xFF) << 24 & 0xFF000000;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Skips 7 bytes from the current position, then reads a three-byte marker. Only when all three
     * bytes match are two little-endian shorts read; otherwise the result is null. The consumed
     * bytes are not restored.
     */
    @Nullable
    public static Pair<Integer, Integer> getWebpSize(InputStream stream) {
        try {
            stream.skip(7L);
            byte b1 = (byte) (stream.read() & 0xFF);
            byte b2 = (byte) (stream.read() & 0xFF);
            byte b3 = (byte) (stream.read() & 0xFF);
            if ((b1 == -99) && (b2 == 1) && (b3 == 42)) {
                // Java evaluates arguments left to right, so the first short read becomes first
                // and the second becomes second.
                return new Pair(readShort(stream), readShort(stream));
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Discards four bytes, requires the next byte to equal 47, then unpacks two packed dimensions
     * from the following four bytes; a different marker byte returns null.
     */
    @Nullable
    public static Pair<Integer, Integer> getWebpExtendedSize(InputStream stream) {
        try {
            readInt32(stream);
            byte b1 = (byte) (stream.read() & 0xFF);
            if (b1 != 47) {
                return null;
            }
            int i = (byte) stream.read() & 0xFF;
            int j = (byte) stream.read() & 0xFF;
            int k = (byte) stream.read() & 0xFF;
            int m = (byte) stream.read() & 0xFF;
            // Width takes the first byte plus the low 6 bits of the second (14 bits). Height takes
            // the top 2 bits of the second, all of the third and the low 4 bits of the fourth.
            // Both are stored minus one, hence the + 1: bytes 0xFF 0x03 give width 0x3FF + 1 =
            // 1024.
            int width = i & 0xFF | (j & 0x3F) << 8;
            int height = ((m & 0xF) << 10 | k << 2 | (j & 0xC0) >> 6 & 0x3) + 1;
            return new Pair(width + 1, height);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Clears initialized so an earlier initialization flag does not carry over to the new
     * application.
     */
    public static void setApplication(Application para){
        application = para;
        initialized = false;
    }

    /**
     * Must run before setLocationListener and replaces any earlier location client.
     */
    public static void initLocation(Context context, String mapKey){
        locationClient = new AMapLocationManager(context, mapKey);
    }

    /**
     * Throws IllegalStateException if initLocation has not run; otherwise it installs listener as
     * the manager's callback.
     */
    public static void setLocationListener(LocationCallback listener){

        if(locationClient == null){
            throw new IllegalStateException("请先调用init方法，完成初始化");
        }
        AMapLocationManager manager = (AMapLocationManager)locationClient;
        manager.callback = listener;
        // restart location so the new listener gets a fresh result
        manager.locationClient.stopLocation();
        manager.locationClient.startLocation();
    }


    /**
     * A null or empty flavor falls back to develop. If the package lookup fails, the exception is
     * only printed and versionName keeps its previous value.
     */
    public static void setBuildInfo(Context context, String flavor){
        buildType = TextUtils.isEmpty(flavor) ? "develop" : flavor;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(packageInfo != null){
            versionName = packageInfo.versionName;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                long versionCode = packageInfo.getLongVersionCode();
            }
        }

    }

    /**
     * Resolves uniqueId in order: saved preference, then the .DEVICES cache file, then a fresh
     * hashed value. A fresh value is written back to both stores so later calls stop at the
     * preference.
     */
    public static void initDeviceInfo(Context context){

        PrefsHelper helper = PrefsHelper.getInstance(context);
        String uid = helper.getString("uniqueId-sadifwenvjasdfiemadavdaei", "");
        if (TextUtils.isEmpty(uid)) {
            // Read uid from disk(external card)
            File cached = getDeviceCacheFile(context);
            StringBuffer sb = new StringBuffer();
            try {
                // A missing file raises FileNotFoundException, which is caught below as an
                // IOException and leaves uid empty.
                FileInputStream fins = new FileInputStream(cached);
                InputStreamReader inputStreamReader = new InputStreamReader(fins, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                int ch;
                while ((ch = reader.read()) > -1) {
                    sb.append((char) ch);
                }
                reader.close();
                uid = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
                uid = "";
            }
            // Builds the raw identifier by concatenating the IMEI, the Android ID and the
            // colon-free MAC address, skipping any source that throws or is empty. A null IMEI is
            // appended as the text null.
            if (TextUtils.isEmpty(uid)) {
                sb = new StringBuffer();
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String imei = tm.getDeviceId();
                    sb.append(imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    sb.append(androidId);
                }
                try {
                    String macAddress = getMacAddress(context).replace(":", "");
                    sb.append(macAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only when no source contributed anything is a dash-free random UUID used
                // instead, so the hash input is never empty.
                if (sb.length() <= 0) {
                    String uuid = UUID.randomUUID().toString();
                    uuid = uuid.replace("-", "");
                    sb.append(uuid);
                }
                String code = sb.toString();
                try {
                    // Hashes the raw identifier with MD5 and hex-encodes it into 32 lowercase hex
                    // characters.
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    byte[] md5Bytes = messageDigest.digest(code.getBytes());
                    StringBuffer hex = new StringBuffer();
                    for (int i = 0; i < md5Bytes.length; i++) {
                        // Bytes are signed, so negatives get +256 to reach 0..255, and values
                        // below 16 get a leading 0 so each byte gives exactly two digits. For
                        // example, -1 becomes 255 and prints ff, and 10 prints 0a.
                        int val = md5Bytes[i];
                        if (val < 0) {
                            val += 256;
                        }
                        if (val < 16) {
                            hex.append("0");
                        }
                        hex.append(Integer.toHexString(val));
                    }
                    uid = hex.toString();
                    uid = uid.toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    uid = "";
                }
                // Saves the new uid to preferences and to the cache file so both lookup steps find
                // it next time.
                if (sb.length() > 0) {
                    PrefsHelper.getInstance(context).putString("uniqueId-sadifwenvjasdfiemadavdaei", uid);
                    cached = getDeviceCacheFile(context);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(cached);
                        OutputStreamWriter ow = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
                        ow.write(uid);
                        ow.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // uid here is the preference value, the cached file contents or the freshly hashed value.
        uniqueId = uid;
        deviceName = "Android-" + Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        String brand = Build.MANUFACTURER;
        // Looks up Build's declared getString(String) by reflection, makes it accessible if needed
        // and reads the ro.build.description property; any failure is only printed.
        try {
            Class<?> c = Class.forName("android.os.Build");
            Method get = c.getDeclaredMethod("getString", Class.forName("java.lang.String"));
            if (get.isAccessible() == false) {
                get.setAccessible(true);
            }
            String key = "ro.build.description";
            String title = (String) get.invoke(new Build(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Configuration config = context.getResources().getConfiguration();
        int screenLayout = config.screenLayout;
    }

    //获取mac地址
    public static String getMacAddress(Context context){
        // Tries eth1 first, then wlan0. Returns empty when neither interface exists or a
        // SocketException occurs.
        String mac = "";
        StringBuffer sb = new StringBuffer();

        try {
            NetworkInterface nif = NetworkInterface.getByName("eth1"); // LAN
            if(nif == null) {
                nif = NetworkInterface.getByName("wlan0"); // WiFi
            }
            if(nif == null){
                return mac;
            }

            byte[] macBytes = nif.getHardwareAddress();
            for(byte b : macBytes){
                // Formats each byte as two uppercase hex digits plus a colon; the trailing colon
                // is removed afterwards, leaving colon-separated pairs.
                sb.append(String.format("%02X:", b));
            }

            if(sb.length() > 0){
                sb.deleteCharAt(sb.length() - 1);
            }
            mac = sb.toString();

        } catch (SocketException e) {
            e.printStackTrace();
        }

        return mac;

    }

    /**
     * Reads the primary and H5 base URLs from preferences, falling back to built-in defaults, and
     * publishes them to AppUtils and FileUtils.
     */
    public static void initBaseUrls(Context context){
        String baseUrl = PrefsHelper.getInstance(context).getString("sp_key_primary_base_url", "https://mobile-api.appserver.example");
        h5CommonUrl = PrefsHelper.getInstance(context).getString("sp_key_h5_common_url", "https://h5-common.appserver.example");
        // String.replace swaps every occurrence of https, not just the scheme.
        httpBaseUrl = baseUrl.replace("https", "http");
        FileUtils.baseUrl = baseUrl;

        // Registers a NetworkConfig built with null under the base URL in RetrofitFactory's config
        // cache.
        NetworkConfig config = new NetworkConfig(null);
        RetrofitFactory.configCache.put(baseUrl, config);
    }

    /**
     * Empties the Retrofit, config, service and HTTP client caches. initBaseUrls must run after
     * the clears, otherwise the base URL config it registers would be wiped.
     */
    public static void clearCaches(Context context) {
        RetrofitFactory.retrofitCache.clear();
        RetrofitFactory.configCache.clear();
        RetrofitFactory.serviceCache.clear();
        HttpClientFactory.clientCache.clear();

        // 重新添加初始化baseurl
        initBaseUrls(context);
    }

    /**
     * Uses external storage when it is mounted, creates the aray/cache/devices folders under the
     * chosen root and returns the .DEVICES file inside; the file itself is not created here.
     */
    public static File getDeviceCacheFile(Context context) {
        File file = null;
        File path = null;
        String extState = Environment.getExternalStorageState();
        if (extState.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        } else {
            // external storage not mounted, fall back to internal storage
            path = context.getFilesDir();
        }

        path = new File(path, "aray/cache/devices");
        // the aray folder may not exists
        if (!path.exists()) {
            path.mkdirs();
        }
        // aray/cache/devices/.DEVICES
        file = new File(path, ".DEVICES");
        return file;
    }

    /**
     * Returns the channel value from JSON embedded in the installed APK. It returns null when the
     * APK path is unavailable, no JSON is found, parsing fails or the JSON has no channel key.
     */
    public static String getChannel(Context context) {
        String code = null;

        String sourceDir = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai != null) {
                sourceDir = ai.sourceDir;
            }
        } catch (Throwable t) {
            // no APK path available, no channel
        }

        ChannelInfo info = null;
        if (!TextUtils.isEmpty(sourceDir)) {
            File apkFile = new File(sourceDir);
            HashMap<String, String> extras;
            try {
                // A null from readChannelJson means there is no channel data; a JSON parse error
                // is printed and handled the same way.
                String json = FileUtils.readChannelJson(apkFile);
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    Iterator<String> keys = object.keys();
                    extras = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        extras.put(key, object.getString(key));
                    }
                } else {
                    extras = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                extras = null;
            }
            // Every value was read with getString, so the map holds only strings; channel is split
            // off and the remaining keys become the extras.
            if (extras != null) {
                String channel = extras.get("channel");
                extras.remove("channel");
                info = new ChannelInfo(channel, extras);
            }
        }

        if (info != null) {
            code = info.channel;
        }
        return code;
    }

    // Returns the appropriate scale type for the XML enum value of the ScaleType attribute.
    @Nullable
    public static ScaleType getScaleType(TypedArray attributes, int index) {
        // A missing attribute yields the default -2, which falls to the default branch and throws.
        // An explicit -1 means no scale type and returns null.
        switch (attributes.getInt(index, -2)) {
            case -1:
                return null;
            case 0:
                return ScaleType.FIT_XY;
            case 1:
                return ScaleType.FIT_START;
            case 2:
                return ScaleType.FIT_CENTER;
            case 3:
                return ScaleType.FIT_END;
            case 4:
                return ScaleType.CENTER;
            case 5:
                return ScaleType.CENTER_INSIDE;
            case 6:
                return ScaleType.CENTER_CROP;
            case 7:
                return ScaleType.FOCUS_CROP;
            case 8:
                return ScaleType.FIT_BOTTOM_START;
            default:
                throw new RuntimeException("XML attribute not specified!");
        }
    }

    @Nullable
    public static Drawable getDrawableFromAttr(Context context, TypedArray attributes, int index) {
        // A resource id of 0 means the attribute holds no drawable reference, so null is returned.
        int resId = attributes.getResourceId(index, 0);
        if (resId != 0) {
            return context.getResources().getDrawable(resId);
        }
        return null;
    }

    // Searches through wrapping drawables and layer containers for the first RootDrawable.
    @Nullable
    public static RootDrawable findRootDrawable(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof RootDrawable) {
            return (RootDrawable) drawable;
        }
        // DrawableParent is checked before ArrayDrawable, so a drawable that is both is searched
        // only through its single child.
        if (drawable instanceof DrawableParent) {
            return findRootDrawable(((DrawableParent) drawable).getDrawable());
        }
        if (drawable instanceof ArrayDrawable) {
            ArrayDrawable container = (ArrayDrawable) drawable;
            int length = container.getNumberOfLayers();
            // Layers are searched depth-first in index order. The first RootDrawable found wins,
            // and null comes back when no layer has one.
            for (int i = 0; i < length; i++) {
                RootDrawable root = findRootDrawable(container.getDrawable(i));
                if (root != null) {
                    return root;
                }
            }
        }
        return null;
    }

    /**
     * Finds the sample step that brings the longer side down to maxBitmapSize or less; invalid
     * images use 1. For a 4000-pixel side with a limit of 1024, JPEG goes 1, 2, 4 (4000 / 4 =
     * 1000). Other formats go 1, 2, 3, 4 and also stop at 4, since 4000 / 3 = 1333 is still too
     * large.
     */
    public static int calculateInSampleSize(ImageDecodeOptions options, EncodedImage encodedImage, int maxBitmapSize) {

        int inSampleSize = 1;
        if(!EncodedImage.isValid(encodedImage)){
            return 1;
        }

        checkArgument(EncodedImage.isValid(encodedImage));
        // The getters parse the image's metadata first if that is not done yet.
        ImageFormat imageFormat = encodedImage.getImageFormat();
        ImageFormat jpegImageFormat = DefaultImageFormats.JPEG;

        int width = encodedImage.getWidth();
        int height = encodedImage.getHeight();

        int bitmapSize = Math.max(width, height);
        float i = maxBitmapSize;

        // JPEG doubles the sample size, other formats step by one
        while(bitmapSize / inSampleSize > i){
            if(encodedImage.getImageFormat() == DefaultImageFormats.JPEG){
                inSampleSize *= 2;
                continue;
            }
            inSampleSize++;
        }
        return inSampleSize;
    }


    /**
     * Throws t unchanged: the cast to T is erased, so checked exceptions escape without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(t), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }
}
