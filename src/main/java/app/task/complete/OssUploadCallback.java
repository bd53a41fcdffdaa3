/*
 * Completion handler for one photo's asynchronous OSS upload within a batch. It holds the photo's
 * index in the batch and the path it was uploaded under, and on either outcome it updates the
 * activity's uploaded or failed lists before calling checkUploadsFinished to see whether the whole
 * batch is done.
 */
package app.task.complete;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belnovia.housekeeper.business.task.complete.model.UploadPicturesBean;
import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;

import java.util.List;

public class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    public final CompleteServerActivity activity;
    public final List<UploadPicturesBean> photos;
    /**
     * Position of this photo in photos; success reads photos.get(index), so it must be a valid
     * index.
     */
    public final int index;
    public final String path;

    public OssUploadCallback(CompleteServerActivity activity, List<UploadPicturesBean> photos, int index, String path) {
        this.activity = activity;
        this.photos = photos;
        this.index = index;
        this.path = path;
    }


    @Override
    public void onSuccess(PutObjectRequest ossRequest, PutObjectResult ossResult) {
        // runOnUiThread applies each callback's list updates and finish check on the main thread,
        // so callbacks from several uploads are handled one at a time.
        activity.runOnUiThread(() -> {
            // Success records the photo bean and its uploaded path and failure records the path as
            // failed; both then call checkUploadsFinished so the batch can move on.
            CompleteServerActivity.getUploadedPictures(activity).add(photos.get(index));
            CompleteServerActivity.getUploadedUrls(activity).add(path);
            CompleteServerActivity.checkUploadsFinished(activity, photos);
        });
    }

    @Override
    public void onFailure(PutObjectRequest ossRequest, ClientException e, ServiceException e1) {
        activity.runOnUiThread(() -> {
            CompleteServerActivity.getFailedUploads(activity).add(path);
            CompleteServerActivity.checkUploadsFinished(activity, photos);
        });
    }

}
