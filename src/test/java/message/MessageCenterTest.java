/*
 * Exercises the message tab and message list against StandInBackend: the unread count on the tab,
 * marking one message and then all as read, and the notification prompt. setUp logs in and keeps
 * the token. serverUnread sends that token in a direct messageAlert request, so the server's own
 * count can be compared with the screens. The io scheduler is swapped for trampoline, and tearDown
 * must reset RxJavaPlugins or the swap would carry over.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belnovia.housekeeper.MainActivity;
import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.belnovia.housekeeper.business.message.messagelist.ui.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.base.widget.dialog.ConfirmDialog;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.ui.binding.ConstraintItemBinding;
import app.ui.widget.ConfirmListener;
import host.ARouterReset;
import host.StandInBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import mine.message.ui.MessageCenterFragment;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private Application app;
    /**
     * Kept from login so serverUnread can query the server without going through any screen.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ARouterReset.reinit(app);
        StandInBackend.start(app);
        // calls run at once on the caller's thread; their answers still come through the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        token = StandInBackend.login(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        StandInBackend.stop();
        AuthConstants.token = "";
        PrefsHelper.instance = null;
    }

    private int serverUnread() throws Exception {
        // Reads message_total from the first entry of data.list for message_type 1, the type sent.
        return JSON.parseObject(StandInBackend.post("daojia/v1/msg/index/messageAlert", "{\"token\":\"" + token + "\",\"message_type\":[1]}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getIntValue("message_total");
    }

    private MessageCenterFragment openMessageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so MainActivity attaches its fragments, and again after moving to page 1 so
        // the tab's load callbacks arrive.
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (MessageCenterFragment) main.fragments.get(1);
    }

    @Test
    public void tabShowsTheServersUnreadMessagesAndOpensTheList() throws Exception {
        ConstraintItemBinding row = openMessageTab().binding;

        assertEquals(View.VISIBLE, row.messageCenterUnread.getVisibility());
        assertEquals("OS1001 is assigned to you", row.titleText.getText().toString());
        // Drops intents started while main opened, so the next one read comes from the row click.
        shadowOf(app).clearNextStartedActivities();
        row.itemLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // The tab passes the server's unread count, 2 here, as an extra.
        assertEquals(2, next.getIntExtra("key_message_unread_count", -1));
    }

    @Test
    public void readingOneThenAllLeavesNoneUnread() throws Exception {
        // The list is opened with the server's current count, as the tab would pass it.
        ARouter.getInstance().build("/view/messageList").withInt("_type", 1)
                .withInt("key_message_unread_count", serverUnread()).navigation();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.adapter.getData().size());
        assertEquals("New task", list.adapter.getItem(0).getMessageTitle());

        View rows = list.binding.recyclerView;
        // RecyclerView creates no view holders until it is measured and laid out; a 1080 by 1920
        // pass makes row 0 exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Tapping an unread row marks it read both locally and on the server, so the count drops
        // from 2 to 1 in both places.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.adapter.getItem(0).getIsRead());
        assertEquals(1, list.unreadCount);
        assertEquals(1, serverUnread());

        // back with unread messages marks all read first, then leaves
        list.titleBar.leftIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        // Every item must now be read.
        for (MessageListBean.ListBean item : list.adapter.getData()) {
            assertEquals(1, item.getIsRead());
        }
        assertEquals(0, serverUnread());
    }

    @Test
    public void notificationPromptSurvivesASavedStateAndOpensTheSettings() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the tab shows a ConfirmDialog as its first child fragment.
        shadowOf(manager).setNotificationsEnabled(false);
        MessageCenterFragment tab = openMessageTab();
        ConfirmDialog dialog = (ConfirmDialog) tab.getChildFragmentManager().getFragments().get(0);

        // the dialog's arguments are written to a parcel when the state is saved
        Parcel parcel = Parcel.obtain();
        // Writing the arguments to a parcel pushes the listener through serialization; a listener
        // that is not Serializable would throw here.
        dialog.getArguments().writeToParcel(parcel, 0);
        // Rewinds the parcel before reading it back.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader must be set before getSerializable so the listener's class resolves.
        restored.setClassLoader(getClass().getClassLoader());
        shadowOf(app).clearNextStartedActivities();
        ((ConfirmListener) restored.getSerializable("key_confirm_listener")).onConfirm();
        // Confirming opens the app notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
