/*
 * Startup-check callback that, once the check completes, fetches server configuration and routes
 * the answer to ServerInfoCallback.
 */
package ui.widget;

import app.api.ApiRequests;
import common.startup.StartupCheck;

final class ServerLoadListener implements StartupCheck.Callback {

    final FetchServersTask owner;

    ServerLoadListener(FetchServersTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        ApiRequests.fetchServerConfig(new ServerInfoCallback(this));
    }
}
