/*
 * Ad callback installed after a manual server list reload; it calls AdManager.show for any result,
 * whether it succeeded or failed.
 */
package ui.widget;

import app.ui.ads.AdManager;
import app.ui.ads.AdManager.AdCallback;

class AdShowAfterReload implements AdCallback {
    final ServerListLoadCallback outer;

    AdShowAfterReload(ServerListLoadCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onResult(boolean success) {
        AdManager.show();
    }
}
