/*
 * Ad callback that calls AdManager.show for any result and ignores the success flag;
 * AdReadyListener installs it after a load.
 */
package ui.widget;

import app.ui.ads.AdManager;
import app.ui.ads.AdManager.AdCallback;

public final class AdShowListener implements AdCallback {
    AdShowListener() {
    }

    @Override
    public void onResult(boolean success) {
        AdManager.show();
    }
}
