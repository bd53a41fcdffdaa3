/*
 * Bridges the network result to the UI: a successful response body is cast to MessageCenterBean
 * and written to the view model's LiveData, which MessageChangedObserver renders. Server failures
 * are passed to an empty handler.
 */
package mine.message.viewmodel;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.belnovia.housekeeper.business.message.mine.model.MessageCenterBean;

public class MessageCenterSubscriber extends GeneralObserverSubscriber {
    public final MessageCenterViewModel viewModel;

    public MessageCenterSubscriber(MessageCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleServerSuccess(Object data) {
        MessageCenterBean messageEntity = (MessageCenterBean) data;
        // setValue delivers on the calling thread, and loadMessages observes on main before
        // subscribing with this subscriber.
        viewModel.messageLiveData.setValue(messageEntity);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int code, String message) {

    }
}
