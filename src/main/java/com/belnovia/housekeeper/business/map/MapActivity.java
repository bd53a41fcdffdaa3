/*
 * Shows a map centered on a place passed in as coordinate text or as an address. The three
 * @Autowired strings come from the intent. initViews parses them, falls back to Geocoder for the
 * address, moves the camera, sets the location style and listener, and adds a marker. onCreate
 * forwards saved state to the MapView, sets the title and wires the refresh icon to
 * requestLocationPermission, which installs a LocationListener once enough grants arrive. Each
 * lifecycle override calls super and then the matching MapView method.
 */
package com.belnovia.housekeeper.business.map;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.syverio.common.base.ui.BaseActivity;

import androidx.viewbinding.ViewBinding;

import app.model.DriveRouteResult;
import app.location.LocationSource;
import app.map.LocationChangedListener;
import app.map.LocationListener;
import app.ui.binding.MapViewBinding;
import app.user.status.StatusCallback;
import app.util.AppUtils;
import common.util.FileUtils;

import java.io.IOException;
import java.util.List;

@Route(path = "/view/map")
public class MapActivity extends BaseActivity {
    /**
     * Fetched from the MapView the first time initViews runs and reused after that.
     */
    public AMap map;
    public LocationSource locationSource;
    public DriveRouteResult locationHelper;
    public double cachedLongitude;
    public double cachedLatitude;

    /**
     * Same lookup pattern as the login form: missingId names the first required view that is not
     * found.
     */
    @Override
    public ViewBinding createBinding() {
        View rootView = LayoutInflater.from(this).inflate(2131492893, null, false);
        int missingId = 2131296583;
        TextView titleText = (TextView) rootView.findViewById(2131296583);
        if (titleText != null) {
            missingId = 2131296584;
            MapView mapView = (MapView) rootView.findViewById(2131296584);
            if (mapView != null) {
                missingId = 2131296630;
                ImageView imageView = (ImageView) rootView.findViewById(2131296630);
                if (imageView != null) {
                    return new MapViewBinding((RelativeLayout) rootView, titleText, mapView, imageView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return 2131689777;
    }

    /**
     * Both default to 0.0, and the code treats a value at or below zero as missing.
     */
    public double latitude;
    public double longitude;

    @Autowired(name = "longitude")
    public String longitudeText;

    @Autowired(name = "latitude")
    public String latitudeText;

    @Autowired(name = "address")
    public String addressText;

    @Override
    public void initViews() {
        //1-初始化AMap对象
        if (map == null) {
            map = ((MapViewBinding) binding).mapView.getMap();
        }
        //2-尝试获取经纬度
        try {
            // A null or non-numeric string throws and is ignored, leaving the field unchanged. If
            // latitude parses but longitude fails, latitude keeps its parsed value.
            this.latitude = Double.parseDouble(latitudeText);
            this.longitude = Double.parseDouble(longitudeText);
        } catch (Exception ignored) {
        }
        //3-如果此时的经纬度无效且提供了地址，使用Geocoder来获取该地址的经纬度
        if (!TextUtils.isEmpty(addressText) && (latitude <= 0 || longitude <= 0)) {
            Geocoder geocoder = new Geocoder(this);
            try {
                // Asks for at most one match and blocks the calling thread. On IOException or no
                // match, the coordinates stay as they were.
                List<Address> result = geocoder.getFromLocationName(addressText, 1);
                if (null != result && result.size() > 0) {
                    Address address = result.get(0);
                    this.longitude = address.getLongitude();
                    this.latitude = address.getLatitude();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //4-移动地图视角到目标坐标，坐标无效时到默认坐标
        LatLng target = latitude > 0 && longitude > 0 ? new LatLng(latitude, longitude) : new LatLng(31.299379, 120.619585);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15));
        //显示我的位置
        map.setMyLocationEnabled(true);
        //关闭缩放
        map.getUiSettings().setZoomControlsEnabled(false);
        //设置logo距离底部的距离
        map.getUiSettings().setLogoBottomMargin(-50);
        //实例化MyLocationStyle对象
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //不显示定位蓝点
        myLocationStyle.showMyLocation(false);
        //设置定位模式
        myLocationStyle.myLocationType(7);
        //设置定位的发生定位信息改变回调的时间间隔
        myLocationStyle.interval(2000);
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(getResources().getColor(2131099695));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(getResources().getColor(2131099695));
        //设置自定义的MyLocationStyle
        map.setMyLocationStyle(myLocationStyle);
        //定位信息改变的监听
        map.setOnMyLocationChangeListener(new LocationChangedListener(this));
        //创建Maker对象
        MarkerOptions markerOption = new MarkerOptions();
        //设置位置
        markerOption.position(new LatLng(latitude, longitude));
        // The marker uses the latitude and longitude fields, not target, so it matches the camera
        // position only when both fields are above zero.
        map.addMarker(markerOption);
    }

    /**
     * Its length, two, is the number of onGranted calls the refresh callback must count before it
     * installs the listener.
     */
    public String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Each tap builds a new callback, so the grant count starts from zero for every request.
     */
    public final void requestLocationPermission() {
        //权限状态监听的实现类
        StatusCallback permissionCallback = new StatusCallback() {
            // Counts onGranted calls; the location listener is set only once the count equals
            // locationPermissions.length.
            public int grantedCount = 0;

            @Override
            public void onGranted() {
                // With two permissions, the first call does nothing, the second installs the
                // LocationListener, and any later call does nothing because the check is for
                // equality.
                grantedCount++;
                //如果全部赋予了权限
                if (grantedCount == locationPermissions.length) {
                    //设置定位负责监听回调
                    AppUtils.setLocationListener(new LocationListener(MapActivity.this));
                }
            }

            @Override
            public void onDenied(boolean neverAskAgain) {
                // Any denial shows the same message, whatever the value of neverAskAgain.
                showMessage("请打开定位权限，使用相应功能");
            }
        };
        //检查是否赋予了定位相关权限
        if (FileUtils.hasPermissions(this, locationPermissions)) {
            // When the permissions are already held, this direct call counts as one grant before
            // the request below runs.
            permissionCallback.onGranted();
        }
        //申请定位所需要的权限
        FileUtils.requestPermissions(this, permissionCallback, locationPermissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is read right after this call, so it must already be set once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)
        ((MapViewBinding) binding).mapView.onCreate(savedInstanceState);
        //设置地址
        ((MapViewBinding) binding).titleText.setText(addressText);
        //设置刷新当前地点
        ((MapViewBinding) binding).imageView.setOnClickListener(v -> requestLocationPermission());

        //权限状态监听的实现类
        StatusCallback permissionCallback = new StatusCallback() {
            // The permission request made at startup ignores its outcome; the location listener is
            // installed only through the refresh icon.
            @Override
            public void onGranted() {}

            @Override
            public void onDenied(boolean neverAskAgain) {}
        };
        //检查是否赋予了定位相关权限
        FileUtils.hasPermissions(this, locationPermissions);
        //申请定位所需要的权限
        FileUtils.requestPermissions(this, permissionCallback, locationPermissions);
    }

    @Override
    public void onDestroy() {
        // The MapView is torn down after the activity's own onDestroy; the other overrides follow
        // the same super-first order.
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()
        ((MapViewBinding) binding).mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()
        ((MapViewBinding) binding).mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()
        ((MapViewBinding) binding).mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)
        ((MapViewBinding) binding).mapView.onSaveInstanceState(outState);
    }

}
