package ui.widget;

import com.turbo.dovevpn.R;
import app.api.ApiRequests;
import app.model.ServerConfig;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

/**
 * Applies the server config fetched after the startup check to the activity and to the current
 * node.
 */
public final class ServerInfoCallback implements ApiRequests.ConfigCallback {

    final ServerLoadListener owner;

    ServerInfoCallback(ServerLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean failed) {
        MainActivity.Listener listener = this.owner.owner.listener;

        if (listener != null) {
            listener.onServerLoadFailed();
        }
    }

    @Override
    public void onConfig(ServerConfig serverInfo) {
        MainActivity activity = this.owner.owner.activity;
        activity.onRequestFinished();

        MainActivity mainActivity = this.owner.owner.activity;
        // TimerReceiver starts one speed test when the elapsed time equals this check time; zero
        // disables it.
        MainActivity.setSpeedTestMode(mainActivity, serverInfo.getCheckTime());
        MainActivity.setTestUrl(mainActivity, serverInfo.getDownloadUrl());
        MainActivity.setDelaySeconds(mainActivity, serverInfo.getCheckTimeout());

        ServerNode node = VpnHolder.Companion.getCurrent();
        ServerNode node2 = node;

        // No node selected yet: fall back to the automatic "best choice" entry
        if (node2 == null) {
            node2 = new ServerNode();
            node2.setType(1);
            node2.setName(this.owner.owner.activity.getString(R.string.best_choice));
        }

        // The fetched config goes onto whichever node is current, then that node is stored back in
        // the holder.
        node2.setConfig(serverInfo);
        VpnHolder.Companion.setCurrent(node2);

        MainActivity.Listener listener = this.owner.owner.listener;

        if (listener != null) {
            listener.onServerLoaded();
        }
    }
}
