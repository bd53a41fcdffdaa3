/*
 * Host helper (Robolectric): ARouter keeps its init state in static fields, while Robolectric
 * gives every test a new Application in the same class loader, so after the first test ARouter.init
 * in App.onCreate does nothing and ARouter keeps the first test's Application. A test's set-up calls
 * {@link #reinit(Application)} to start ARouter on its own Application again.
 */
package host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

public final class ARouterReset {

    private ARouterReset() {
    }

    public static void reinit(Application application) throws ReflectiveOperationException {
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        ARouter.init(application);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
