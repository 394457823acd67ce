/*
 * An ad callback that ignores every result; callers can reuse the shared INSTANCE instead of
 * creating new ones.
 */
package ui.widget;

import app.ui.ads.AdManager.AdCallback;

final class AdNoOpListener implements AdCallback {
    public static final AdNoOpListener INSTANCE = new AdNoOpListener();

    @Override
    public final void onResult(boolean success) {
        // nop
    }
}
