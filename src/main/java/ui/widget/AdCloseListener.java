/*
 * Ad-finished callback that starts preloading the next ad as soon as one closes.
 */
package ui.widget;

import app.ui.ads.AdManager;

public final class AdCloseListener implements AdManager.ShowCallback {
    AdCloseListener() {
    }

    @Override
    public void onFinished(boolean clicked) {
        AdManager.preload();
    }
}
