/*
 * Last stage of the splash connection chain; both outcomes end in exitApp. On failure it first
 * hides the dialog, and it saves the encoded endpoint key only when the API URL is empty, no
 * server is current, or no user id is stored.
 */
package ui.widget;

import android.text.TextUtils;

import app.endpoints.Endpoints;
import core.shared.data.AppCache;
import app.api.ApiRequests.SimpleCallback;
import engine.vpn.profile.VpnHolder;

class ReconnectCallback implements SimpleCallback {
    final ReconnectTask outer;

    ReconnectCallback(ReconnectTask task) {
        this.outer = task;
    }

    @Override
    public void onError() {
        this.outer.activity.dismissProgressDialog();
        if (TextUtils.isEmpty(Endpoints.getApiUrl()) || VpnHolder.Companion.getCurrent() == null || TextUtils.isEmpty(AppCache.getUserId())) {
            AppCache.saveKey(Endpoints.encodedKey);
        }
        this.outer.activity.exitApp();
    }

    @Override
    public void onSuccess() {
        this.outer.activity.exitApp();
    }
}
