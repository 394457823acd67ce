package app.api;

import android.text.TextUtils;

import app.model.ServerConfig;

import l.b_2;
import l.d_2;
import l.u;

final class ServerConfigCallback implements d_2<String> {

    final ApiRequests.ProUnitCallback callback;

    ServerConfigCallback(final ApiRequests.ProUnitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        if (callback != null) {
            callback.onProUnitError();
        }
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        // A config whose configData is null or empty is reported as onProUnitError, so onProUnit
        // always receives non-empty configData.
        if (response.b()) {
            final ServerConfig apiResponse = (ServerConfig) ApiRequests.decodeObject(response.a(),ServerConfig.class);
            if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getConfigData())) {
                if (callback != null) {
                    callback.onProUnit(apiResponse);
                }
            } else {
                if (callback != null) {
                    callback.onProUnitError();
                }
            }
        } else {
            if (callback != null) {
                callback.onProUnitError();
            }
        }
    }

}
