package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovia.housekeeper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.model.GeoLocation;
import app.navigation.model.RouteInfo;
import app.navigation.picker.MapAppPicker;

@RunWith(RobolectricTestRunner.class)
public class MapAppPickerTest {

    @Test
    public void listsInstalledGoogleMapsAndStartsItsNavigationToTheConvertedPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo googleMaps = new PackageInfo();
        googleMaps.packageName = "com.google.android.apps.maps";
        shadowOf(activity.getPackageManager()).installPackage(googleMaps);
        RouteInfo route = new RouteInfo();
        route.fromLocation = new GeoLocation(121.5272106, 31.1774276);
        route.toLocation = new GeoLocation(113.912316, 22.543847);

        MapAppPicker picker = new MapAppPicker(activity, route);
        picker.dialog.show();
        ViewGroup menu = picker.dialog.findViewById(R.id.menu_item_container);
        assertEquals(1, menu.getChildCount());
        TextView item = menu.getChildAt(0).findViewById(R.id.tv_menu);
        assertEquals("Google Map地图", item.getText().toString());

        item.performClick();
        assertFalse(picker.dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.google.android.apps.maps", started.getPackage());
        // WGS-84 (22.543847, 113.912316) in GCJ-02
        assertEquals("google.navigation:q=22.540796131694766,113.9171764808363", started.getDataString());
    }
}
