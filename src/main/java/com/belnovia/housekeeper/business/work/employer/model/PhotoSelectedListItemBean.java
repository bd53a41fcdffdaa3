/*
 * Pairs an image Uri with an isAdd flag; no constructor sets them, so a new instance has a null
 * Uri and false.
 */
package com.belnovia.housekeeper.business.work.employer.model;

import android.net.Uri;

public class PhotoSelectedListItemBean {

    public Uri mImagePath;

    public boolean isAdd;

    public Uri getImagePath() {
        return mImagePath;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setImagePath(Uri imagePath) {
        mImagePath = imagePath;
    }
}
