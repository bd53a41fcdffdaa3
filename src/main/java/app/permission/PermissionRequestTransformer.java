package app.permission;

import f.a.f_2;
import f.a.h_2;
import f.a.i_2;

/**
 * Turns trigger values into permission results for the fixed permissions array.
 */
public class PermissionRequestTransformer implements i_2 {

    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionRequestTransformer(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @SuppressWarnings("unchecked")
    @Override
    public h_2 a(f_2 trigger) {
        // A null or empty array is rejected before any fragment lookup or request.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // 只要有一个权限尚未请求过，就不额外发出触发值；否则立即发出一次触发值
        f_2 pending = null;
        for (String permission : permissions) {
            // get() can create and add the fragment on first use.
            if (!rxPermissions.fragmentProvider.get().subjects.containsKey(permission)) {
                pending = f.a.q.e.c.c_2.a;
                break;
            }
        }
        if (pending == null) {
            pending = f_2.e(RxPermissions.TRIGGER);
        }

        // 合并触发源与待定源，再对每个触发值执行权限请求
        f.a.q.b.b_2.a(trigger, "source1 is null");
        f.a.q.b.b_2.a(pending, "source2 is null");
        h_2[] sources = {trigger, pending};
        f.a.q.b.b_2.a(sources, "items is null");
        // Each value from either source starts a new permission request.
        return new f.a.q.e.c.e_2<>(sources)
                .d(f.a.q.b.a_2.a, false, 2)
                .d(new PermissionRequestFunction(rxPermissions, permissions), false, Integer.MAX_VALUE);
    }

}
