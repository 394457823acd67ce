package ui.widget;

import app.ui.ads.AdManager;

/**
 * Shared stateless instance that only preloads the next ad.
 */
final class AdShowTask implements Runnable {
    public static final AdShowTask instance = new AdShowTask();

    @Override
    public final void run() {
        AdManager.preload();
    }
}
