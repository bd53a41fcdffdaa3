package app.user.status;

import app.permission.Permission;
import io.reactivex.functions.Consumer;

public final class StatusConsumer implements Consumer<Permission> {

    public final StatusCallback callback;

    public StatusConsumer(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * granted is tested first, so it wins over shouldShowRationale. If neither is set, the user is
     * online.
     */
    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            callback.onUnauthorized();
        } else if (permission.shouldShowRationale) {
            callback.setOnline(false);
        } else {
            callback.setOnline(true);
        }
    }

}
