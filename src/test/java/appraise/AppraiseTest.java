/*
 * Robolectric tests that drive the employer-appraisal screen and the received-appraisals list end
 * to end against StandInBackend. Each test resets ARouter, starts the backend and logs in first.
 * It then opens screens through their ARouter routes, taps real views, and checks both the UI and
 * what the backend stored. Loading and submitting finish asynchronously, so the tests wait with
 * waitFor and idleUntil using millisecond timeouts.
 */
package appraise;

import static host.StandInBackend.task;
import static host.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import com.belnovia.housekeeper.business.work.appraise.ui.UserAppraiseActivity;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.employer.ui.AppraiseEmployerActivity;
import com.belnovia.housekeeper.widget.EvaluateListView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.SearchListBinding;
import host.ARouterReset;
import host.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class AppraiseTest {

    private Application app;
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARouter is set up again so that routes resolve inside this test's application.
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        // The token is kept for reading tasks back from the backend after a submit.
        token = StandInBackend.login(app);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        // Static state outlives a single test, so the login and the PrefsHelper singleton are
        // cleared here for the next test.
        AuthConstants.token = "";
        PrefsHelper.instance = null;
    }

    private <T extends Activity> T open(String path, String thirdOno, Class<T> type) {
        // Robolectric records the started intent instead of running it. The intent is taken from
        // the application shadow, checked to target the expected class, and used to build the
        // activity, which setup() creates, starts and resumes.
        ARouter.getInstance().build(path).withString("third_ono", thirdOno).navigation();
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the appraisal of the task and taps star {@code levels[row]} of each row (0: none). */
    private AppraiseEmployerActivity rate(String task, int... levels) throws Exception {
        AppraiseEmployerActivity activity = open("/view/AppraiseEmployer", task, AppraiseEmployerActivity.class);
        RecyclerView rows = ((SearchListBinding) activity.binding).recyclerView;
        // Both rating rows must be bound before any tap. These tests rely on the screen having
        // exactly two rows.
        waitFor(() -> rows.getChildCount() == 2, 5000, true);
        for (int row = 0; row < levels.length; row++) {
            if (levels[row] > 0) {
                EvaluateListView stars = rows.getChildAt(row).findViewById(R.id.evaluate_list_view);
                // Star n of a row is child n - 1 of its inner list. So rate(task, 4, 5) taps the
                // fourth star of row 0 and the fifth of row 1.
                stars.mViewEvaluateListBinding.recyclerView.getChildAt(levels[row] - 1)
                        .findViewById(R.id.rl_item_evaluate_object).performClick();
            }
        }
        return activity;
    }

    private static String toastText() {
        // The text is read from the app's custom toast layout, found by id inside the toast's
        // view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_common_toast_text)).getText().toString();
    }

    @Test
    public void appraisingEveryRowStoresTheAppraisalOnTheTask() throws Exception {
        List<String> events = new ArrayList<>();
        // observeForever records every success event with its task number, so the test can check
        // that it fires exactly once.
        LiveEventBus.get("appraise_employer_success", AppraiseEmployerSuccessBean.class).observeForever(bean -> events.add(bean.getThirdOno()));
        AppraiseEmployerActivity activity = rate("OS0901", 4, 5);
        SearchListBinding binding = (SearchListBinding) activity.binding;
        // Rows bound again keep the stars chosen.
        activity.evaluateAdapter.notifyDataSetChanged();
        // The condition never holds, so this just idles 100 ms while the rows are bound again.
        StandInBackend.idleUntil(() -> false, 100, true);
        assertEquals("Attitude", ((TextView) binding.recyclerView.getChildAt(0).findViewById(R.id.evaluate_name_text)).getText().toString());
        // "Kind family" is 11 characters, which the counter below shows as (11/200).
        binding.editText.setText("Kind family");
        // Past the 200 limit the box goes back to the last comment.
        binding.editText.append(new String(new char[200]).replace('\0', 'x'));
        assertEquals("Kind family", binding.editText.getText().toString());
        assertEquals("(11/200)", binding.titleText.getText().toString());

        // A successful submit finishes the activity, and the wait ends once isFinishing is true.
        binding.submitButton.performClick();
        waitFor(activity::isFinishing, 5000, true);

        assertTrue(activity.isFinishing());
        assertEquals("发表评论成功", toastText());
        // Exactly one event, carrying this task's number.
        assertEquals(List.of("OS0901"), events);
        JSONObject task = task("OS0901", token);
        // emp_comment_time stays 0 until an appraisal is stored, as the refused submit below
        // shows.
        assertTrue(task.getLongValue("emp_comment_time") > 0);
        JSONObject appraisal = task.getJSONObject("employer_appraisal");
        assertEquals("Kind family", appraisal.getString("comment_content"));
        // The star keys and levels follow the row order and the taps: 4 for attitude and 5 for
        // quality.
        assertEquals("[{\"star_level\":4,\"star_name_key\":\"attitude\"},{\"star_level\":5,\"star_name_key\":\"quality\"}]",
                appraisal.getJSONArray("star_list").toJSONString());
    }

    @Test
    public void submitWithARowLeftUnratedIsRefused() throws Exception {
        // The second row gets no tap.
        AppraiseEmployerActivity activity = rate("OS0901", 3, 0);

        ((SearchListBinding) activity.binding).submitButton.performClick();
        // The condition never holds, so this idles the full 5 seconds, giving a refused submit
        // time to show that it did nothing.
        StandInBackend.idleUntil(() -> false, 5000, true);

        assertFalse(activity.isFinishing());
        assertEquals("请选择评价等级", toastText());
        JSONObject task = task("OS0901", token);
        // 0 here means the backend stored no appraisal.
        assertEquals(0, task.getLongValue("emp_comment_time"));
    }

    @Test
    public void theReceivedListShowsTheServersAppraisalsAndAFailedPageIsAskedAgain() throws Exception {
        // This route takes no task number.
        UserAppraiseActivity activity = open("/view/UserAppraise", null, UserAppraiseActivity.class);
        RefreshListBinding binding = (RefreshListBinding) activity.binding;
        // The backend holds two appraisals, one row each.
        waitFor(() -> binding.recyclerView.getChildCount() == 2, 5000, true);

        assertEquals(2, activity.adapter.getData().size());
        TextView nickname = binding.recyclerView.getChildAt(1).findViewById(R.id.nickname);
        TextView content = binding.recyclerView.getChildAt(1).findViewById(R.id.content);
        assertEquals("Zhao Lei", nickname.getText().toString());
        assertEquals("Dinner was good", content.getText().toString());
        RecyclerView stars = binding.recyclerView.getChildAt(1).findViewById(R.id.evaluateRecycler);
        // The inner rating list binds after the outer row, so it needs its own wait.
        waitFor(() -> stars.getChildCount() == 2, 5000, true);
        EvaluateListView quality = stars.getChildAt(1).findViewById(R.id.evaluate_list_view);
        // The second appraisal's quality rating is level 4.
        assertEquals(4, quality.mCurrentIndex);
        // The row bound again to an appraisal without ratings shows none of the last one's.
        activity.adapter.convert((BaseViewHolder) binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(1)),
                new UserAppraiseListBean.ListBean());
        // Binding an empty bean removes the inner adapter instead of keeping the previous
        // appraisal's ratings.
        assertNull(stars.getAdapter());

        // Load-more as its listener does it, with the server gone: the page is asked again next time.
        StandInBackend.stop();
        // Page 2 is set as the load-more listener would set it before loading.
        activity.page = 2;
        activity.loadAppraises();
        // The failed load brings page back to 1 and leaves the refresh layout idle, in
        // RefreshState.None.
        waitFor(() -> activity.page == 1, 5000, true);
        assertEquals(RefreshState.None, binding.refreshLayout.getState());
        assertEquals(1, activity.page);

        // Refreshed once the server has no appraisal left: the old rows go.
        StandInBackend.restart(data -> data.put("appraisals", new JSONArray()));
        // The restarted backend needs a fresh login, and its token is put straight into
        // AuthConstants.token.
        AuthConstants.token = StandInBackend.login(app);
        // Page 1 is a refresh, which replaces the rows, so the wait passes once the adapter holds
        // none.
        activity.page = 1;
        activity.loadAppraises();
        waitFor(() -> activity.adapter.getData().isEmpty(), 5000, true);
    }
}
