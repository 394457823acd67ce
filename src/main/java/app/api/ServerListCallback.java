/*
 * Decodes a raw string response into a list of ServerConfig and wraps each entry in a ServerNode,
 * keeping the same order. It stores the node list in AppCache and then hands it to onList. A null
 * or empty list, an HTTP error or a transport failure calls onListError and leaves the cache
 * unchanged.
 */
package app.api;

import core.shared.data.AppCache;
import app.model.ServerConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import engine.vpn.profile.model.ServerNode;

final class ServerListCallback implements Callback<String> {

    final ApiRequests.ListCallback callback;

    ServerListCallback(final ApiRequests.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            callback.onListError();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The result is cast to ArrayList, so decodeList has to return that type or null.
            final ArrayList<ServerConfig> apiResponse = (ArrayList<ServerConfig>) ApiRequests.decodeList(response.body(),ServerConfig.class);
            final ArrayList<ServerNode> nodes = new ArrayList<>();
            if (apiResponse != null && apiResponse.size() > 0) {
                for (final ServerConfig provider : apiResponse) {
                    final ServerNode node = new ServerNode();
                    node.setConfig(provider);
                    nodes.add(node);
                }
                // The cache is set before the callback runs, so onList already finds these nodes
                // in the cache. For three decoded configs, the cache and the callback both get the
                // same three nodes.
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
