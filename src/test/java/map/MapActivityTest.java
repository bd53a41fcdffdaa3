/*
 * Opens the map screen through the /view/map route, with longitude, latitude and address passed as
 * string extras. It checks that the marker, camera and title follow those extras, and that the
 * locate button moves the camera to the device's location fix. The router is re-initialised on
 * each test's Application because openMap navigates from a plain activity and reads back the
 * intent recorded there.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.belnovia.housekeeper.business.map.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.MapViewBinding;
import host.ARouterReset;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Before
    public void startRouterOnThisTestsApp() throws ReflectiveOperationException {
        ARouterReset.reinit(RuntimeEnvironment.getApplication());
    }

    /** Opens /view/map as the task list and the task detail do. */
    private MapActivity openMap(String longitude, String latitude, String address) {
        // A bare Activity is the source, so the started intent is recorded on its shadow and not
        // on the Application's.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/view/map")
                .withString("longitude", longitude)
                .withString("latitude", latitude)
                .withString("address", address)
                .navigation(from);
        // The intent is only recorded, not launched, so Robolectric is handed it to build the
        // screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MapActivity.class, started).setup().get();
    }

    @Test
    public void marksTheTaskPointAndShowsTheAddress() {
        // Coordinates arrive as strings, longitude first; the marker must read latitude 31.298886,
        // longitude 120.585316.
        MapActivity activity = openMap("120.585316", "31.298886", "苏州市姑苏区人民路 100 号");

        LatLng marker = activity.map.getMapScreenMarkers().get(0).getPosition();
        // A delta of 0 demands an exact match, so parsing must keep every digit.
        assertEquals(31.298886, marker.latitude, 0);
        assertEquals(120.585316, marker.longitude, 0);
        LatLng camera = activity.map.getCameraPosition().target;
        assertEquals(31.298886, camera.latitude, 0);
        assertEquals(120.585316, camera.longitude, 0);
        assertEquals("苏州市姑苏区人民路 100 号", ((MapViewBinding) activity.binding).titleText.getText().toString());
    }

    @Test
    public void locateButtonMovesTheMapToTheDeviceFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and the fix below is set before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2990);
        fix.setLongitude(120.6195);
        fix.setTime(System.currentTimeMillis());
        // The GPS fix at 31.2990, 120.6195 differs from the task point, so a camera move is
        // visible.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MapActivity activity = openMap("120.585316", "31.298886", "苏州市姑苏区人民路 100 号");

        ((MapViewBinding) activity.binding).imageView.performClick();
        // Idles so the camera move posted by the click runs.
        shadowOf(Looper.getMainLooper()).idle();

        LatLng camera = activity.map.getCameraPosition().target;
        assertEquals(31.2990, camera.latitude, 0);
        assertEquals(120.6195, camera.longitude, 0);
    }
}
