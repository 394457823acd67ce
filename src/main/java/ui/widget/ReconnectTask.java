/*
 * Runnable posted by SplashActivity.scheduleConnectFallback that reports the API URL with the
 * device info; ReconnectCallback handles the reply.
 */
package ui.widget;

import app.endpoints.Endpoints;
import app.api.ApiRequests;
import app.util.NetworkUtil;

class ReconnectTask implements Runnable {
    final SplashActivity activity;

    ReconnectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiRequests.reportGuide(Endpoints.getApiUrl(), NetworkUtil.getDeviceInfo(), new ReconnectCallback(this));
    }
}
