/*
 * Sets up an AMap location client and relays its results to an external LocationCallback. The
 * constructor registers the API key, builds the client with its option, and wires an
 * AMapLocationAdapter whose callback is this manager. Each callback method then forwards to the
 * callback field if one is set, so results arriving while it is null are dropped.
 */
package app.location.amap;

import android.content.Context;

import app.location.LocationService;
import app.location.callback.LocationCallback;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

/**
 * 高德地图 - 定位, 提供外部接口
 */
public class AMapLocationManager implements LocationService, LocationCallback {

    // 外部设置的回调, 定位结果转发给它
    public LocationCallback callback;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;

    public AMapLocationManager(Context applicationContext, String mapApiKey) {
        // The key is set on the class as a whole, before the client instance is built.
        AMapLocationClient.setApiKey(mapApiKey);
        
        locationClient = new AMapLocationClient(applicationContext.getApplicationContext());

        clientOption = new AMapLocationClientOption();
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(clientOption);

        AMapLocationAdapter listener = new AMapLocationAdapter(applicationContext);
        listener.callback = this;
        locationClient.setLocationListener(listener);
    }

    @Override
    public void onLocationSuccess(LocationSuccessBean successBean) {
        // Reads the field once, so the null check and the call see the same value.
        LocationCallback callback = this.callback;
        if (callback != null) {
            callback.onLocationSuccess(successBean);
        }
    }

    @Override
    public void onLocationFailed(LocationFailedBean failedBean) {
        LocationCallback callback = this.callback;
        if (callback != null) {
            callback.onLocationFailed(failedBean);
        }
    }

    @Override
    public void complete() {
        LocationCallback callback = this.callback;
        if (callback != null) {
            callback.complete();
        }
    }
}
