/*
 * Runnable posted by SplashActivity.scheduleConnect when the server list is used up or cannot be
 * used; it reports the endpoint key with the device info and lets FallbackConnectCallback decide
 * the next step.
 */
package ui.widget;

import app.endpoints.Endpoints;
import app.api.ApiRequests;
import app.util.NetworkUtil;

class FallbackConnectTask implements Runnable {
    final SplashActivity activity;

    FallbackConnectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiRequests.reportGuide(Endpoints.getKey(), NetworkUtil.getDeviceInfo(), new FallbackConnectCallback(this));
    }
}
