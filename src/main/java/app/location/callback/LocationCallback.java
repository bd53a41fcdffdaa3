/*
 * Receives one location result, success or failure, followed by complete() once it has been
 * delivered.
 */
package app.location.callback;

import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

/**
 * 定位成功/失败的回调
 */
public interface LocationCallback {
    void onLocationSuccess(LocationSuccessBean successBean);

    void onLocationFailed(LocationFailedBean failedBean);

    void complete();
}
