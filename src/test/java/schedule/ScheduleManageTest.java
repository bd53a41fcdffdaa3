/*
 * Drives the schedule screen, opened through its route, against the StandInBackend. setUp starts
 * the backend, logs in, navigates the route and builds the activity from the intent the router
 * recorded. It then waits for the calendar to show. Tests ask the backend directly for the month's
 * marked days and compare them with the dots the month grid draws, or with the list loaded after a
 * tap on a day. tapDay turns a day number into touch coordinates, and markedDays turns epoch
 * seconds into days of the month in the default time zone.
 */
package schedule;

import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.ui.ScheduleManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.CalendarBinding;
import common.util.FileUtils;
import host.StandInBackend;

/** The schedule screen (route /view/ScheduleManage) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleManageTest {

    private ScheduleManageActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInBackend.start(app);
        // The app's screens read the token that login keeps.
        AuthConstants.token = StandInBackend.login(app);
        // Under Robolectric, navigation only records the start intent on the application, and the
        // activity is built from that intent next. This way the class the route maps to is the one
        // under test.
        ARouter.getInstance().build("/view/ScheduleManage").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // asSubclass throws if the route leads to another class, so a wrong mapping fails here
        // rather than at a later cast.
        activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(ScheduleManageActivity.class), intent).setup().get();
        // No test touches the grid until the calendar layout is visible.
        waitFor(() -> binding().calendarLayout.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // Dropping the singleton makes the next test get a PrefsHelper bound to its own
        // application.
        PrefsHelper.instance = null;
        AuthConstants.token = "";
    }

    /** The test's own call to the stand-in, with the token in the body. */
    private String post(String path, String body) throws Exception {
        // Every "{" gets the token inserted after it, so a body needs its single opening brace;
        // for example, {"date":5} becomes {"token":"<token>","date":5}, and nested objects would
        // get a token too.
        return StandInBackend.post(path, body.replace("{", "{\"token\":\"" + AuthConstants.token + "\","));
    }

    private CalendarBinding binding() {
        return (CalendarBinding) activity.binding;
    }

    /** The days of this month with work, as the stand-in answers the calendar call. */
    private List<Integer> markedDays() throws Exception {
        // Sends the current time in seconds, the same month that tapDay assumes the grid shows.
        String answer = post("daojia/v1/orderServer/orderServer/calendar", "{\"date\":" + System.currentTimeMillis() / 1000 + "}");
        List<Integer> days = new ArrayList<>();
        for (Object second : JSON.parseObject(answer).getJSONObject("data").getJSONArray("list")) {
            Calendar day = Calendar.getInstance();
            // Entries are epoch seconds, multiplied by 1000 for Calendar; only the day of the
            // month is kept, so the entries must fall in the current month.
            day.setTimeInMillis(((Number) second).longValue() * 1000);
            days.add(day.get(Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    /** Taps a day of the shown (current) month on the month grid: a row of week days, then the weeks. */
    private void tapDay(int day) {
        View monthView = binding().calendarView.getChildAt(0);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Blank cells before day 1, with Sunday-first weeks: DAY_OF_WEEK is 1 for Sunday, so a
        // month starting on a Wednesday (4) gives an offset of 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        // Rows of weeks, rounded up: an offset of 3 with 31 days gives (3+31+6)/7 = 5.
        int weeks = (offset + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        int cell = offset + day - 1;
        // Centre of column cell % 7. For day 10 with offset 3, cell is 12, which is column 5.
        float x = (cell % 7 + 0.5f) * monthView.getWidth() / 7f;
        // Splits the height into weeks + 1 rows, the first being the week-day header; 1.5 skips it
        // and centres the tap. Cell 12 lies in row 1, so y is 2.5/6 of the height when there are 5
        // weeks.
        float y = (cell / 7 + 1.5f) * monthView.getHeight() / (weeks + 1f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theCalendarMarksTheDaysTheServerReturns() throws Exception {
        List<Integer> marked = markedDays();
        assertFalse(marked.isEmpty());
        // Dots are 2.5dp converted to pixels; circles of any other radius are not counted.
        float dotRadius = 2.5f * activity.getResources().getDisplayMetrics().density;
        List<Float> dots = new ArrayList<>();
        // This canvas only records the x of each dot-sized circle, and drawText does nothing.
        binding().calendarView.getChildAt(0).draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius == dotRadius) {
                    dots.add(cx);
                }
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
            }
        });
        // Compares counts only: one dot per marked day, not their positions.
        assertEquals(marked.size(), dots.size());
    }

    @Test
    public void tappingAMarkedDayListsItsTasksAndAnUnmarkedDayTheEmptyView() throws Exception {
        List<Integer> marked = markedDays();
        int day = marked.get(0);
        tapDay(day);
        // Also checks the first row's day, so a list left from an earlier load cannot satisfy the
        // wait.
        waitFor(() -> !activity.listAdapter.getData().isEmpty()
                && FileUtils.formatTime(activity.scheduleList.get(0).getServerStartTime(), "d").equals(String.valueOf(day)));
        for (ScheduleListBean.ListBean row : activity.scheduleList) {
            assertEquals(String.valueOf(day), FileUtils.formatTime(row.getServerStartTime(), "d"));
        }
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, binding().refreshLayout.getVisibility());

        // Smallest day of the month that has no work, counting from 1.
        int unmarked = 1;
        while (marked.contains(unmarked)) {
            unmarked++;
        }
        tapDay(unmarked);
        waitFor(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding().refreshLayout.getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndAsksForThePageAgain() throws Exception {
        int day = markedDays().get(0);
        tapDay(day);
        waitFor(() -> !activity.listAdapter.getData().isEmpty()
                && FileUtils.formatTime(activity.scheduleList.get(0).getServerStartTime(), "d").equals(String.valueOf(day)));

        // Load-more as its listener does it, with the server gone.
        StandInBackend.stop();
        // Reproduces the load-more listener: next page, then a request while the backend is down.
        activity.pageNo++;
        activity.requestSchedules();
        // The failure path is expected to set pageNo back to 1, while the rows already shown stay.
        waitFor(() -> activity.pageNo == 1);
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, binding().refreshLayout.getVisibility());
        assertFalse(activity.listAdapter.getData().isEmpty());
    }

    @Test
    public void theCallDialogDialsFromItsCallTextAndNotFromCancel() throws Exception {
        tapDay(markedDays().get(0));
        waitFor(() -> !activity.listAdapter.getData().isEmpty());
        // A bare view with the tv_phone id is enough, because the item-child listener is driven by
        // the clicked view's id.
        View phone = new View(activity);
        phone.setId(com.belnovia.housekeeper.R.id.tv_phone);
        activity.listAdapter.getOnItemChildClickListener().onItemChildClick(activity.listAdapter, phone, 0);
        // Lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.ConfirmDialogFragment call = (dialog.ConfirmDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("11");
        app.ui.binding.CardTextBinding texts = (app.ui.binding.CardTextBinding) call.viewBinding;
        assertEquals("呼叫", texts.tertiaryText.getText().toString());
        // The secondary text is the cancel side; no activity may start from it.
        texts.secondaryText.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The dialog is opened again, and the new fragment is looked up, before the call text is
        // clicked.
        activity.listAdapter.getOnItemChildClickListener().onItemChildClick(activity.listAdapter, phone, 0);
        shadowOf(Looper.getMainLooper()).idle();
        call = (dialog.ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("11");
        ((app.ui.binding.CardTextBinding) call.viewBinding).tertiaryText.performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
