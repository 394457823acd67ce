/*
 * Runnable that clears the ad manager's state and then preloads a fresh ad, in that order.
 */
package ui.widget;

import app.ui.ads.AdManager;

final class AdRefreshTask implements Runnable {
    public static final AdRefreshTask instance = new AdRefreshTask();

    @Override
    public final void run() {
        AdManager.reset();
        AdManager.preload();
    }
}
