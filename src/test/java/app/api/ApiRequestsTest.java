/*
 * Tests ApiRequests against a local MockWebServer, which is started before and shut down after
 * each test, and also calls the reply callback classes directly with hand-built retrofit
 * Responses. Outcome implements every callback interface these tests use and keeps only the latest
 * result as a string, so one instance can be reused across successive direct calls and each
 * assertion reads the most recent outcome. Network calls are awaited by polling that string.
 * Direct callback calls are read straight away. Error toasts are checked only after the main
 * looper has been idled.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.turbo.dovevpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.AppAdConfig;
import app.model.AppInfo;
import app.model.LocationInfo;
import app.model.ServerConfig;
import core.shared.data.AppCache;
import engine.vpn.profile.model.ServerNode;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    private final MockWebServer server = new MockWebServer();

    /** Records every outcome any of the API's callback interfaces reports. */
    static class Outcome implements ApiRequests.SimpleCallback, ApiRequests.ListCallback, ApiRequests.UserCallback,
            ApiRequests.ConfigCallback, ApiRequests.ProUnitCallback, ApiRequests.RepoCallback, ApiRequests.CheckInfoCallback {
        /**
         * An empty string means no outcome yet. The field is volatile because network callbacks
         * can set it on another thread while await polls on the test thread.
         */
        volatile String result = "";

        public void onSuccess() { result = "success"; }
        public void onError() { result = "error"; }
        public void onList(ArrayList<ServerNode> nodes) { result = "list"; }
        public void onListError() { result = "listError"; }
        public void onUserId(String userId) { result = "userId:" + userId; }
        public void onIdentity(AppAdConfig config) { result = "identity"; }
        public void onConfig(ServerConfig config) { result = "config"; }
        public void onResult(boolean failed) { result = "result:" + failed; }
        public void onProUnit(ServerConfig config) { result = "proUnit"; }
        public void onProUnitError() { result = "proUnitError"; }
        public void onRepo(AppInfo info) { result = "repo"; }
        public void onRepoError() { result = "repoError"; }
        public void onLoaded(LocationInfo info) { result = "loaded"; }

        /**
         * Polls every 25 ms for at most 200 rounds, so it gives up after about 5 seconds and then
         * returns whatever is set, which is an empty string if nothing arrived. It stops early
         * once result is non-empty, so each awaited call needs a fresh Outcome.
         */
        String await() throws InterruptedException {
            for (int i = 0; i < 200 && result.isEmpty(); i++) {
                Thread.sleep(25);
            }
            return result;
        }
    }

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a retrofit error response with status 500 and a plain-text body, for callbacks whose
     * non-successful branch is under test. It is generic so it fits any callback's Response type.
     */
    private static <T> Response<T> failed() {
        return Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "no"));
    }

    @Test
    public void requestsPostTheirFormAndHandTheReplyOn() throws Exception {
        // The three queued replies are served in order: 200 for the first post, 500 for the
        // second, and a plain 200 body for reportGuide, which must report an error for it.
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not encrypted"));
        Outcome ok = new Outcome();
        ApiRequests.postPayload(server.url("/").toString(), ok);
        assertEquals("success", ok.await());
        // Taken after the callback has answered, so the first recorded request is the one
        // postPayload sent; its form body must start with the param field.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().startsWith("param="));

        Outcome serverError = new Outcome();
        ApiRequests.postPayload(server.url("/").toString(), serverError);
        assertEquals("error", serverError.await());

        Outcome guide = new Outcome();
        ApiRequests.reportGuide(server.url("/").toString(), "device", guide);
        assertEquals("error", guide.await());
        // The failed guide reply must leave the stored user id empty.
        assertEquals("", AppCache.getUserId());

        // With the server shut down the same URL is unreachable, which covers the failure path
        // where no HTTP reply arrives at all.
        server.shutdown();
        Outcome unreachable = new Outcome();
        ApiRequests.postPayload(server.url("/").toString(), unreachable);
        assertEquals("error", unreachable.await());
    }

    @Test
    public void fakeServersEachGetAWorkerPost() throws Exception {
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            // Both local servers are saved as fake server URLs with an interval of 100.
            // launchWorkers must then send at least one request to each, and takeRequest waits up
            // to 5 seconds for each one.
            AppCache.saveFakeServers(new ArrayList<>(Arrays.asList(server.url("/").toString(), other.url("/").toString())));
            AppCache.saveFakeInterval(100);
            ApiRequests.launchWorkers();
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            assertNotNull(other.takeRequest(5, TimeUnit.SECONDS));
        } finally {
            other.shutdown();
        }
    }

    @Test
    public void repliesThatDoNotDecodeTakeTheErrorBranches() {
        Outcome outcome = new Outcome();
        // ServerCallback reports onResult(true) for a transport failure and onResult(false) for a
        // success whose body does not decode. The same Outcome is reused because each of these
        // calls sets result before returning.
        new ServerCallback(outcome).onFailure(null, new Exception());
        assertEquals("result:true", outcome.result);
        new ServerCallback(outcome).onResponse(null, Response.success("undecodable"));
        assertEquals("result:false", outcome.result);
        new ServerConfigCallback(outcome).onResponse(null, Response.success("undecodable"));
        assertEquals("proUnitError", outcome.result);
        // A failed ad-config reply still calls onUserId, with an empty id.
        new AdConfigCallback(outcome).onResponse(null, failed());
        assertEquals("userId:", outcome.result);
        new ServerListCallback(outcome).onResponse(null, Response.success("undecodable"));
        assertEquals("listError", outcome.result);
        // After the undecodable list, the cached server nodes are still empty.
        assertTrue(AppCache.getServerNodes().isEmpty());
    }

    @Test
    public void plainBodiesAndErrorToastsFollowTheReply() {
        Outcome outcome = new Outcome();
        // A successful reply with a null body counts as a repo error. Any non-null AppInfo, even a
        // freshly constructed one, goes to onRepo.
        new AppInfoCallback(outcome).onResponse(null, Response.success((AppInfo) null));
        assertEquals("repoError", outcome.result);
        new AppInfoCallback(outcome).onResponse(null, Response.success(new AppInfo()));
        assertEquals("repo", outcome.result);
        new LocationCallback(outcome).onResponse(null, Response.success(new LocationInfo()));
        assertEquals("loaded", outcome.result);

        Application app = RuntimeEnvironment.getApplication();
        // A non-successful reply shows the API error text and calls onError. A transport failure
        // shows the network error text instead.
        new ErrorReportCallback(outcome, app).onResponse(null, failed());
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.error_api), ShadowToast.getTextOfLatestToast());
        assertEquals("error", outcome.result);
        new ErrorReportCallback(outcome, app).onFailure(null, new Exception("down"));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }
}
