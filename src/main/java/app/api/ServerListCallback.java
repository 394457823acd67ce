package app.api;

import app.data.AppCache;
import app.model.ServerConfig;

import java.util.ArrayList;

import l.b_2;
import l.d_2;
import l.u;

import vpn.server.list.model.ServerNode;

final class ServerListCallback implements d_2<String> {

    final ApiRequests.ListCallback callback;

    ServerListCallback(final ApiRequests.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        if (callback != null) {
            callback.onListError();
        }
    }

    /**
     * An empty or undecodable list gives onListError and leaves the cached nodes as they were.
     */
    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            final ArrayList<ServerConfig> apiResponse = (ArrayList<ServerConfig>) ApiRequests.decodeList(response.a(),ServerConfig.class);
            final ArrayList<ServerNode> nodes = new ArrayList<>();
            // Each ServerConfig becomes one ServerNode in the same order. The nodes are cached
            // before onList, even with a null callback.
            if (apiResponse != null && apiResponse.size() > 0) {
                for (final ServerConfig provider : apiResponse) {
                    final ServerNode node = new ServerNode();
                    node.setConfig(provider);
                    nodes.add(node);
                }
                AppCache.setServerNodes(nodes);
                if (callback != null) {
                    callback.onList(nodes);
                }
            } else {
                if (callback != null) {
                    callback.onListError();
                }
            }
        } else {
            if (callback != null) {
                callback.onListError();
            }
        }
    }

}
