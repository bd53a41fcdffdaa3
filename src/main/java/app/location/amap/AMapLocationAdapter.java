/*
 * Turns each AMap location update into events on the app's LocationCallback. The AMap client calls
 * onLocationChanged: a zero error code becomes a filled LocationSuccessBean, and codes 1 and 7
 * throw an IllegalStateException with their own resource string. Any other code becomes a
 * LocationFailedBean carrying the error info, detail and code. complete() follows either bean. The
 * callback field must be set before the first update arrives.
 */
package app.location.amap;

import android.content.Context;

import app.location.callback.LocationCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.belnovia.housekeeper.R;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

/**
 * AMap定位实现, 提供外部接口
 */
public class AMapLocationAdapter implements AMapLocationListener {
    
    /**
     * Receives the converted results; AMapLocationManager sets itself here. If it is still null
     * when an update arrives, the update throws instead of being delivered.
     */
    public LocationCallback callback;
    public Context context;

    public AMapLocationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Resolves a string resource through the stored context; used only for the exception messages
     * below.
     */
    public final String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (callback == null) {
            throw new IllegalStateException(getString(R.string.map_gaode_location_fail_order));
        }
        // 定位失败
        int errCode = aMapLocation.getErrorCode();
        if (errCode == 1) {
            throw new IllegalStateException(getString(R.string.map_gaode_location_error_code_1));
        }  else if (errCode == 7) {
            throw new IllegalStateException(getString(R.string.map_gaode_location_error_code_7));
        } else if (errCode == 0) {
            // 定位成功

            LocationSuccessBean successBean = new LocationSuccessBean();
            // getTime is the fix time in milliseconds, stored as its decimal string, so 1500
            // becomes "1500".
            successBean.setLocationTime(String.valueOf(aMapLocation.getTime()));
            successBean.setLocationType(aMapLocation.getLocationType());
            successBean.setLocationLatitude(aMapLocation.getLatitude());
            successBean.setLocationLongitude(aMapLocation.getLongitude());
            successBean.setCity(aMapLocation.getCity());
            successBean.setCountry(aMapLocation.getCountry());
            successBean.setProvince(aMapLocation.getProvince());
            successBean.setCityCode(aMapLocation.getCityCode());
            successBean.setDistrict(aMapLocation.getDistrict());
            successBean.setAdCode(aMapLocation.getAdCode());

            callback.onLocationSuccess(successBean);
        } else {
            LocationFailedBean failedBean = new LocationFailedBean();
            failedBean.setErrorInfo(aMapLocation.getErrorInfo());
            failedBean.setErrorDetail(aMapLocation.getLocationDetail());
            failedBean.setErrorCode(errCode);
            callback.onLocationFailed(failedBean);
        }
        // Reached only after a success or failure bean was delivered; the throwing branches never
        // get here.
        callback.complete();
    }
}
