/*
 * Drives the task detail screen in Robolectric. Each test logs in to StandInBackend and opens the
 * screen through its ARouter route with a task id, then waits until that id shows as the order
 * number. Displayed fields and button visibility are compared with the task the server returns.
 * Check-in is driven by simulating a GPS fix, clicking button3, then answering either the
 * permission fragment or the confirm dialog, and the result is read back from the server's
 * checkin_status. setUp and tearDown reset static state (ARouter, PrefsHelper.instance,
 * AuthConstants.token) that would otherwise carry over between tests, since each test gets a new
 * Application in the same class loader.
 */
package task.detail;

import static host.StandInBackend.task;
import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.taskdetail.api.TaskCheckInForm;
import com.belnovia.housekeeper.business.task.taskdetail.ui.TaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.base.widget.dialog.ConfirmDialog;
import app.net.AuthConstants;
import app.permission.PermissionFragment;
import app.permission.RxPermissions;
import app.prefs.PrefsHelper;
import app.ui.binding.ListScreenBinding;
import host.ARouterReset;
import host.StandInBackend;

/** The task detail from its route against the stand-in server, and check-in by the 500 m rule. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    /**
     * The order of these two must match the two results passed to onRequestPermissionsResult in
     * the within-500 m test.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private Application app;
    /**
     * Kept so the tests can fetch a task's current state from the server through task(id, token),
     * after the screen has sent its check-in.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before open() navigates, or the route would still be bound to an earlier test's
        // Application.
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        token = StandInBackend.login(app);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables GPS on the shadow LocationManager, so that fixes simulated by fixAt on that
        // provider are reported to the screen.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // Clears the static singleton so the next test, which runs with a new Application, does
        // not reuse this one.
        PrefsHelper.instance = null;
        AuthConstants.token = "";
    }

    private TaskDetailActivity open(String taskId) throws InterruptedException {
        // Robolectric does not launch the routed activity. It records the Intent, and the next
        // line takes it back to build the screen with setup(), which runs create, start and
        // resume.
        ARouter.getInstance().build("/view/taskDetail").withString("taskID", taskId).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, started).setup().get();
        // The order number matching the requested id means the detail answer has arrived and been
        // bound, so the callers can assert right after.
        waitFor(() -> taskId.contentEquals(binding(activity).extraView.orderNo.getText()));
        return activity;
    }

    private static ListScreenBinding binding(TaskDetailActivity activity) {
        // The activity exposes its binding under a general type; this layout's binding is a
        // ListScreenBinding.
        return (ListScreenBinding) activity.binding;
    }

    private void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Gives the fix a current timestamp, so it carries the time the test runs rather than
        // none.
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to the shadow LocationManager, which reports it for the GPS provider
        // enabled in setUp.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void detailShowsTheTaskFromTheServer() throws Exception {
        // Fetched first, so the screen is checked against what the server holds rather than
        // against fixed strings.
        JSONObject task = task("OS1001", token);
        TaskDetailActivity activity = open("OS1001");
        ListScreenBinding binding = binding(activity);
        assertEquals(task.getString("address"), binding.extraView.address.getText().toString());
        assertEquals(task.getString("employer"), binding.extraView.employer.getText().toString());
        assertEquals(task.getString("status_str"), binding.extraView.status.getText().toString());
        // Before any check-in, button3 is labelled check_in. The same label later changes to
        // checked_in, which is the signal the check-in tests wait for.
        assertEquals(activity.getString(R.string.check_in), binding.button3.getText().toString());
        // a waiting task offers finishing and check-in, not yet appraising the employer
        assertEquals(View.GONE, binding.button1.getVisibility());
        assertEquals(View.VISIBLE, binding.button2.getVisibility());
        assertEquals(View.VISIBLE, binding.button3.getVisibility());
        // after check-out, a task not yet appraised offers only that
        ListScreenBinding done = binding(open("OS0901"));
        // OS0901 is opened as a second activity in the same test; the seed has it checked out but
        // not yet appraised.
        assertEquals(View.VISIBLE, done.button1.getVisibility());
        assertEquals(View.GONE, done.button2.getVisibility());
        assertEquals(View.GONE, done.button3.getVisibility());
    }

    @Test
    public void checkInWithin500mAsksPermissionAndSendsStatus10() throws Exception {
        TaskDetailActivity activity = open("OS1001");
        // About 89 m is inside the 500 m limit, so no confirmation is asked and status 10 is
        // expected.
        fixAt(39.9150, 116.4612); // about 89 m north of the task
        // No permission is granted yet in this test, so the click first asks for the location
        // permissions.
        binding(activity).button3.performClick();

        // The location permissions are asked through RxPermissions' fragment; the user grants them.
        PermissionFragment fragment = (PermissionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RxPermissions.TAG);
        // The fragment exists only if the click really asked for permissions.
        assertNotNull(fragment);
        // Granted in the shadow before the result is delivered, so a later permission check by the
        // app also sees them granted.
        shadowOf(app).grantPermissions(LOCATION);
        fragment.onRequestPermissionsResult(42, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        waitFor(() -> activity.getString(R.string.checked_in).contentEquals(binding(activity).button3.getText()));
        // Reads the status from the server rather than the screen, proving the check-in request
        // was sent with STATUS_LOCATION_WORK.
        assertEquals(TaskCheckInForm.STATUS_LOCATION_WORK, task("OS1001", token).getIntValue("checkin_status"));
    }

    @Test
    public void checkInBeyond500mAsksFirstAndSendsStatus20() throws Exception {
        // Granted before opening, so the click skips the permission step and goes straight to the
        // distance check.
        shadowOf(app).grantPermissions(LOCATION);
        TaskDetailActivity activity = open("OS1004");
        // OS1004 lies about 4 km from this fix, beyond 500 m, so the screen must ask before
        // checking in.
        fixAt(39.9142, 116.4612); // about 4 km from the task
        binding(activity).button3.performClick();

        // One-element array, because the lambda below can only assign through an effectively final
        // local.
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ConfirmDialog) {
                    dialog[0] = (ConfirmDialog) f;
                }
            }
            return dialog[0] != null;
        });
        // checkin_time is still 0 while the dialog is open, so nothing is sent before the user
        // confirms.
        assertEquals(0, task("OS1004", token).getLongValue("checkin_time"));
        // Confirming sends the out-of-range check-in, recorded with STATUS_LOCATION_NOT_WORK.
        dialog[0].getView().findViewById(R.id.confirm_dialog_confirm).performClick();

        waitFor(() -> activity.getString(R.string.checked_in).contentEquals(binding(activity).button3.getText()));
        assertEquals(TaskCheckInForm.STATUS_LOCATION_NOT_WORK, task("OS1004", token).getIntValue("checkin_status"));
    }
}
