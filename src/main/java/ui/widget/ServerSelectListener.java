/*
 * Last step of MainActivity's connect chain after the server check. A pro-unit error reloads the
 * servers. Success applies the speed test mode, the test URL and the delay from the reply, makes a
 * best-choice node that carries that config the current one, and launches the profile.
 */
package ui.widget;

import com.turbo.dovevpn.R;

import app.model.ServerConfig;
import app.api.ApiRequests.ProUnitCallback;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

/**
 * Handles the pro-unit reply after a server check. outer.outer.outer reaches the MainActivity
 * through ServerCheckCallback and ConnectTask.
 */
public final class ServerSelectListener implements ProUnitCallback {
    final ServerCheckCallback outer;

    ServerSelectListener(ServerCheckCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onProUnitError() {
        this.outer.outer.outer.loadServers();
    }

    @Override
    public void onProUnit(ServerConfig serverConfig) {
        this.outer.outer.outer.dismissProgressDialog();
        MainActivity.setSpeedTestMode(this.outer.outer.outer, serverConfig.getCheckTime());
        MainActivity.setTestUrl(this.outer.outer.outer, serverConfig.getDownloadUrl());
        MainActivity.setDelaySeconds(this.outer.outer.outer, serverConfig.getCheckTimeout());
        ServerNode node = new ServerNode();
        // Type 1 with the localized best-choice name, the same type as the leading entry of the
        // server list screen.
        node.setType(1);
        node.setConfig(serverConfig);
        node.setName(this.outer.outer.outer.getString(R.string.best_choice));
        VpnHolder.Companion.setCurrent(node);
        this.outer.outer.outer.launchProfile();
    }
}
