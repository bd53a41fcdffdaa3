/*
 * Completes a service reached through the /view/CompleteServer route against the StandInServer.
 * setUp starts the server and logs in. It checks the task in through the backend at fixed
 * coordinates, grants camera, storage and location permissions, and feeds a GPS fix at the same
 * point. DeviceImages is registered as the MediaStore provider, listing count images and refusing
 * to open one id. pick drives the picker screen over these images and hands its result back to the
 * activity. Tests then read the task's status, remark and stored photo bytes from the server, and
 * read toasts through the app's ToastBuilder.
 */
package task.complete;

import static host.StandInBackend.task;
import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.complete.ui.BigImageViewActivity;
import com.belnovia.housekeeper.business.task.complete.ui.CompleteServerActivity;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.EditListBinding;
import app.ui.widget.ToastBuilder;
import dialog.ConfirmDialogFragment;
import host.ARouterReset;
import host.StandInBackend;
import server.StandInServer;

/** Completing a service from its route against the stand-in server: remark, photos, check-out. */
@RunWith(RobolectricTestRunner.class)
public class CompleteServerTest {

    /**
     * The same point is used in the check-in body, the GPS fix and the route extras in open().
     */
    private static final double LAT = 39.9142;
    private static final double LNG = 116.4612;

    private Application app;
    private StandInServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        server = StandInBackend.start(app);
        token = StandInBackend.login(app);
        // The task is checked in before any screen opens, with the same order number that open()
        // passes to the route.
        StandInBackend.post("daojia/v1/my/checkIn/checkIn", "{\"type\":1,\"source\":1,\"third_ono\":\"OS1001\",\"status\":10,"
                + "\"lat\":\"39.9142\",\"lng\":\"116.4612\",\"token\":\"" + token + "\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        // Gives the enabled GPS provider a current fix at the check-in point.
        shadowOf(manager).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        PrefsHelper.instance = null;
        AuthConstants.token = "";
    }

    /** The device's images as MediaStore serves them: ids 1..count, all readable but "lost". */
    public static class DeviceImages extends ContentProvider {
        static int count;
        static int lost;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE});
            for (int id = 1; id <= count; id++) {
                cursor.addRow(new Object[]{id, "image/jpeg"});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            long id = ContentUris.parseId(uri);
            // The lost id is still listed by query but fails when opened, which is how the
            // upload-failure test gets its error.
            if (id == lost) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                // Each open writes a fresh file containing "photo-" plus the id, so the bytes the
                // server stores show which image was uploaded.
                File file = File.createTempFile("photo", ".jpg");
                Files.write(file.toPath(), ("photo-" + id).getBytes(StandardCharsets.UTF_8));
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void deviceImages(int count, int lost) {
        DeviceImages.count = count;
        DeviceImages.lost = lost;
        // Registered under MediaStore.AUTHORITY, so MediaStore image URIs resolve to this
        // provider.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
    }

    private static Uri image(int id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    private CompleteServerActivity open() {
        ARouter.getInstance().build("/view/CompleteServer").withString("third_ono", "OS1001")
                .withDouble("lat", LAT).withDouble("lng", LNG).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CompleteServerActivity.class, started).setup().get();
    }

    /** The text of the app's own toast (ToastBuilder) shown last. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The latest toast is cast to ToastBuilder; a toast of any other kind would fail the cast.
        return toast == null ? null : ((ToastBuilder) toast).textView.getText().toString();
    }

    private static EditListBinding binding(CompleteServerActivity activity) {
        return (EditListBinding) activity.binding;
    }

    /** Clicks a view of the photo grid's cell at this position. */
    private static void clickCell(CompleteServerActivity activity, int position, int viewId) {
        // Lets pending main-looper work run first, so the grid has a view holder at this position.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = binding(activity).recyclerView.findViewHolderForAdapterPosition(position).itemView;
        cell.findViewById(viewId).performClick();
    }

    /** The add cell opens the picker, where the user ticks these rows and confirms. */
    private static void pick(CompleteServerActivity activity, int... rows) {
        // The add cell is the last item of photoItems.
        clickCell(activity, activity.photoItems.size() - 1, R.id.rl_add);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request.intent).setup().get();
        for (int row : rows) {
            // Each row is passed as both the position and the id of the click.
            picker.gridView.performItemClick(null, row, row);
        }
        picker.confirmButton.performClick();
        // Hands the picker's result code and intent back as if it had finished.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void submitWithTwoPhotosStoresBothAndCompletesTheTask() throws Exception {
        // Three images with ids 1 to 3, none of them lost.
        deviceImages(3, 0);
        CompleteServerActivity activity = open();
        pick(activity, 0, 1, 2);
        // The newest pick stands first; deleting it keeps it from being uploaded.
        assertEquals(image(3), activity.photoItems.get(0).getImagePath());
        // Deleting position 0 (image 3) leaves images 1 and 2, which are the two the server must
        // hold.
        clickCell(activity, 0, R.id.iv_delete);
        binding(activity).button.performClick();

        // The dialog tagged "=,=" is the test's sign that submission finished.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("=,=") != null);
        JSONObject task = task("OS1001", token);
        assertEquals(StandInServer.DONE, task.getIntValue("status"));
        Set<String> stored = new HashSet<>();
        for (Object picture : task.getJSONArray("work_pic")) {
            // Each picture URL starts with the server's baseUrl, and the rest is the key of the
            // stored object.
            stored.add(new String(server.storedObject(((String) picture).substring(server.baseUrl().length())), StandardCharsets.UTF_8));
        }
        assertEquals(new HashSet<>(Arrays.asList("photo-1", "photo-2")), stored);
        // "稍后" (later) closes the screen.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("=,=");
        dialog.listener.onNegativeClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeReadShowsTheFailureAndDoesNotCheckOut() throws Exception {
        // Two images, and the one with id 2 cannot be opened.
        deviceImages(2, 2);
        CompleteServerActivity activity = open();
        pick(activity, 0, 1);
        binding(activity).button.performClick();

        // The expected text is the app's upload-failure string, formatted with the argument 1.
        String message = activity.getString(R.string.evaluate_upload_image_failed, 1);
        waitFor(() -> message.equals(lastToast()));
        // The task stays IN_SERVICE, so no check-out was sent.
        assertEquals(StandInServer.IN_SERVICE, task("OS1001", token).getIntValue("status"));
    }

    @Test
    public void remarkOver200IsRefusedAndSubmitWithoutPhotosChecksOut() throws Exception {
        CompleteServerActivity activity = open();
        // 150 characters, under the 200 limit.
        String remark = new String(new char[150]).replace('\0', 'a');
        binding(activity).editText.setText(remark);
        // Appending 51 more would make 201, which is refused: the text keeps 150 characters and
        // the counter shows (150/200).
        binding(activity).editText.append(new String(new char[51]).replace('\0', 'b'));

        assertEquals("超出最大备注长度", lastToast());
        assertEquals(remark, binding(activity).editText.getText().toString());
        assertEquals("(150/200)", binding(activity).titleText.getText().toString());

        binding(activity).button.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("=,=") != null);
        JSONObject task = task("OS1001", token);
        assertEquals(remark, task.getString("employee_remark"));
        // With no photos picked, the server stores an empty work_pic list.
        assertEquals(0, task.getJSONArray("work_pic").size());
        // Submitting alone does not close the screen.
        assertFalse(activity.isFinishing());
        // The appraisal made from the prompt closes the screen.
        LiveEventBus.get("appraise_employer_success").post(new AppraiseEmployerSuccessBean("OS1001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBigImageRouteWithoutAPictureListOpensEmpty() {
        // The route is navigated without a picture list extra.
        ARouter.getInstance().build("/view/bigImage").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        BigImageViewActivity viewer = Robolectric.buildActivity(BigImageViewActivity.class, intent).setup().get();

        // With no list, the viewer's adapter has no pages.
        assertEquals(0, viewer.adapter.getCount());
    }
}
