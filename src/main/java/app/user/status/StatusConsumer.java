package app.user.status;

import app.permission.a_2;
import f.a.p.c_2;

public final class StatusConsumer implements c_2 {

    public final StatusCallback callback;

    public StatusConsumer(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * b is tested first, so it wins over c. If neither is set, the user is online. Any other
     * argument type throws ClassCastException.
     */
    @Override
    public void accept(Object t) {
        a_2 permission = (a_2) t;
        if (permission.b) {
            callback.onUnauthorized();
        } else if (permission.c) {
            callback.setOnline(false);
        } else {
            callback.setOnline(true);
        }
    }

}
