package ui.widget;

import core.shared.data.AppCache;
import app.api.ApiRequests.SimpleCallback;
import app.util.CryptoUtil;

class ServerConnectCallback implements SimpleCallback {
    final ConnectServerTask outer;

    ServerConnectCallback(ConnectServerTask task) {
        this.outer = task;
    }

    @Override
    public void onError() {
        // Drop the result once the activity has been destroyed.
        if (this.outer.activity.context == null) {
            return;
        }
        SplashActivity splashActivity = this.outer.activity;
        // Move to the next server. Once the index reaches the list size, e.g. 3 of 3, fall back to
        // scheduleConnect.
        splashActivity.currentIndex++;
        SplashActivity splashActivity2 = this.outer.activity;
        if (splashActivity2.currentIndex < this.outer.activity.serverList.size()) {
            SplashActivity splashActivity3 = this.outer.activity;
            splashActivity3.connectServer(splashActivity3.currentIndex);
        } else {
            this.outer.activity.scheduleConnect();
        }
    }

    @Override
    public void onSuccess() {
        ConnectServerTask task = this.outer;
        if (task.activity.context == null) {
            return;
        }
        // The server that answered is stored encrypted before the splash screen closes.
        AppCache.saveKey(CryptoUtil.encryptWithKey(task.activity.serverList.get(this.outer.index)));
        this.outer.activity.exitApp();
    }
}
