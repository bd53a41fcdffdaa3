/*
 * Turns the three message calls into LiveData updates. Each public method builds a form, sends it
 * through subscribe, and its callback sets one LiveData field. The exceptions are markAllRead,
 * which hands failure to the caller's ErrorListener, and readMessage, which ignores failure. All
 * calls share the one api made in the constructor. Only a failed page sets null, so observers can
 * tell failure from an empty page.
 */
package app.message.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.message.messagelist.api.MessageListApi;
import com.belnovia.housekeeper.business.message.messagelist.api.MessageListForm;
import com.belnovia.housekeeper.business.message.messagelist.api.MessageReadForm;
import com.belnovia.housekeeper.business.message.messagelist.model.MessageListBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import app.viewmodel.BaseViewModel;
import common.util.FileUtils;
import io.reactivex.Observable;

/**
 * 消息列表页：分页请求消息，单条已读，全部已读
 */
public class MessageViewModel extends BaseViewModel {

    /**
     * Sent as the page size with every list request; the page number is whatever the caller
     * passes.
     */
    public static final int PAGE_SIZE = 10;

    public MessageListApi api;
    /**
     * 一页消息；请求失败时为 null
     */
    public MutableLiveData<MessageListBean> messageListLiveData = new MutableLiveData<>();
    /**
     * 刚被置为已读的消息
     */
    public MutableLiveData<MessageListBean.ListBean> readMessageLiveData = new MutableLiveData<>();
    /**
     * 已全部置为已读的消息类型
     */
    public MutableLiveData<Integer> readAllLiveData = new MutableLiveData<>();

    public MessageViewModel(Application application) {
        super(application);
        api = FileUtils.createService(MessageListApi.class);
    }

    public void fetchMessageList(int page, int type) {
        MessageListForm form = new MessageListForm();
        form.setPage(page);
        form.setPageSize(PAGE_SIZE);
        form.setMessageType(type);
        subscribe(api.fetchMessageList(form), new GeneralObserverSubscriber<MessageListBean>() {
            @Override
            public void handleServerSuccess(@Nullable MessageListBean data) {
                // A successful answer without data becomes an empty bean, so null always means the
                // request failed.
                messageListLiveData.setValue(data == null ? new MessageListBean() : data);
            }

            @Override
            public void handleServerFailure(@NonNull Throwable throwable, int errorCode, @NonNull String msg) {
                messageListLiveData.setValue(null);
            }
        });
    }

    public void readMessage(MessageListBean.ListBean item) {
        MessageReadForm form = new MessageReadForm();
        // Only the id is sent. On success the same item instance is changed and posted, so a list
        // already holding it sees isRead 1.
        form.setMessageId(item.getMessageId());
        subscribe(api.readMessage(form), new GeneralObserverSubscriber<Object>() {
            @Override
            public void handleServerSuccess(@Nullable Object data) {
                item.setIsRead(1);
                readMessageLiveData.setValue(item);
            }

            // Failure leaves the item unread and posts nothing.
            @Override
            public void handleServerFailure(@NonNull Throwable throwable, int errorCode, @NonNull String msg) {
            }
        });
    }

    public void markAllRead(int type, ErrorListener listener) {
        MessageListForm form = new MessageListForm();
        // Only the type is set; page and page size are left unset for this call.
        form.setMessageType(type);
        subscribe(api.readAllMessage(form), new GeneralObserverSubscriber<Object>() {
            @Override
            public void handleServerSuccess(@Nullable Object data) {
                readAllLiveData.setValue(type);
            }

            @Override
            public void handleServerFailure(@NonNull Throwable throwable, int errorCode, @NonNull String msg) {
                // Failure goes to the caller instead of LiveData, with the throwable, code and
                // message passed on unchanged.
                listener.onError(throwable, errorCode, msg);
            }
        });
    }

    /**
     * Shared by all three calls. The callbacks use LiveData.setValue, which is allowed only on the
     * main thread, so this chain runs the request off the main thread and delivers results on it.
     * The subscription is bound to this ViewModel's lifecycle.
     */
    public <T> void subscribe(Observable<GeneralEntity<T>> call, GeneralObserverSubscriber<T> subscriber) {
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(call))
                .as(FileUtils.<GeneralEntity<T>>bindLifecycle(this)).subscribe(subscriber);
    }
}
