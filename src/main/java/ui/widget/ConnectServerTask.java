/*
 * Runnable posted by SplashActivity.connectServer that reports the server at the given index of
 * serverList along with the device info; ServerConnectCallback handles the reply and reads index
 * back from this task.
 */
package ui.widget;

import app.api.ApiRequests;
import app.util.NetworkUtil;

class ConnectServerTask implements Runnable {
    final SplashActivity activity;
    final int index;

    ConnectServerTask(SplashActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void run() {
        ApiRequests.reportGuide(this.activity.serverList.get(this.index), NetworkUtil.getDeviceInfo(), new ServerConnectCallback(this));
    }
}
