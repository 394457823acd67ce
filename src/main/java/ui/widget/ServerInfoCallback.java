/*
 * Receives the server configuration fetched after the startup check. On a failure result it only
 * tells the listener; on success it ends the activity's request, copies the speed-test trigger,
 * download URL and timeout into the activity, attaches the configuration to the current server
 * node and stores that node back in VpnHolder before telling the listener.
 */
package ui.widget;

import com.turbo.dovevpn.R;
import app.api.ApiRequests;
import app.model.ServerConfig;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

public final class ServerInfoCallback implements ApiRequests.ConfigCallback {

    final ServerLoadListener owner;

    ServerInfoCallback(ServerLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean failed) {
        // owner.owner is the FetchServersTask that began this chain and holds the listener.
        MainActivity.Listener listener = this.owner.owner.listener;

        // The listener may be null, in which case no one is told.
        if (listener != null) {
            listener.onServerLoadFailed();
        }
    }

    @Override
    public void onConfig(ServerConfig serverInfo) {
        MainActivity activity = this.owner.owner.activity;
        activity.onRequestFinished();

        // The check time becomes the speed-test mode, which TimerReceiver compares with each timer
        // value.
        MainActivity.setSpeedTestMode(activity, serverInfo.getCheckTime());
        MainActivity.setTestUrl(activity, serverInfo.getDownloadUrl());
        MainActivity.setDelaySeconds(activity, serverInfo.getCheckTimeout());

        ServerNode node = VpnHolder.Companion.getCurrent();

        // No node selected yet: fall back to the automatic "best choice" entry
        if (node == null) {
            node = new ServerNode();
            node.setType(1);
            node.setName(this.owner.owner.activity.getString(R.string.best_choice));
        }

        // An existing node keeps its identity and only its configuration is replaced.
        node.setConfig(serverInfo);
        VpnHolder.Companion.setCurrent(node);

        MainActivity.Listener listener = this.owner.owner.listener;

        if (listener != null) {
            listener.onServerLoaded();
        }
    }
}
