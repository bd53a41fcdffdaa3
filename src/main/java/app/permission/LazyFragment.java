/*
 * Lazily supplies the PermissionFragment for one FragmentManager. The first get call reuses a
 * fragment already registered under RxPermissions.TAG, or adds a new one. It then caches that
 * fragment, so every later call returns the same instance.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class LazyFragment implements RxPermissions.Provider<PermissionFragment> {
    public PermissionFragment fragment;
    public final RxPermissions permissions;
    public final FragmentManager fragmentManager;

    public LazyFragment(RxPermissions permissions, FragmentManager fragmentManager) {
        this.permissions = permissions;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PermissionFragment get() {
        // Locking on this stops two concurrent first calls from both adding a fragment.
        synchronized (this) {
            if (fragment == null) {
                // 先按标签查找已添加的 Fragment，没有则新建并立即添加
                PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag(RxPermissions.TAG);
                if (permissionFragment == null) {
                    permissionFragment = new PermissionFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(permissionFragment, RxPermissions.TAG);
                    // commitNow adds the fragment synchronously, so it is attached and findable by
                    // tag before get returns.
                    transaction.commitNow();
                }
                fragment = permissionFragment;
            }

            return fragment;
        }
    }
}
