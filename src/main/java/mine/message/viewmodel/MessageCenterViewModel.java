/*
 * Owns the message center Retrofit service and the LiveData that carries header responses from
 * MessageCenterSubscriber to MessageChangedObserver. Both are created once in the constructor and
 * live as long as the view model.
 */
package mine.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belnovia.housekeeper.business.message.mine.model.MessageCenterBean;

import app.viewmodel.BaseViewModel;
import common.util.FileUtils;
import mine.message.api.MessageCenterApi;

public class MessageCenterViewModel extends BaseViewModel {
    public MessageCenterApi api;
    public MutableLiveData<MessageCenterBean> messageLiveData;

    public MessageCenterViewModel(Application application) {
        super(application);
        // The fragment calls this service directly in loadMessages, so it must exist before any
        // load starts.
        api = FileUtils.createService(MessageCenterApi.class);
        messageLiveData = new MutableLiveData<>();
    }
}
