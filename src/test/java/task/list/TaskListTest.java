/*
 * Exercises the task list route in Robolectric against StandInBackend, with seed data rewritten
 * for each case. open reads stubs/server/server/data.json, adds copied tasks or removes them all,
 * and writes the result to a TemporaryFolder. It sets the standin.dir property to that folder,
 * starts the server, logs in, and builds whichever activity the route resolves to. The rows live
 * in ScheduleManageListFragment pages held by the pager adapter of an AppraiseTabFragment. The
 * tests reach into the fields of those pages to check paging, the date tab, a filter choice and
 * the empty view. tearDown clears the property and the static token before the next case.
 */
package task.list;

import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.widget.filter.FilterDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.net.AuthConstants;
import app.task.appraise.AppraiseTabFragment;
import app.task.list.ui.ScheduleManageListFragment;
import app.ui.binding.ButtonBarBinding;
import host.ARouterReset;
import host.StandInBackend;
import server.StandInServer;

/** The task list (route /view/taskList) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    /**
     * A new folder for each test, removed afterwards, so one test's rewritten seed never reaches
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server is not started here, because each test starts it in open with its own seed.
        ARouterReset.reinit(app);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // Removes the folder setting, so a later server start in the same JVM does not read this
        // test's data.
        System.clearProperty("standin.dir");
        AuthConstants.token = "";
    }

    /**
     * Starts the server on the seed data with extra open tasks (copies of the first, today), or
     * with no tasks at all when extraOpenTasks is negative; logs in and opens the list.
     */
    private void open(int extraOpenTasks) throws Exception {
        // Relative path, resolved against the working directory of the test run.
        File seed = new File("stubs/server/server/data.json");
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        JSONArray tasks = data.getJSONArray("tasks");
        // A negative count empties the task list. For example, open(-1) leaves zero tasks, and the
        // loop below does not run because i < -1 is never true.
        if (extraOpenTasks < 0) {
            tasks.clear();
        }
        for (int i = 0; i < extraOpenTasks; i++) {
            // Deep copy by a JSON round trip, so setting os_seq on the copy leaves task 0
            // unchanged. The copy keeps task 0's date.
            JSONObject copy = JSON.parseObject(tasks.getJSONObject(0).toJSONString());
            // Gives each copy a distinct id: open(8) adds OS2100 through OS2107.
            copy.put("os_seq", "OS2" + (100 + i));
            tasks.add(copy);
        }
        Files.write(new File(folder.getRoot(), "data.json").toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Set only after the file is written, and before start, so the server sees the finished
        // seed.
        System.setProperty("standin.dir", folder.getRoot().getPath());
        StandInBackend.start(app);
        // What the login screen keeps: every screen reads the token from the settings.
        AuthConstants.token = StandInBackend.login(app);
        // The token has to be in AuthConstants before navigation, because the list loads as soon
        // as it is set up.
        ARouter.getInstance().build("/view/taskList").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The route's target class is not named in this test. It is taken from the recorded Intent
        // and narrowed to FragmentActivity for getSupportFragmentManager.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(FragmentActivity.class), intent).setup().get();
    }

    private ScheduleManageListFragment page(int position) {
        // The tabs sit in R.id.single_view. Each page is a fragment kept in the pager adapter's
        // list, indexed by tab position.
        AppraiseTabFragment tabs = (AppraiseTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.single_view);
        return (ScheduleManageListFragment) tabs.pagerAdapter.fragments.get(position);
    }

    @SuppressWarnings("unchecked")
    private static List<ScheduleListBean.ListBean> rows(ScheduleManageListFragment list) {
        // Returns the adapter's live data list, so repeated calls observe rows appended by later
        // pages.
        return list.listAdapter.getData();
    }

    @Test
    public void theListLoadsPagesAndARowOpensTheDetail() throws Exception {
        // With eight extra tasks, this tab holds 12 rows in all: page 1 fills to 10, and page 2
        // adds the remaining 2.
        open(8);
        ScheduleManageListFragment list = page(0);
        waitFor(() -> list.listAdapter != null && rows(list).size() == 10, 4000, true);
        String first = rows(list).get(0).getOsSeq();

        // Scrolling to the load-more footer asks for page 2, which is appended.
        RecyclerView recycler = ((ButtonBarBinding) list.binding).recyclerView;
        // Scrolling to the last adapter item brings the load-more footer into view, which triggers
        // the page 2 request.
        recycler.scrollToPosition(list.listAdapter.getItemCount() - 1);
        waitFor(() -> rows(list).size() == 12, 4000, true);
        // The first row is unchanged, so page 2 was appended rather than replacing page 1.
        assertEquals(first, rows(list).get(0).getOsSeq());

        // Row 0 has no view holder until it is laid out again, hence the scroll back and the wait
        // before clicking it.
        recycler.scrollToPosition(0);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null, 4000, true);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The row click passes the row's os_seq as taskID to the detail screen.
        assertEquals(first, detail.getStringExtra("taskID"));

        // The "tomorrow" date tab reloads page 1 with its date type: the seed's one task tomorrow.
        ((ButtonBarBinding) list.binding).quaternaryButton.performClick();
        // The seed has exactly one task for tomorrow, and the reload replaces the 12 rows instead
        // of appending.
        waitFor(() -> rows(list).size() == 1, 4000, true);
        assertEquals(2, list.dateType);
    }

    @Test
    public void oneFilterChoiceFiltersTheList() throws Exception {
        // No extra tasks, but the seed is still served from the temporary folder.
        open(0);
        ScheduleManageListFragment done = page(1);
        // The second tab starts with the seed's 3 rows, and filterBean is set once the filter
        // options have loaded.
        waitFor(() -> done.filterBean != null && rows(done).size() == 3, 4000, true);

        ((ButtonBarBinding) done.binding).secondaryButton.performClick();
        // The dialog and its adapter come into existence only after the click, so the test waits
        // for both.
        waitFor(() -> done.filterDialogFragment != null && done.filterDialogFragment.filterListAdapter != null, 4000, true);
        FilterDialogFragment dialog = done.filterDialogFragment;
        RecyclerView groups = dialog.viewBinding.recyclerView;
        // Group 1 is the status group, whose choices are laid out as tags.
        waitFor(() -> groups.findViewHolderForAdapterPosition(1) != null, 4000, true);
        // The status group's fourth choice: Cancelled (110).
        ViewGroup tags = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tagFlowLayout);
        ((ViewGroup) tags.getChildAt(3)).getChildAt(0).performClick();
        // Clicking confirm applies the chosen tag, and the page reloads with status 110.
        dialog.viewBinding.confirmButton.performClick();

        waitFor(() -> rows(done).size() == 1, 4000, true);
        // The seed holds a single cancelled task in this tab.
        assertEquals(StandInServer.CANCELLED, rows(done).get(0).getStatus());
        assertEquals("110", done.status);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() throws Exception {
        // Every tab now answers with no rows.
        open(-1);
        ScheduleManageListFragment list = page(0);
        // The observer moves to page 2 once the first answer is applied.
        waitFor(() -> list.page == 2, 4000, true);
        assertTrue(list.listAdapter.hasEmptyView());
        // isAttachedToWindow shows the empty layout is actually placed in the list, not only
        // assigned to the adapter.
        assertTrue(list.listAdapter.getEmptyLayout().isAttachedToWindow());
    }
}
