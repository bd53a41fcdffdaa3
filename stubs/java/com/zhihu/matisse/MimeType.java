/*
 * Stand-in for the Matisse photo picker library (com.zhihu.android:matisse), which no registry
 * serves: the image types that the app's picker call names.
 */
package com.zhihu.matisse;

/**
 * Only image types: Matisse's own enum also has video types and keeps each type's file extensions.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }
}
