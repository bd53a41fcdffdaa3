/*
 * Builds the SdkInfo used in error reports, fixing product "sea", version "7.3.0" and its
 * user-agent string, and excluding two package names. Returns null if the builder rejects the
 * values, so callers must handle a null result.
 */
package app.route;

import app.util.CoreUtil;

public class SdkConfig {
    public static final String[] excludedPackages = {"com.amap.api.services", "com.amap.api.search.admic"};

    public static SdkInfo getSdkInfo(boolean releaseFlag) {
        SdkInfo sdkInfo;
        try {
            SdkInfo.Builder builder = new SdkInfo.Builder("sea", "7.3.0", "AMAP SDK Android Search 7.3.0");
            builder.excludePackages(excludedPackages);
            builder.releaseFlag = releaseFlag;
            builder.sdkVersion = "7.3.0";
            sdkInfo = builder.build();
        } catch (SdkException e) {
            CoreUtil.logError(e, "ConfigableConst", "getSDKInfo");
            sdkInfo = null;
        }
        return sdkInfo;
    }
}
