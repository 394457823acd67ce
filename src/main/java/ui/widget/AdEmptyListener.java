/*
 * An ad callback that ignores the result, whether the ad succeeded or not.
 */
package ui.widget;

import app.ui.ads.AdManager.AdCallback;

public final class AdEmptyListener implements AdCallback {
    AdEmptyListener() {
    }

    @Override
    public void onResult(boolean success) {
        // nop
    }
}
