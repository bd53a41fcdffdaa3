package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base {@link AndroidViewModel} that exposes its created/cleared lifecycle as a scope provider.
 */

public abstract class BaseViewModel extends AndroidViewModel implements LifecycleScopeProvider<BaseViewModel.LifecycleState> {

    public enum LifecycleState {
        CREATED,
        CLEARED
    }

    /**
     * Maps each state to the one that ends its scope: CREATED ends at CLEARED. Once CLEARED, the
     * scope has already ended, so a new subscription is disposed at once.
     */
    public static final CorrespondingEventsFunction<LifecycleState> stateMapper = state -> {
        if (state == LifecycleState.CLEARED) {
            throw new LifecycleEndedException();
        }
        return LifecycleState.CLEARED;
    };

    public BehaviorSubject<LifecycleState> stateSubject;

    public BaseViewModel(Application application) {
        super(application);
        // Starts in CREATED, so peekLifecycle returns a state from construction onward.
        stateSubject = BehaviorSubject.createDefault(LifecycleState.CREATED);
    }

    @Override
    public LifecycleState peekLifecycle() {
        return stateSubject.getValue();
    }

    @Override
    public Observable<LifecycleState> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing states into it.
        return stateSubject.hide();
    }

    @Override
    public CorrespondingEventsFunction<LifecycleState> correspondingEvents() {
        return stateMapper;
    }

    @Override
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    @Override
    public void onCleared() {
        // Emits CLEARED before the superclass cleanup, so subscriptions scoped to this model end
        // first.
        stateSubject.onNext(LifecycleState.CLEARED);
        super.onCleared();
    }

    public interface ErrorListener {

        /**
         * Handle error from ViewModel
         *
         * @param error source error throwable.
         * @param errorCode error code.
         * @param errorString error message.
         */
        void onError(Throwable error, int errorCode, String errorString);
    }
}
