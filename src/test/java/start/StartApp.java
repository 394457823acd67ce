/*
 * Runs as a Robolectric test so the app starts in a simulated Android environment. Its results are
 * printed to standard output and never asserted, so the run passes whatever the app does.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start, not a test: Android's part only. It launches the manifest's launcher
 * activity, lets the main looper run, follows each screen the app starts and prints what the
 * last screen shows, or what ended the run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the launch intent that the package manager resolves for the app's own
        // package. If that intent is null, the loop never runs and nothing is printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        try {
            while (intent != null) {
                // Each intent's component names the activity class, which is loaded by name.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                System.out.println("Started: " + type.getSimpleName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                // The screen is taken before setup, so if setup throws, the half-built screen is
                // still the one printed afterwards.
                screen = controller.get();
                controller.setup();
                // Up to five seconds of main-looper work runs, so posted and delayed tasks,
                // including further activity starts, happen before the next started activity is
                // read.
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
                // This is null when the screen started nothing, which ends the loop with screen
                // holding the last one.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } catch (Throwable ended) {
            System.out.println("Run ended by: " + ended);
        }
        if (screen != null) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown also checks every ancestor, so text inside a hidden parent is skipped. Every
        // ViewGroup is still walked, even a hidden one.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
