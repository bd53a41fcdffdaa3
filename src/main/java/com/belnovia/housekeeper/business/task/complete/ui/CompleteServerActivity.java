/*
 * Lets a worker finish a service task: they pick up to five photos and type a remark, and pressing
 * the button either submits at once or first fetches temporary upload credentials. Those
 * credentials reach the view model's upload-result observer, which builds an object-store client
 * on a worker thread and uploads each pending picture. Every success or failure is tallied in
 * shared lists until submitWhenUploaded sees all pictures accounted for. The form is then sent
 * with the current location, classed by its distance from the service address passed in the
 * intent. A successful submit broadcasts an event and offers to appraise the employer.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.complete.model.ReqSubmitForm;
import com.belnovia.housekeeper.business.task.complete.model.UploadImageForm;
import com.belnovia.housekeeper.business.task.complete.model.UploadPicturesBean;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.employer.model.PhotoSelectedListItemBean;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import common.util.FileUtils;
import com.logger.core.LogUtils;
import app.task.appraise.LocationCallback;
import app.task.complete.AppraiseDialogListener;
import app.task.complete.FinishObserver;
import app.task.complete.LocationListenerAdapter;
import app.task.complete.OssUploadCallback;
import app.task.complete.PhotoItemClickListener;
import app.task.complete.RemarkTextWatcher;
import app.task.complete.PickerPermissionCallback;
import app.task.complete.LocatePermissionCallback;
import app.task.upload.ImageUploadViewModel;
import app.task.upload.ResultSubscriber;
import app.task.upload.UploadImageSubscriber;
import app.viewmodel.BaseViewModel;
import app.ui.binding.EditListBinding;
import dialog.ConfirmDialogFragment;
import dialog.GlideImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * @Description: 完成服务
 */
@Route(path = "/view/CompleteServer")
public class CompleteServerActivity
        extends BaseActivity {
    /**
     * Order number from the "third_ono" extra; it goes into the submitted form and the success
     * event.
     */
    @Autowired(name = "third_ono")
    public String thirdOno;

    /**
     * 图片适配器.
     */
    public PhotoSelectedAdapter photoAdapter;

    /**
     * 图片列表的最大条目数(含添加按钮)
     */
    public int maxSublist = 6;
    public ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * 图片.
     */
    public List<PhotoSelectedListItemBean> photoItems = new ArrayList<>();

    /**
     * 本次提交待上传图片数据
     */
    public List<UploadPicturesBean> pendingPictures;

    /**
     * 已上传图片的数据
     */
    public List<UploadPicturesBean> uploadedPictures;
    /**
     * 上传图片的阿里云客户端.
     */
    public OSS ossClient;
    /**
     * Shared view model: its api runs both the token and the submit requests, and its uploadResult
     * and submitResult feed the observers set in initViews.
     */
    public ImageUploadViewModel viewModel;
    public int remarkLength = 0;

    /**
     * 已上传图片的url
     */
    public List<String> uploadedUrls;
    /**
     * 上传失败的图片url.
     */
    public List<String> failedUploads;

    /**
     * 纬度.
     */
    @Autowired(name = "lat")
    public double latitude;
    /**
     * 经度.
     */
    @Autowired(name = "lng")
    public double longitude;

    /**
     * 用户输入的备注.
     */
    public String remark;

    /**
     * The static methods from here through checkUploadsFinished let outside callback classes reach
     * this activity; the getters return the live lists, so any change made through them is seen by
     * submitWhenUploaded.
     */
    public static void startLocation(CompleteServerActivity activity, LocationCallback locationCallback) {
        AppUtils.setLocationListener(new LocationListenerAdapter(activity, locationCallback));
    }

    /**
     * 检查相机和存储权限，已授权时打开图片选择器.
     */
    public static void checkCameraPermission(CompleteServerActivity activity) {
        // Single-slot array so the permission callback can keep a mutable count tied to this
        // request.
        int[] counter = {0};
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With all three permissions granted the picker opens now; otherwise the request result
        // goes to PickerPermissionCallback along with the activity, counter and permission list.
        if (FileUtils.hasPermissions(activity, permissions)) {
            activity.openImagePicker();
        } else {
            FileUtils.requestPermissions(activity, new PickerPermissionCallback(activity, counter, permissions), permissions);
        }
    }

    public static List<String> getUploadedUrls(CompleteServerActivity activity) {
        return activity.uploadedUrls;
    }

    public static void launchImagePicker(CompleteServerActivity activity) {
        activity.openImagePicker();
    }

    public static List<String> getFailedUploads(CompleteServerActivity activity) {
        return activity.failedUploads;
    }

    public static void checkUploadsFinished(CompleteServerActivity activity, List<UploadPicturesBean> list) {
        activity.submitWhenUploaded(list);
    }

    public static List<UploadPicturesBean> getUploadedPictures(CompleteServerActivity activity) {
        return activity.uploadedPictures;
    }

    @Override
    public int getTitleResId() {
        return R.string.complete_server;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates the page layout and looks up the four views the binding needs, stopping at the
        // first one that is absent.
        View view = LayoutInflater.from(this).inflate(2131492902, null, false);
        // 记录当前查找的控件id，缺少控件时用于提示
        int id = 2131296347;
        EditText editText = (EditText) view.findViewById(2131296347);
        if (editText != null) {
            id = 2131296348;
            TextView textView = (TextView) view.findViewById(2131296348);
            if (textView != null) {
                id = 2131296713;
                SuperButton button = (SuperButton) view.findViewById(2131296713);
                if (button != null) {
                    id = 2131296915;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296915);
                    if (recyclerView != null) {
                        return new EditListBinding((RelativeLayout) view, editText, textView, button,
                                recyclerView);
                    }
                }
            }
        }
        // id still holds the last view searched for, which is the missing one, so the message
        // names its resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The keyboard pans the window instead of resizing it, so the layout keeps its size while
        // the remark is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        ((EditListBinding) binding).recyclerView.setLayoutManager(gridLayoutManager);
        // 直接显示一个默认的图标(+)
        PhotoSelectedListItemBean addItem = new PhotoSelectedListItemBean();
        // The list starts with only the add tile; picked pictures are inserted before it, so it
        // stays last.
        addItem.setAdd(true);
        photoItems.add(addItem);
        // The adapter is given photoItems itself, so changes to that list show after
        // notifyDataSetChanged.
        photoAdapter = new PhotoSelectedAdapter(R.layout.item_rv_photo, photoItems);
        ((EditListBinding) binding).recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(new PhotoItemClickListener(this));
        // The token reply carries temporary credentials; receiving it starts the upload round.
        viewModel.uploadResult.observe(this, responseStsBean -> uploadImages(responseStsBean.getAccessKeyId(), responseStsBean.getAccessKeySecret(), responseStsBean.getSecurityToken()));
        // Runs after the completion request succeeds: loading ends, the success event carries the
        // order number, and a dialog offers to appraise the employer.
        viewModel.submitResult.observe(this, resultBean -> {
            hideCommonLoading();
            //发送通知
            LiveEventBus.get("complete_server_success")
                    .post(new AppraiseEmployerSuccessBean(thirdOno));
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setTitle("服务完成! 是否评价雇主?");
            confirmDialogFragment.setPositiveText("稍后");
            confirmDialogFragment.setNegativeText("去评价");
            confirmDialogFragment.setCancelable(false);
            confirmDialogFragment.setListener(new AppraiseDialogListener(this, confirmDialogFragment));
            // The dialog cannot be dismissed by back or outside taps, so one of its two buttons
            // must be chosen.
            confirmDialogFragment.show(getSupportFragmentManager(), "=,=");
        });
        ((EditListBinding) binding).button.setOnClickListener(v -> {
            // 大于1表明除了”加号“图标还添加了新的图片。。。
            if (photoAdapter.getData().size() > 1) {
                // 有图片需要上传
                showCommonLoading();
                // Loading stays up through the token fetch, uploads and submit; the error
                // listeners and the submit observer hide it.
                fetchStsToken();
            } else {
                // 没有图片直接上传数据
                submitForm("");
            }
        });
        ((EditListBinding) binding).editText.addTextChangedListener(new RemarkTextWatcher(this));
        // A later appraisal success event for the employer is handled by FinishObserver.
        LiveEventBus.get("appraise_employer_success", AppraiseEmployerSuccessBean.class)
                .observe(this, new FinishObserver(this));
    }

    public final void uploadImages(String accessKeyId, String accessKeySecret,
                                   String securityToken) {
        try {
            // Temporary STS credentials authorise the client; each request gets 15 s connect and
            // socket timeouts, at most five run at once, and a failed one is retried up to twice.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();

            // Client creation and the upload loop run off the main thread; the client is kept in
            // ossClient, which uploadImageToOss reads.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The object store's endpoint is a setting (the stand-in server in a test run).
                    ossClient = new OSSClient(getApplicationContext(),
                            PrefsHelper.getInstance(getApplicationContext()).getString("sp_key_oss_endpoint", "https://files.example"),
                            credentialProvider, conf);
                    uploadImageToOss();
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步上传图片到阿里云
     */
    private void uploadImageToOss() {
        try {
            // All three tally lists start empty each round, so counts from an earlier attempt do
            // not carry over.
            uploadedUrls = new ArrayList<String>();
            uploadedPictures = new ArrayList<UploadPicturesBean>();
            failedUploads = new ArrayList<String>();
            //添加待上传的图片
            ArrayList<UploadPicturesBean> waitUploadPictures = new ArrayList<UploadPicturesBean>();
            // A copy of pendingPictures fixes the size of this round; submitWhenUploaded compares
            // the tallies against it.
            waitUploadPictures.addAll(pendingPictures);
            // With no pictures or no client nothing is uploaded and the check runs at once; it
            // submits only when the list is empty, since both tallies are zero.
            if (waitUploadPictures.size() != 0 && ossClient != null) {
                for (int i = 0; i < waitUploadPictures.size(); i++) {
                    // Object key under android/: current milliseconds followed by a random double
                    // in [1000, 10000); e.g. milliseconds 123 and random 0.5 give
                    // android/1235500.0.png.
                    String filePath = "android/" + System.currentTimeMillis() + (Math.random() * 9 + 1) * 1000 + ".png";
                    Uri uri = waitUploadPictures.get(i).getImageUrl();
                    byte[] imageBytes;
                    // The whole image is read into memory before upload, and the stream is closed
                    // after. Any read failure leaves the bytes null.
                    try (InputStream is = getContentResolver().openInputStream(uri)) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] b = new byte[1024];
                        int n;
                        while ((n = is.read(b)) != -1) {
                            bos.write(b, 0, n);
                        }
                        imageBytes = bos.toByteArray();
                    } catch (Exception e) {
                        imageBytes = null;
                    }

                    // An unreadable picture counts as failed under its key, and the check runs
                    // again (on the main thread, like the upload callbacks) so the round can still
                    // finish.
                    if (imageBytes == null) {
                        runOnUiThread(() -> {
                            failedUploads.add(filePath);
                            submitWhenUploaded(waitUploadPictures);
                        });
                    } else {
                        // The picture goes into bucket mall-prod-public, the same name used for
                        // the token request and appended to each URL on submit; the callback is
                        // given the round's list, the index and the key.
                        PutObjectRequest put = new PutObjectRequest("mall-prod-public", filePath, imageBytes);
                        // 异步上传
                        ossClient.asyncPutObject(put, new OssUploadCallback(CompleteServerActivity.this, waitUploadPictures, i, filePath));
                    }
                }
            } else {
                submitWhenUploaded(waitUploadPictures);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断上传图片是否都已完成，都完成提交订单
     *
     * @param waitUploadPictures 待上传的图片.
     */
    public final void submitWhenUploaded(List<UploadPicturesBean> waitUploadPictures) {
        boolean flag = true;
        // Returns until every picture in the round is tallied as uploaded or failed: 3 pictures
        // with 2 uploaded and 1 failed pass, 3 with only 2 tallied do not. A null list skips the
        // count; both tally lists must already exist, which uploadImageToOss ensures.
        if (waitUploadPictures != null && waitUploadPictures.size() != uploadedUrls.size() + failedUploads.size()) {
            flag = false;
        }
        if (!flag) {
            return;
        }
        //有图片上传失败时，仅提示上传失败的图片数量，不提交
        if (failedUploads.size() > 0) {
            showMessage(getString(R.string.evaluate_upload_image_failed, failedUploads.size()));
            hideCommonLoading();
            return;
        }
        List<String> commentImgs = uploadedUrls;
        //将图片url拼接成字符串，以逗号相隔，并加上bucket名称
        StringBuffer imageUrls = new StringBuffer();
        // Each URL becomes url;mall-prod-public with commas between, e.g. a and b give
        // a;mall-prod-public,b;mall-prod-public; no URLs give an empty string.
        if (commentImgs != null && commentImgs.size() > 0) {
            for (int i = 0; i < commentImgs.size(); i++) {
                imageUrls.append(commentImgs.get(i)).append(";").append("mall-prod-public");
                if (i < commentImgs.size() - 1) {
                    imageUrls.append(",");
                }
            }
        }
        submitForm(imageUrls.toString());
    }

    /**
     * 获取上传图片的accessKeyId等数据
     */
    public final void fetchStsToken() {
        // On failure the message is shown and loading hidden, ending the round before any upload
        // starts.
        BaseViewModel.ErrorListener errorListener = (code, errCode, message) -> {
            showMessage(message);
            hideCommonLoading();
        };
        UploadImageForm uploadImageForm = new UploadImageForm();
        uploadImageForm.setBucket("mall-prod-public");
        // The token request runs on an IO thread, its result is handled on the main thread, and
        // the subscription is bound to the view model's lifecycle.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.api.getUploadToken(uploadImageForm)))
                .as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new UploadImageSubscriber(viewModel, errorListener));
    }

    /**
     * 提交完成服务.
     *
     * @param imageUrls 以逗号相隔，并加上bucket名称 的图片.
     */
    public final void submitForm(String imageUrls) {
        // The form is built only when a location fix arrives, so it carries the remark and fix
        // from that moment.
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocated(boolean isSuccess, double longitude, double latitude) {
                ReqSubmitForm reqSubmitForm = new ReqSubmitForm();
                reqSubmitForm.setSource(TaskCheckInForm.TYPE_SOURCE);
                reqSubmitForm.setImgList(imageUrls);
                reqSubmitForm.setRemark(remark);
                reqSubmitForm.setThirdOno(thirdOno);
                reqSubmitForm.setType(TaskCheckInForm.TYPE_CHECK_OUT);
                // 0: 位置异常, 1: 位置偏离, 2: 位置正常
                int status = 2;
                // A fix with longitude or latitude at or below zero is abnormal (0); a target
                // coordinate at or below zero is deviated (1); otherwise the distance decides.
                if (!(longitude <= 0.0) && !(latitude <= 0.0)) {
                    double targetLatitude = CompleteServerActivity.this.latitude;
                    if (!(targetLatitude <= 0.0)) {
                        double targetLongitude = CompleteServerActivity.this.longitude;
                        if (!(targetLongitude <= 0.0)) {
                            // 计算当前位置与服务地址的球面距离(米)
                            double radTargetLatitude = targetLatitude * 0.017453292519943295;
                            double radLatitude = latitude * 0.017453292519943295;
                            double sinLatitude = Math.sin((radTargetLatitude - radLatitude) * 0.5);
                            double sinLongitude = Math.sin((targetLongitude - longitude) * 0.017453292519943295 * 0.5);
                            double cosTargetLatitude = Math.cos(radTargetLatitude);
                            double distance = Math.asin(Math.sqrt(Math.cos(radLatitude) * cosTargetLatitude
                                    * sinLongitude * sinLongitude + sinLatitude * sinLatitude)) * 6.371393E06 / 0.5;
                            // The distance is rounded to two decimals before the 500 m test:
                            // 499.996 m becomes 500.00 and stays normal, 500.2 m is deviated.
                            if (!(new BigDecimal(distance).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() <= 500.0)) {
                                status = 1;
                            }
                        } else {
                            status = 1;
                        }
                    } else {
                        status = 1;
                    }
                } else {
                    status = 0;
                }
                // Abnormal sends "0" for both coordinates; the other two statuses send the fix as
                // text.
                if (status == 0) {//位置异常
                    reqSubmitForm.setStatus(TaskCheckInForm.STATUS_LOCATION_NONE);
                    reqSubmitForm.setLng("0");
                    reqSubmitForm.setLat("0");
                } else if (status == 1) {//位置偏离
                    reqSubmitForm.setStatus(TaskCheckInForm.STATUS_LOCATION_NOT_WORK);
                    reqSubmitForm.setLng(longitude + "");
                    reqSubmitForm.setLat(latitude + "");
                } else {//位置正常
                    reqSubmitForm.setStatus(TaskCheckInForm.STATUS_LOCATION_WORK);
                    reqSubmitForm.setLng(longitude + "");
                    reqSubmitForm.setLat(latitude + "");
                }
                ImageUploadViewModel submitViewModel = CompleteServerActivity.this.viewModel;
                BaseViewModel.ErrorListener errorListener = (code, errCode, message) -> {
                    hideCommonLoading();
                    showMessage(message);
                };
                // Sent the same way as the token request; ResultSubscriber gets the reply, and on
                // error loading is hidden and the message shown.
                FileUtils.observeOnMain(FileUtils.subscribeOnIo(submitViewModel.api.submitCheckIn(reqSubmitForm)))
                        .as(FileUtils.bindLifecycle(submitViewModel))
                        .subscribe(new ResultSubscriber(submitViewModel, errorListener));
            }
        };
        // Both location permissions are required; if any is missing, LocatePermissionCallback
        // receives the permissions and the callback to use after the request.
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (FileUtils.hasPermissions(this, permissions)) {
            AppUtils.setLocationListener(new LocationListenerAdapter(this, locationCallback));
        } else {
            FileUtils.requestPermissions(
                    this,
                    new LocatePermissionCallback(this, permissions, locationCallback),
                    permissions);
        }
    }

    /**
     * 打开图片选择器.
     */
    public final void openImagePicker() {
        LogUtils.debug("getImageListSize : " + (photoItems.size() == 1 ? 1 :
                photoItems.size()));
        // Slots left for new pictures: maxSublist minus the current item count (the ternary gives
        // the size either way). With only the add tile that is 6 − 1 = 5; with two pictures plus
        // the tile it is 6 − 3 = 3, which fills the grid to five pictures.
        int maxSelectable = maxSublist - (photoItems.size() == 1 ? 1 : photoItems.size());
        WeakReference<Activity> activityReference = new WeakReference<>(this);
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        EnumSet<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF,
                MimeType.BMP, MimeType.WEBP);
        // 重置图片选择器的配置后再按需设置
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        // The spec is a shared singleton that keeps values between openings, so its fields are
        // reset to defaults first.
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = com.zhihu.matisse.R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.maxImageSelectable = 0;
        spec.maxVideoSelectable = 0;
        spec.filters = null;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.thumbnailScale = 0.5F;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalable = false;
        spec.autoHideToobar = false;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        // Then set for this page: still image types only, numbered selection and camera capture.
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = true;
        spec.orientation = -1;
        spec.countable = true;
        spec.capture = true;
        // Fails when no slot is left, e.g. with six items.
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        // maxImageSelectable and maxVideoSelectable were just set to 0 above, so this never throws here.
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        spec.maxSelectable = maxSelectable;
        // Camera shots are stored through this FileProvider authority.
        spec.captureStrategy = new CaptureStrategy(true, "com.belnovia.housekeeper.fileprovider");
        spec.orientation = -1;
        spec.thumbnailScale = 0.85F;
        spec.imageEngine = new GlideImageLoader();
        // Starts the picker with request code 101, which onActivityResult matches; the fragment
        // reference is always empty here, so the activity starts it.
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            Fragment fragment = fragmentReference.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 101);
            } else {
                activity.startActivityForResult(intent, 101);
            }
        }
    }

    /**
     * 获取图片选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results without data are ignored.
        if (requestCode == 101 && data != null) {
            List<Uri> uriList;
            // The picker returns the chosen URIs under this key; none means nothing changes.
            uriList = data.getParcelableArrayListExtra("extra_result_selection");
            if (uriList == null || uriList.size() == 0) {
                return;
            }
            // Each non-empty URI becomes a grid tile at index 0, ahead of the add tile, and a
            // pending upload, so the two lists grow in opposite orders.
            for (int i = 0; i < uriList.size(); i++) {
                if (!TextUtils.isEmpty(uriList.get(i).toString())) {
                    UploadPicturesBean pictureBean;
                    if (pendingPictures == null) {
                        pendingPictures = new ArrayList<UploadPicturesBean>();
                    }
                    PhotoSelectedListItemBean photoItem = new PhotoSelectedListItemBean();
                    pictureBean = new UploadPicturesBean();
                    pictureBean.setImageUrl(uriList.get(i));
                    photoItem.setAdd(false);
                    photoItem.setImagePath(uriList.get(i));
                    photoItems.add(0, photoItem);
                    pendingPictures.add(pictureBean);
                }
            }
            // 达到上限时移除末尾的添加按钮
            if (photoItems.size() == maxSublist) {
                photoItems.remove(photoItems.size() - 1);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }
}
