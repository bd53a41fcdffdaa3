/*
 * Static-only helper. The private constructor blocks instances, and clean passes the stored
 * application to AppUtils.clearCaches.
 */
package com.belnovia.housekeeper.common;

import app.util.AppUtils;

/**
 * 离开环境切换界面时清理内存中的状态：缓存的网络服务与客户端丢弃，按已存的地址重新初始化
 */
public final class AppCleaner {

    private AppCleaner() {
    }

    public static void clean() {
        AppUtils.clearCaches(AppUtils.application);
    }
}
