/*
 * Stateless runnable that preloads an ad; callers reuse one shared instance for delayed posts.
 */
package ui.widget;

import app.ui.ads.AdManager;

final class AdPreloadTask implements Runnable {
    public static final AdPreloadTask instance = new AdPreloadTask();

    @Override
    public final void run() {
        AdManager.preload();
    }
}
