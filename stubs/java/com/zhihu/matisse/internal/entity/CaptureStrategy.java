/*
 * Stand-in for the Matisse photo picker library (com.zhihu.android:matisse), which no registry
 * serves: where a captured photo would be stored (the stand-in picker does not capture).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
