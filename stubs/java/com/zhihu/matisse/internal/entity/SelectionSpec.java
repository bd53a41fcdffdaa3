/*
 * Stand-in for the Matisse photo picker library (com.zhihu.android:matisse), which no registry
 * serves: the one picker configuration that the app fills before it starts MatisseActivity.
 */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.List;
import java.util.Set;

/**
 * There is no getInstance() or reset(), so every field starts at Java's zero, false or null, not
 * at Matisse's defaults such as maxSelectable 1.
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public List<?> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public boolean originalable;
    public boolean autoHideToobar;
    public int originalMaxSize;
    public boolean showPreview;

    public static final class InstanceHolder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
