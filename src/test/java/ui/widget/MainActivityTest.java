/*
 * Checks how MainActivity reacts to engine status and timer broadcasts, clicks, the back key,
 * saved update and ad settings, cached server nodes, documents and EventBus events, plus how
 * FeedbackActivity handles replies. status sends one VPN_STATUS broadcast and checks the status
 * text, button text and progress bar together. It passes the level as the assertion message, so a
 * failure names the level that broke. Test nodes are built from ServerConfig JSON, so their ids
 * and country names come from the config.
 */
package ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.turbo.dovevpn.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.core.dialog.ResultDialog;
import app.dialog.PromoDialog;
import app.dialog.RatingDialog;
import app.model.AppAdConfig;
import app.model.ServerConfig;
import app.model.UpdateInfo;
import app.ui.ads.AdManager;
import app.util.ValueHolder;
import core.shared.data.AppCache;
import de.blinkt.openvpn.core.D;
import engine.vpn.profile.model.ServerNode;

public class MainActivityTest extends AppTestBase {

    private void status(MainActivity main, String level, int text, int button, boolean progress) {
        broadcast(new Intent("com.turbo.dovevpn.VPN_STATUS").putExtra("status", level));
        assertEquals(level, main.getString(text), text(main, R.id.tvStatus));
        assertEquals(level, main.getString(button), text(main, R.id.btnConnect));
        assertEquals(level, progress, visible(main, R.id.progressBar));
    }

    @Test
    public void statusFollowsEachEngineLevel() {
        MainActivity main = openMainConnected();
        // Every connecting or waiting level shows stop with the progress bar, connected shows
        // disconnect with the timer, and the remaining levels show connect.
        status(main, "LEVEL_CONNECTING_NO_SERVER_REPLY_YET", R.string.string_waiting_for_server, R.string.stop, true);
        status(main, "LEVEL_CONNECTING_SERVER_REPLIED", R.string.string_authenticating, R.string.stop, true);
        status(main, "LEVEL_WAITING_FOR_USER_INPUT", R.string.string_waiting_for_user, R.string.stop, true);
        status(main, "LEVEL_CONNECTED", R.string.state_connected, R.string.disconnect, false);
        assertTrue(visible(main, R.id.tvTime));
        status(main, "LEVEL_VPNPAUSED", R.string.string_connection_paused, R.string.connect, false);
        status(main, "LEVEL_AUTH_FAILED", R.string.string_authentication_failed, R.string.connect, false);
        // Disconnecting shows the ready text, and the timer is hidden again afterwards.
        status(main, "LEVEL_DISCONNECTING", R.string.string_ready, R.string.connect, false);
        assertFalse(visible(main, R.id.tvTime));
    }

    @Test
    public void timerShowsConnectedTime() {
        MainActivity main = openMainConnected();
        // 75 seconds is shown as minutes and seconds, 01:15. 3725 seconds is 1 h, 2 min and 5 s,
        // so the hours field appears: 01:02:05.
        broadcast(new Intent("com.turbo.dovevpnBC_UPDATE_TIME").putExtra("time", 75L));
        assertEquals("01:15", text(main, R.id.tvTime));
        broadcast(new Intent("com.turbo.dovevpnBC_UPDATE_TIME").putExtra("time", 3725L));
        assertEquals("01:02:05", text(main, R.id.tvTime));
    }

    @Test
    public void shareSendsAppNameAndStoreLink() {
        MainActivity main = openMainConnected();
        main.findViewById(R.id.ll_share).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Dove VPN", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with the store details path for the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.turbo.dovevpn"));
    }

    @Test
    public void backKeyMovesConnectedAppBackAndFinishesIdleOne() {
        MainActivity main = openMainConnected();
        // While connected, confirming exit does not finish the screen. After D.stopVpn, cancel
        // keeps the screen open and OK finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.confirm_exit), text(latestDialog(), R.id.tvMessage));
        click(latestDialog(), R.id.btnOk);
        assertFalse(main.isFinishing());

        D.stopVpn(app);
        idle(1);
        main.onBackPressed();
        click(latestDialog(), R.id.btnCancel);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        click(latestDialog(), R.id.btnOk);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updatePromptOnlyForNewerVersionAndOpensItsPath() {
        // Version code 104 brings no dialog, while 105 shows a PromoDialog on a newly opened
        // screen. The same UpdateInfo is changed and saved again in between.
        UpdateInfo info = new UpdateInfo();
        info.setUpdateMessage("Version 1.0.5");
        info.setUpdatePath("https://example.org/dove.apk");
        info.setVersionCode("104");
        AppCache.saveUpdateInfo(info);
        openMainConnected();
        assertNull(latestDialog());

        info.setVersionCode("105");
        AppCache.saveUpdateInfo(info);
        open(MainActivity.class, null);
        assertTrue(latestDialog() instanceof PromoDialog);
        assertEquals("Version 1.0.5", text(latestDialog(), R.id.tvMessage));
        // The update button starts an intent whose data is the saved update path.
        click(latestDialog(), R.id.btnUpdate);
        assertEquals("https://example.org/dove.apk", nextStarted().getDataString());
    }

    /**
     * Each node gets only an id and countryLong, through ServerConfig JSON.
     */
    private static ArrayList<ServerNode> nodes(String... ids) {
        ArrayList<ServerNode> nodes = new ArrayList<>();
        for (String id : ids) {
            ServerNode node = new ServerNode();
            node.setConfig(new Gson().fromJson("{\"id\":\"" + id + "\",\"countryLong\":\"Node " + id + "\"}", ServerConfig.class));
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Package-private so ConnectTest can fill the same cache.
     */
    static void cacheNodes(String... ids) {
        AppCache.setServerNodes(nodes(ids));
    }

    @Test
    public void ratingPromptWhenConnectedAndLastServerIdMatches() {
        // A single cached node with id 5 brings no RatingDialog on connect. After recaching nodes
        // 0 and 1, the next connected broadcast does bring one.
        cacheNodes("5");
        MainActivity main = openMainConnected();
        broadcast(new Intent("com.turbo.dovevpn.VPN_STATUS").putExtra("status", "LEVEL_CONNECTED"));
        assertFalse(latestDialog() instanceof RatingDialog);

        cacheNodes("0", "1");
        broadcast(new Intent("com.turbo.dovevpn.VPN_STATUS").putExtra("status", "LEVEL_CONNECTED"));
        assertTrue(latestDialog() instanceof RatingDialog);
    }

    @Test
    public void ctrlInfoDocumentSetsTheSpeedCheck() throws Exception {
        // check_time 30 in the main/ctrl_info document becomes the speed test mode once the screen
        // has idled.
        documents("{\"main/ctrl_info\": {\"check_time\": 30, \"download_url\": \"http://127.0.0.1:9/f\", \"check_timeout\": 5}}");
        MainActivity main = openMainConnected();
        idle();
        assertEquals(30, MainActivity.getSpeedTestMode(main));
    }

    @Test
    public void adsRunOnTheStandInWithoutFill() {
        // With banner and int3 switched on, one view goes into the banner container and no ad is
        // ready. Back still shows the exit dialog.
        AppCache.saveAdConfig(new Gson().fromJson("{\"ad_param\": {\"banner\": {\"ad_show\": 1}, \"int3\": {\"ad_show\": 1}}}", AppAdConfig.class));
        MainActivity main = openMainConnected();
        idle();
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.banner)).getChildCount());
        assertFalse(AdManager.isAdReady());
        main.onBackPressed();
        assertEquals(main.getString(R.string.confirm_exit), text(latestDialog(), R.id.tvMessage));
    }

    @Test
    public void homeKeySetsThePendingAd() throws Exception {
        MainActivity main = openMainConnected();
        // A CLOSE_SYSTEM_DIALOGS broadcast with reason homekey must set the private adPending
        // field, which is read by reflection.
        broadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "homekey"));
        Field pending = MainActivity.class.getDeclaredField("adPending");
        pending.setAccessible(true);
        assertTrue(pending.getBoolean(main));
    }

    @Test
    public void resultEventShowsItsText() {
        openMainConnected();
        ValueHolder result = new ValueHolder();
        result.value = "All done";
        // A ValueHolder posted on the default EventBus must show a ResultDialog with its value
        // once the looper has idled.
        EventBus.getDefault().post(result);
        idle();
        assertTrue(latestDialog() instanceof ResultDialog);
        assertEquals("All done", text(latestDialog(), R.id.tvResult));
    }

    @Test
    public void feedbackReplyClosesOnSuccessOnly() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // onError leaves the screen open, while onSuccess shows the success toast and finishes the
        // screen.
        new FeedbackCallback(feedback).onError();
        assertFalse(feedback.isFinishing());
        new FeedbackCallback(feedback).onSuccess();
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
