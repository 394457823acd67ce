/*
 * When the ad state reports ready and ads are enabled in AppCache, this loads an ad and installs
 * AdShowListener, so the next result sent to that callback calls AdManager.show.
 */
package ui.widget;

import app.ui.ads.AdManager;
import core.shared.data.AppCache;
import core.shared.view.AdStateHelper;

public final class AdReadyListener implements AdStateHelper.AdStateCallback {
    AdReadyListener() {
    }

    @Override
    public void onReady() {
        if (AppCache.isAdsEnabled()) {
            AdManager.load();
            AdManager.setCallback(new AdShowListener());
        }
    }
}
