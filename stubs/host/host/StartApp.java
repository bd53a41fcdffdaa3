/*
 * The start command (see README): runs the app under Robolectric as a phone would. The host
 * creates the manifest's application (App), the launcher activity that the manifest declares is
 * started, and every activity the app then starts (through ARouter or an Intent) is started in
 * turn. It prints the activity on top and its visible texts whenever they change.
 * Not a test: run it with `mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`
 * (-Dstart.seconds=N sets how long the program runs, default 10).
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The stand-in backend server (stubs/server) starts here and the app's settings point at it.
        StandInBackend.start(app);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            Intent intent = launcher.setClassName(app, found.get(0).activityInfo.name);
            Activity top = start(intent);
            String shown = "";
            long seconds = Long.getLong("start.seconds", 10);
            for (int step = 0; step <= seconds * 4; step++) {
                Intent next;
                while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                    top = start(next);
                }
                String now = top.getClass().getName() + (top.isFinishing() ? " (finished)" : "") + "\n    " + String.join(" | ", texts(top.getWindow().getDecorView(), new ArrayList<>()));
                if (!now.equals(shown)) {
                    System.out.println("[" + step * 250 + " ms] " + now);
                    shown = now;
                }
                ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } finally {
            StandInBackend.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the visible TextViews (and their hints), in layout order. */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
