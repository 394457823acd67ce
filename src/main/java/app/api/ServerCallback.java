package app.api;

import app.model.ServerConfig;

import l.b_2;
import l.d_2;
import l.u;

final class ServerCallback implements d_2<String> {

    final ApiRequests.ConfigCallback callback;

    ServerCallback(final ApiRequests.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * onConfig only gets a decoded config. A null decode or b() being false both give
     * onResult(false).
     */
    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            final ServerConfig apiResponse = (ServerConfig) ApiRequests.decodeObject(response.a(),ServerConfig.class);
            if (callback != null && apiResponse != null) {
                callback.onConfig(apiResponse);
            } else if (callback != null) {
                callback.onResult(false);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

}
