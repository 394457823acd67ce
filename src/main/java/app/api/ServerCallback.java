/*
 * Decodes a raw string response into a ServerConfig and passes it to onConfig. Failures reach
 * onResult with a flag: a transport failure passes true, while an HTTP error or an undecodable
 * body passes false, so the caller can tell the two kinds apart. Null callbacks are skipped.
 */
package app.api;

import app.model.ServerConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ServerCallback implements Callback<String> {

    final ApiRequests.ConfigCallback callback;

    ServerCallback(final ApiRequests.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            // true is passed only on this path; every failure inside onResponse passes false.
            callback.onResult(true);
        }
    }

    /**
     * onConfig only gets a decoded config. A null decode or isSuccessful() being false both give
     * onResult(false).
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            final ServerConfig apiResponse = (ServerConfig) ApiRequests.decodeObject(response.body(),ServerConfig.class);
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
