/*
 * Both constants are computed once, when the class loads, from h5CommonUrl as it is then; later
 * calls to page() read its current value.
 */
package app.web;

import app.util.AppUtils;

/**
 * 用户协议与隐私政策的 H5 地址，在 H5 通用域名下
 */
public class AgreementUrls {

    public static final String userAgreement = page("user-agreement.html");
    public static final String privacyPolicy = page("privacy-policy.html");

    public static String page(String name) {
        String base = AppUtils.h5CommonUrl;
        // A slash is added only when the base lacks one, so "b/" and "b" both give "b/x.html".
        return base.endsWith("/") ? base + name : base + "/" + name;
    }
}
