/*
 * A headless fragment that receives system permission results and forwards each one to the
 * PublishSubject waiting for that name. PermissionRequestFunction puts subjects into the map and
 * calls requestPermissions. onRequestPermissionsResult then emits one Permission per name and
 * completes its subject. It also removes the map entry, so a later request for that name creates a
 * fresh subject.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * 用于发起权限请求并接收请求结果的内部 Fragment。
 */
public class PermissionFragment extends Fragment {
    /**
     * Results with any other request code are ignored here.
     */
    static final int PERMISSIONS_REQUEST_CODE = 42;
    /**
     * Keyed by permission name; an entry means a request for that name is still waiting for its
     * result.
     */
    public Map<String, PublishSubject<Permission>> subjects;

    public PermissionFragment() {
        subjects = new HashMap<>();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // All rationale flags are read before any subject emits, so no subscriber runs while
            // they are gathered.
            boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];

            //获取各权限是否需要向用户说明理由的状态
            for (int i = 0; i < permissions.length; i++) {
                shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }

            for (int i = 0, size = permissions.length; i < size; i++) {
                PublishSubject<Permission> subject = subjects.get(permissions[i]);
                if (subject == null) {
                    // 没有找到对应的权限请求
                    Log.e(RxPermissions.TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                    // Returning instead of skipping means names after the unmatched one get no
                    // emission and keep their map entries.
                    return;
                }
                // Removed before emitting, so a subscriber that requests the same name again gets
                // a new subject.
                subjects.remove(permissions[i]);
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                // 发出权限结果并结束该主题
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));

                subject.onComplete();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 配置变更时保留此实例。
        setRetainInstance(true);

    }

}
