/*
 * Handles the server list request from ServerListActivity. Both outcomes clear loading and
 * reloadRequested and hide the dialog, and a returned list also replaces the adapter's items.
 * Nothing runs once onDestroy has cleared the context.
 */
package ui.widget;

import app.ui.ads.AdManager;
import core.shared.data.AppCache;
import app.api.ApiRequests.ListCallback;
import engine.vpn.profile.model.ServerNode;

import java.util.ArrayList;

class ServerListLoadCallback implements ListCallback {
    final ServerListActivity activity;

    ServerListLoadCallback(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListError() {
        if (this.activity.context != null) {
            this.activity.loading = false;
            this.activity.dismissProgressDialog();
            this.activity.reloadRequested = false;
        }
    }

    @Override
    public void onList(ArrayList<ServerNode> list) {
        if (this.activity.context != null) {
            this.activity.loading = false;
            this.activity.dismissProgressDialog();
            if (list.size() > 0) {
                ServerNode serverNode = new ServerNode();
                serverNode.setType(1);
                // The same leading type-1 entry as in initViews, added only when the list is not
                // empty.
                list.add(0, serverNode);
            }
            this.activity.adapter.clear();
            this.activity.adapter.setItems(list);
            // An ad is loaded only after a reload from the menu, with ads enabled and connection
            // state 2; AdShowAfterReload then shows it.
            if (this.activity.reloadRequested && AppCache.isAdsEnabled() && AppCache.getConnectionState() == 2) {
                AdManager.load();
                AdManager.setCallback(new AdShowAfterReload(this));
            }
            this.activity.reloadRequested = false;
        }
    }
}
