package ui.widget;

import app.ui.ads.AdManager;
import core.shared.data.AppCache;
import core.shared.view.AdStateHelper;

public final class AdLoadListener2 implements AdStateHelper.AdStateCallback {
    AdLoadListener2() {
    }

    @Override
    public void onReady() {
        // Loads an ad only when ads are enabled, then shows it through AdShowListener on the
        // result.
        if (AppCache.isAdsEnabled()) {
            AdManager.load();
            AdManager.setCallback(new AdShowListener());
        }
    }
}
