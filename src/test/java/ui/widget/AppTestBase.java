/*
 * Subclasses open screens through open, which records each controller so closeScreens can tear
 * down those still alive after every test. resetHost runs before each test. It calls D.stopVpn and
 * idles, then clears state kept in static fields and system properties: the current server node,
 * the documents property and ClickGuard's last click time. The remaining helpers wrap looper
 * idling, started-activity lookup, broadcasts, and reading or clicking views by id.
 */
package ui.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.ClickGuard;
import de.blinkt.openvpn.core.D;
import engine.vpn.profile.VpnHolder;
import vpn.client.core.bg.VpnControlService;

/**
 * Does the host's part for the app's screens: binds the engine service as Android would, runs the
 * main looper, feeds the document store a file, and closes every screen a test opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void resetHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        D.stopVpn(app);
        // One second of main-looper time lets work posted by the D.stopVpn call run before the
        // rest of the reset.
        idle(1);
        VpnHolder.Companion.setCurrent(null);
        System.clearProperty("firestore.documents");
        // lastClickTime is reset to 0 by reflection, so a click made in an earlier test cannot
        // affect clicks in this one.
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Robolectric does not connect bound services by itself. Any bindService for
        // VpnControlService therefore receives the binder from a service instance set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnControlService.class),
                Robolectric.setupService(VpnControlService.class).onBind(new Intent()));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Screens that are already destroyed are skipped. All others go through pause, stop
            // and destroy in that order.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // setup takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return controller.setup().get();
    }

    /**
     * connectEngine runs first, so its state is in place when MainActivity is created.
     */
    protected MainActivity openMainConnected() {
        connectEngine();
        return open(MainActivity.class, null);
    }

    protected void connectEngine() {
        D.startVpn(app, "profile", "client", "127.0.0.1");
        idle(1);
    }

    /**
     * Runs main-looper tasks due within the given seconds of simulated time. The no-argument form
     * below runs only the tasks that are already due.
     */
    protected static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes the JSON to a temporary UTF-8 file and points the documents system property at it.
     * resetHost clears that property before each test, so a document lasts only for the current
     * test.
     */
    protected void documents(String json) throws Exception {
        File file = File.createTempFile("documents", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.documents", file.getPath());
    }

    /**
     * Idles after sending so that registered receivers have handled the broadcast before the test
     * asserts.
     */
    protected void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    /**
     * Returns null when no dialog has been shown.
     */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
