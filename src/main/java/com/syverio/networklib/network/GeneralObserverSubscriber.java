/*
 * Splits every outcome of a GeneralEntity stream into two callbacks, so subclasses implement only
 * those two methods.
 */
package com.syverio.networklib.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverio.networklib.entity.GeneralEntity;

import app.network.error.AppException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's subscribers: hands the data of a success answer to handleServerSuccess, and a
 * failure code or a failed call to handleServerFailure.
 */
public abstract class GeneralObserverSubscriber<T> implements Observer<GeneralEntity<T>> {

    /** The code of a success answer; any other code (a missing one is 0) is a failure. */
    public static final int SUCCESS_CODE = 200;

    public abstract void handleServerSuccess(@Nullable T data);

    public abstract void handleServerFailure(@NonNull Throwable throwable, int errorCode, @NonNull String msg);

    /**
     * The disposable is not kept.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(GeneralEntity<T> entity) {
        if (entity.code == SUCCESS_CODE) {
            // data may be null even on success, hence @Nullable.
            handleServerSuccess(entity.data);
        } else {
            // A missing message becomes "", so handleServerFailure gets no null here. The same
            // code goes into the AppException and is also passed as its own argument.
            String msg = entity.msg == null ? "" : entity.msg;
            handleServerFailure(new AppException(entity.code, msg), entity.code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage() == null ? e.toString() : e.getMessage();
        // -1 marks an error raised by the stream itself and not a server code. The message falls
        // back to toString when getMessage is null.
        handleServerFailure(e, -1, msg);
    }

    @Override
    public void onComplete() {
    }
}
