package app.user.status;

import app.permission.Permission;
import io.reactivex.functions.Consumer;

public final class StatusConsumer implements Consumer<Permission> {

    public final StatusCallback callback;

    public StatusConsumer(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * granted is tested first, so it wins over shouldShowRationale. If neither is set, the
     * permission is denied for good (never ask again).
     */
    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            callback.onGranted();
        } else if (permission.shouldShowRationale) {
            callback.onDenied(false);
        } else {
            callback.onDenied(true);
        }
    }

}
