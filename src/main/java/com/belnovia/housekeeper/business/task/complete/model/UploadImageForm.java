/*
 * Request body whose only field names the bucket for an image-upload request.
 */
package com.belnovia.housekeeper.business.task.complete.model;

/**
 * 请求图片上传model
 */
public class UploadImageForm {
    public String bucket;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
