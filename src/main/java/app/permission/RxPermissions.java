package app.permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Platform class for helping request permissions in a reactive way.
 *
 * 平台类，用于帮助以反应的方式请求权限。
 */
public class RxPermissions {

    /**
     * Tag used to find the permission fragment again in the fragment manager.
     */
    public static final String TAG = "e";
    /**
     * Sentinel value whose content is never read. It only starts a request.
     */
    public static final Object TRIGGER = new Object();

    public Provider<PermissionFragment> fragmentProvider;

    /**
     * @param activity  用于获取 FragmentManager 的 activity
     */
    public RxPermissions(FragmentActivity activity) {
        // The fragment is not created here. That waits until the first fragmentProvider.get().
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentProvider = new LazyFragment(this, fragmentManager);
    }

    /**
     * Emits one Permission per name, in the given order, asking the user for those not yet granted.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.just(TRIGGER).compose(new PermissionRequestTransformer(this, permissions));
    }

    public interface Provider<V> {
        V get();
    }
}
