/*
 * Checks the splash screen's startup paths using the helpers of AppTestBase. With the engine
 * already connected, the splash opens MainActivity and finishes. Fields from the info document
 * reach AppCache before a later step throws, and a second document with missing or malformed
 * fields leaves them as they were. The server list is tried in order, and the fallback and
 * reconnect replies both end on MainActivity.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;

import core.shared.data.AppCache;

public class SplashActivityTest extends AppTestBase {

    /**
     * Takes the next started intent and fails unless its component is MainActivity.
     */
    private void assertMainStarted() {
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void activeVpnGoesStraightToTheMainScreen() {
        connectEngine();
        SplashActivity splash = open(SplashActivity.class, null);
        assertMainStarted();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void infoDocumentIsSavedBeforeTheListFetchThatNeedsHiddenKeys() throws Exception {
        documents("{\"main/info\": {\"realserver_list\": \"\", \"update_message\": \"New\", \"update_path\": \"https://example.org/a\","
                + " \"version_code\": 105, \"access_key\": \"key-1\", \"fakeserver_interval\": 2000, \"fakeserver_list\": \"\"}}");
        // The list decrypts to nothing and the repo URL is hidden, so the next step throws.
        assertThrows(IllegalArgumentException.class, () -> open(SplashActivity.class, null));
        // The throw came after saving, so the version code, path, check key and launch interval
        // from the first document are already in AppCache.
        assertEquals(105, AppCache.updateInfo().getVersionCode());
        assertEquals("https://example.org/a", AppCache.updateInfo().getUpdatePath());
        assertEquals("key-1", AppCache.getCheckKey());
        assertEquals(2000, AppCache.getLaunchInterval());

        // Missing fields and a non-integer interval keep what was saved.
        documents("{\"main/info\": {\"realserver_list\": \"\", \"update_message\": \"New\", \"update_path\": \"https://example.org/b\","
                + " \"fakeserver_interval\": \"soon\", \"fakeserver_list\": \"\"}}");
        assertEquals("bad base-64", assertThrows(IllegalArgumentException.class, () -> open(SplashActivity.class, null)).getMessage());
        // The new document names path b, yet path a stays.
        assertEquals("https://example.org/a", AppCache.updateInfo().getUpdatePath());
        assertEquals("key-1", AppCache.getCheckKey());
        assertEquals(2000, AppCache.getLaunchInterval());
    }

    @Test
    public void serversAreTriedInTurnThenTheFallbacksOpenTheMainScreen() throws Exception {
        MockWebServer first = new MockWebServer();
        MockWebServer second = new MockWebServer();
        // NO_RESPONSE records each request but never answers it, so the test can check that the
        // request arrived and then supply the reply itself through the callbacks.
        first.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        second.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        connectEngine();
        SplashActivity splash = open(SplashActivity.class, null);
        // Drops the MainActivity start that follows opening with the engine connected, so the
        // checks below see only starts from the fallback path.
        nextStarted();
        try {
            splash.serverList.addAll(Arrays.asList(first.url("/").toString(), second.url("/").toString()));
            splash.connectFirstServer();
            idle();
            // takeRequest returns null if no request arrives within 5 seconds, and this line then
            // fails.
            assertEquals("POST", first.takeRequest(5, TimeUnit.SECONDS).getMethod());

            // The replies as the main thread gets them on a phone.
            new ServerConnectCallback(new ConnectServerTask(splash, 0)).onError();
            idle();
            // An error for server 0 moves the index to 1 and sends a POST to the second URL.
            assertEquals(1, splash.currentIndex);
            assertEquals("POST", second.takeRequest(5, TimeUnit.SECONDS).getMethod());

            new FallbackConnectCallback(new FallbackConnectTask(splash)).onError();
            assertMainStarted();
            new ReconnectCallback(new ReconnectTask(splash)).onSuccess();
            assertMainStarted();
        } finally {
            splash.context = null;
            // Both servers are shut down even when an assertion above fails.
            first.shutdown();
            second.shutdown();
        }
    }
}
