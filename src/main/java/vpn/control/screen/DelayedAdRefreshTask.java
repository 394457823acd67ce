/*
 * Runnable posted after the VPN stop that preloads the next ad.
 */
package vpn.control.screen;

import app.ui.ads.AdManager;

class DelayedAdRefreshTask implements Runnable {

    final StopVpnDelayedTask task;

    DelayedAdRefreshTask(StopVpnDelayedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdManager.preload();
    }
}
