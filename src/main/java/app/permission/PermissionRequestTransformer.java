/*
 * Rejects a null or empty permission list, then runs PermissionRequestFunction once per trigger
 * value. When every name already has a waiting subject, it adds one extra trigger, so those
 * pending results are subscribed to at once. Otherwise only the upstream trigger starts the
 * request.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PermissionRequestTransformer implements ObservableTransformer<Object, Permission> {

    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionRequestTransformer(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Observable<Object> trigger) {
        // The check runs when compose applies the transformer, so the exception is thrown to the
        // caller, not delivered to subscribers.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // 只要有一个权限尚未请求过，就不额外发出触发值；否则立即发出一次触发值
        Observable<Object> pending = null;
        for (String permission : permissions) {
            // This provider call may add the fragment to the FragmentManager on first use.
            if (!rxPermissions.fragmentProvider.get().subjects.containsKey(permission)) {
                pending = Observable.empty();
                break;
            }
        }
        if (pending == null) {
            pending = Observable.just(RxPermissions.TRIGGER);
        }

        // 合并触发源与待定源，再对每个触发值执行权限请求
        // Each value from either source starts a new permission request.
        return Observable.merge(trigger, pending)
                .flatMap(new PermissionRequestFunction(rxPermissions, permissions));
    }

}
