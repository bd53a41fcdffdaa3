/*
 * Mutable holder whose only state is the private imageUrl. It is null until setImageUrl runs, and
 * the getter returns that same Uri object.
 */
package com.belnovia.housekeeper.business.task.complete.model;

import android.net.Uri;

/**
 * A picked photo waiting to be uploaded: its content Uri.
 */
public class UploadPicturesBean {

    private Uri imageUrl;

    public Uri getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }
}
