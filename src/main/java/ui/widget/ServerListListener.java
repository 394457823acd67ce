package ui.widget;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;

import java.util.Map;

import app.model.ServerConfig;
import engine.vpn.profile.VpnHolder;
import engine.vpn.profile.model.ServerNode;

/**
 * Success of the servers/mainserver read: the document's server becomes the current best-choice
 * node, then MainActivity connects it. A missing document leaves the current node as it was.
 */
final class ServerListListener implements OnSuccessListener<DocumentSnapshot> {

    final MainActivity activity;

    ServerListListener(MainActivity act) {
        this.activity = act;
    }

    /**
     * Reads document fields under the same names as the API's server config.
     */
    static ServerConfig toConfig(Map<String, Object> data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), ServerConfig.class);
    }

    @Override
    public final void onSuccess(DocumentSnapshot snapshot) {
        Map<String, Object> data = snapshot.getData();
        if (data != null) {
            ServerNode node = new ServerNode();
            node.setType(1);
            node.setConfig(toConfig(data));
            VpnHolder.Companion.setCurrent(node);
        }
        activity.connectBestServer();
    }
}
