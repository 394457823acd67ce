/*
 * Handles each server report sent by ConnectServerTask. Success saves that server, encrypted, as
 * the key and exits. Failure moves to the next index or, once the list is used up, to the fallback
 * stage.
 */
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
        if (this.outer.activity.context == null) {
            return;
        }
        // Example: with three servers, a failure at index 2 makes currentIndex 3, which is not
        // below 3, so scheduleConnect runs.
        this.outer.activity.currentIndex++;
        if (this.outer.activity.currentIndex < this.outer.activity.serverList.size()) {
            this.outer.activity.connectServer(this.outer.activity.currentIndex);
        } else {
            this.outer.activity.scheduleConnect();
        }
    }

    @Override
    public void onSuccess() {
        if (this.outer.activity.context == null) {
            return;
        }
        AppCache.saveKey(CryptoUtil.encryptWithKey(this.outer.activity.serverList.get(this.outer.index)));
        this.outer.activity.exitApp();
    }
}
