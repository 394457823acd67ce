/*
 * Handles the reply to the endpoint-key report from FallbackConnectTask. Success saves the encoded
 * endpoint key and leaves the splash screen. Failure goes to the next stage when an API URL is
 * set, or saves the key and exits when it is empty.
 */
package ui.widget;

import android.text.TextUtils;

import app.endpoints.Endpoints;
import core.shared.data.AppCache;
import app.api.ApiRequests.SimpleCallback;

class FallbackConnectCallback implements SimpleCallback {
    final FallbackConnectTask outer;

    FallbackConnectCallback(FallbackConnectTask task) {
        this.outer = task;
    }

    @Override
    public void onError() {
        try {
            if (!TextUtils.isEmpty(Endpoints.getApiUrl())) {
                this.outer.activity.scheduleConnectFallback();
            } else {
                AppCache.saveKey(Endpoints.encodedKey);
                this.outer.activity.exitApp();
            }
        } catch (Exception ex) {
            // nop
        }
    }

    @Override
    public void onSuccess() {
        AppCache.saveKey(Endpoints.encodedKey);
        this.outer.activity.exitApp();
    }
}
