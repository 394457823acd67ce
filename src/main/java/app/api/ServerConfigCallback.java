/*
 * Decodes a raw string response into a ServerConfig and accepts it only when its configData is
 * non-empty, passing it to onProUnit. Every other outcome, including a transport failure, calls
 * onProUnitError. A null callback is skipped on each path.
 */
package app.api;

import android.text.TextUtils;

import app.model.ServerConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ServerConfigCallback implements Callback<String> {

    final ApiRequests.ProUnitCallback callback;

    ServerConfigCallback(final ApiRequests.ProUnitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            callback.onProUnitError();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            final ServerConfig apiResponse = (ServerConfig) ApiRequests.decodeObject(response.body(),ServerConfig.class);
            // TextUtils.isEmpty treats null and "" alike, so a config decoded without a configData
            // key, or with an empty one, is rejected as an error.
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
