package task.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.syverio.locationlib.bean.LocationFailedBean;
import com.syverio.locationlib.bean.LocationSuccessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.location.amap.AMapLocationManager;
import app.location.callback.LocationCallback;

/** The 500 m check-in rule that check-in and check-out share, and the one-fix location path. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRuleTest {

    @Test
    public void statusFollowsDistanceAndMissingCoordinates() {
        // 0.0045° of latitude is about 500.4 m, 0.0044° about 489.3 m.
        assertEquals(10, TaskCheckInForm.locationStatus(31.3, 120.6, 31.3044, 120.6));
        assertEquals(20, TaskCheckInForm.locationStatus(31.3, 120.6, 31.3045, 120.6));
        assertEquals(20, TaskCheckInForm.locationStatus(0, 0, 31.3, 120.6));
        assertEquals(30, TaskCheckInForm.locationStatus(31.3, 120.6, 0, 0));
    }

    @Test
    public void locationManagerTakesTheSimulatedFixOrReportsNone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Object> results = new ArrayList<>();
        AMapLocationManager manager = new AMapLocationManager(app, "key");
        manager.callback = new LocationCallback() {
            public void onLocationSuccess(LocationSuccessBean bean) { results.add(bean); }
            public void onLocationFailed(LocationFailedBean bean) { results.add(bean); }
            public void complete() { }
        };
        manager.locationClient.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0) instanceof LocationFailedBean);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3);
        fix.setLongitude(120.6);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        manager.locationClient.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        LocationSuccessBean bean = (LocationSuccessBean) results.get(1);
        assertEquals(31.3, bean.getLocationLatitude(), 1e-9);
        assertEquals(120.6, bean.getLocationLongitude(), 1e-9);
    }
}
