/*
 * Turns one trigger value into a stream of Permission results, one per requested name, in array
 * order. Names already granted, or revoked by policy, get an immediate result. The rest wait on a
 * subject in the fragment's map, and only names without a subject yet are sent to the system,
 * together in a single requestPermissions call. The results are concatenated, so each waiting
 * name's result is emitted only after every earlier name has emitted.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class PermissionRequestFunction implements Function<Object, Observable<Permission>> {

    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionRequestFunction(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override public Observable<Permission> apply(Object o) {
        final List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        //已授权或被策略撤销的权限直接给出结果，其余权限在操作产生的主题映射中查找
        for (String permission : permissions) {
            // Fetched per name, but the provider caches the fragment, so each iteration gets the
            // same instance.
            PermissionFragment fragment = rxPermissions.fragmentProvider.get();

            boolean granted = true;
            // Below API 23 permissions are granted at install time, so every name counts as
            // granted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    // The permission check needs an attached activity; a detached fragment makes
                    // the whole call throw.
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }

            Observable<Permission> observable;
            if (granted) {
                observable = Observable.just(new Permission(permission, true, false));
            } else {
                boolean revoked = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Activity activity = fragment.getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    revoked = activity.getPackageManager()
                            .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                }
                if (!revoked) {
                    PublishSubject<Permission> subject = fragment.subjects.get(permission);
                    // Create a new subject if not exists
                    //如果没有，创建一个新的主题
                    if (subject == null) {
                        // Only names without a subject are requested. A name that is already
                        // waiting reuses its subject, so overlapping requests for it share one
                        // result.
                        unrequestedPermissions.add(permission);
                        subject = PublishSubject.create();
                        fragment.subjects.put(permission, subject);
                    }
                    observable = subject;
                } else {
                    // Policy-revoked names are reported as denied without a rationale and are
                    // never requested.
                    observable = Observable.just(new Permission(permission, false, false));
                }
            }

            list.add(observable);
        }

        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            TextUtils.join(", ", unrequestedPermissionsArray);
            // One system request covers all new names; their results come back through
            // PermissionFragment.onRequestPermissionsResult.
            rxPermissions.fragmentProvider.get().requestPermissions(unrequestedPermissionsArray, PermissionFragment.PERMISSIONS_REQUEST_CODE);
        }

        //此时，一旦发出请求，将无条件地使用主题。
        return Observable.concat(Observable.fromIterable(list));
    }

}
