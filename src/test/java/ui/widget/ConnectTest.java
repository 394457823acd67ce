/*
 * Drives MainActivity's connection flows by calling reply callbacks and clicks directly, then
 * checks which activity gets started and what the screen shows. Connecting flows are verified
 * through startedProfile, which takes the next started activity, requires it to be St, and returns
 * it so its profile extras can be read. Opening St from that intent and idling lets the status and
 * timer be checked. Tests needing an idle screen use openMainIdle, which opens the screen through
 * openMainConnected and then calls D.stopVpn. Fallback paths read the servers/mainserver entry
 * that documents writes.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.turbo.dovevpn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.model.ServerConfig;
import core.shared.data.AppCache;
import de.blinkt.openvpn.St;
import de.blinkt.openvpn.core.D;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;
import vpn.control.screen.VpnStartActivity;

public class ConnectTest extends AppTestBase {

    private MainActivity openMainIdle() {
        MainActivity main = openMainConnected();
        D.stopVpn(app);
        idle(1);
        return main;
    }

    private static ServerConfig config(String json) {
        return new Gson().fromJson(json, ServerConfig.class);
    }

    private Intent startedProfile() {
        // Consumes the next started activity, so successive calls step through the started intents
        // in order.
        Intent intent = nextStarted();
        assertEquals(St.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void proUnitReplyConnectsTheBestChoice() {
        MainActivity main = openMainIdle();
        new ServerSelectListener(new ServerCheckCallback(new ConnectTask(main)))
                .onProUnit(config("{\"configData\": \"client\", \"ip\": \"127.0.0.2\", \"check_time\": 30}"));
        assertTrue(VpnHolder.Companion.getCurrent().isBest());
        assertEquals(30, MainActivity.getSpeedTestMode(main));
        Intent profile = startedProfile();
        assertEquals("client", profile.getStringExtra("profileData"));
        // The profile is named with the best-choice string, not with a server name.
        assertEquals(main.getString(R.string.best_choice), profile.getStringExtra("profileName"));

        open(St.class, profile);
        // Two seconds of looper time let the status reach connected and the timer show one elapsed
        // second, 00:01.
        idle(2);
        assertEquals(main.getString(R.string.state_connected), text(main, R.id.tvStatus));
        assertEquals("00:01", text(main, R.id.tvTime));
    }

    @Test
    public void failedRequestConnectsTheDocumentServerOrSaysThereIsNone() throws Exception {
        MainActivity main = openMainIdle();
        // With no document written yet, the error path toasts that there is no server data and
        // starts VpnStartActivity.
        new ServerSelectListener(new ServerCheckCallback(new ConnectTask(main))).onProUnitError();
        idle();
        assertEquals(main.getString(R.string.no_server_data), ShadowToast.getTextOfLatestToast());
        assertEquals(VpnStartActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once a servers/mainserver document exists, the same error path connects with that
        // document's configData and marks the current node as best.
        documents("{\"servers/mainserver\": {\"configData\": \"remote 127.0.0.3\", \"ip\": \"127.0.0.3\"}}");
        new ServerSelectListener(new ServerCheckCallback(new ConnectTask(main))).onProUnitError();
        idle();
        assertEquals("remote 127.0.0.3", startedProfile().getStringExtra("profileData"));
        assertTrue(VpnHolder.Companion.getCurrent().isBest());
    }

    @Test
    public void chosenServerGetsItsConfigOrFallsBack() throws Exception {
        MainActivity main = openMainIdle();
        ServerNode chosen = new ServerNode();
        chosen.setName("Chosen");
        // The chosen node is made current before the reply arrives. The profile therefore keeps
        // the node's name, and only the config text comes from the reply.
        VpnHolder.Companion.setCurrent(chosen);
        ServerInfoCallback reply = new ServerInfoCallback(new ServerLoadListener(new FetchServersTask(main, new MainCallback(main))));
        reply.onConfig(config("{\"configData\": \"remote 127.0.0.4\"}"));
        Intent profile = startedProfile();
        assertEquals("Chosen", profile.getStringExtra("profileName"));
        assertEquals("remote 127.0.0.4", profile.getStringExtra("profileData"));

        documents("{\"servers/mainserver\": {\"configData\": \"remote 127.0.0.5\"}}");
        // onResult(false) on the same callback falls back to the config from the document.
        reply.onResult(false);
        idle();
        assertEquals("remote 127.0.0.5", startedProfile().getStringExtra("profileData"));
    }

    @Test
    public void disconnectAsksThenStopsThroughTheService() {
        MainActivity main = openMainConnected();
        // Clicking connect while connected starts VpnStartActivity. The same intent is then opened
        // twice, first to cancel and then to confirm.
        main.findViewById(R.id.btnConnect).performClick();
        Intent ask = nextStarted();
        VpnStartActivity cancelled = open(VpnStartActivity.class, ask);
        click(latestDialog(), R.id.btnCancel);
        assertTrue(cancelled.isFinishing());
        assertTrue(D.e());

        // The second screen from the same intent asks the disconnect question. OK finishes it, and
        // after a second of idling the main status is back to ready.
        VpnStartActivity confirmed = open(VpnStartActivity.class, ask);
        assertEquals(main.getString(R.string.confirm_disconnect), text(latestDialog(), R.id.tvMessage));
        click(latestDialog(), R.id.btnOk);
        idle(1);
        assertTrue(confirmed.isFinishing());
        assertFalse(D.f());
        assertEquals(main.getString(R.string.string_ready), text(main, R.id.tvStatus));
    }

    @Test
    public void fastestServerStopsTheActiveVpnToReconnect() {
        MainActivity main = openMainConnected();
        // A plain node is made current first, so the click visibly switches the current node to
        // the best one.
        VpnHolder.Companion.setCurrent(new ServerNode());
        main.findViewById(R.id.ll_fast).performClick();
        assertTrue(VpnHolder.Companion.getCurrent().isBest());
        Intent stop = nextStarted();
        assertEquals(VpnStartActivity.class.getName(), stop.getComponent().getClassName());
        // The started VpnStartActivity carries the param extra set to true.
        assertTrue(stop.getBooleanExtra("param", false));
    }

    @Test
    public void chosenRowBecomesCurrentAndActiveVpnReconnects() {
        // Two cached nodes give three rows, because row 0 is the best-choice entry. Row n
        // therefore maps to cached node n-1, and row 2 is node id 2.
        MainActivityTest.cacheNodes("1", "2");
        MainActivity main = openMainConnected();
        main.findViewById(R.id.ivCountry).performClick();
        ServerListActivity list = open(ServerListActivity.class, nextStarted());
        assertEquals(3, list.adapter.getItemCount());
        assertTrue(((ServerNode) list.adapter.getItem(0)).isBest());

        // Clicking row 0 through the listener leaves the list open. Clicking the view at position
        // 2 finishes the list and makes node 2 current.
        new ServerItemClickListener(list).onItemClick(0);
        assertFalse(list.isFinishing());
        list.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals(2, VpnHolder.Companion.getCurrent().getId());
        assertTrue(nextStarted().getBooleanExtra("param", false));
    }

    @Test
    public void speedCheckDownloadsAtCheckTime() throws Exception {
        MockWebServer server = new MockWebServer();
        // 64 KiB of zero bytes is the only queued reply, and it is served to the download.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024])));
        server.start();
        try {
            MainActivity main = openMainConnected();
            // Speed test mode 3 plus a timer broadcast of 3 seconds must trigger one GET to the
            // test URL and reset the mode to 0.
            MainActivity.setSpeedTestMode(main, 3);
            MainActivity.setTestUrl(main, server.url("/file.bin").toString());
            broadcast(new Intent("com.turbo.dovevpnBC_UPDATE_TIME").putExtra("time", 3L));
            RecordedRequest download = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(download);
            assertEquals("GET", download.getMethod());
            assertEquals(0, MainActivity.getSpeedTestMode(main));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failedModeTwoSubmissionKeepsItsKeyForTheNextDisconnect() throws Exception {
        // The pending key starts empty. The task built with 1 leaves it empty on error, while the
        // task built with 2 stores its key, which lastServerKey reads back.
        AppCache.setPendingKey("");
        new VerificationCallback(new DelayedRequestTask(0, 1, "one")).onError();
        assertEquals("", AppCache.lastServerKey());
        new VerificationCallback(new DelayedRequestTask(0, 2, "two")).onError();
        assertEquals("two", AppCache.lastServerKey());

        // Opening the main screen and then calling D.stopVpn must consume the pending key. The
        // loop polls up to 100 times at 20 ms, about two seconds, for it to clear.
        openMainConnected();
        D.stopVpn(app);
        idle();
        for (int i = 0; i < 100 && !AppCache.lastServerKey().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("", AppCache.lastServerKey());
    }
}
