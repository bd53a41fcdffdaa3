package app.permission;

import b.k.a.a0;
import b.k.a.q;

/**
 * Looks up or creates the PermissionFragment on first get() and returns the same instance
 * afterwards.
 */
public class LazyFragment implements RxPermissions.Provider<PermissionFragment> {
    public PermissionFragment fragment;
    public final RxPermissions permissions;
    public final q fragmentManager;

    public LazyFragment(RxPermissions permissions, q fragmentManager2) {
        this.permissions = permissions;
        fragmentManager = fragmentManager2;
    }

    @Override
    public PermissionFragment get() {
        // Locked so that two concurrent first calls cannot each create and add a separate
        // fragment.
        synchronized (this) {
            if (fragment == null) {
                // 先按标签查找已添加的 Fragment，没有则新建并立即添加
                PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.I(RxPermissions.TAG);
                if (permissionFragment == null) {
                    permissionFragment = new PermissionFragment();
                    a0 transaction = new b.k.a.a_2(fragmentManager);
                    transaction.i(0, permissionFragment, RxPermissions.TAG, 1);
                    transaction.g();
                }
                // Cached even when found by tag, so the fragment manager is searched only once per
                // provider.
                fragment = permissionFragment;
            }

            return fragment;
        }
    }
}
