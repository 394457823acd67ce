/*
 * Turns a raw string response into an AppAdConfig through ApiRequests.decodeObject and hands it to
 * onIdentity. A transport failure, an HTTP error or a body that decodes to null each call onUserId
 * with an empty string instead.
 */
package app.api;

import app.model.AppAdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AdConfigCallback implements Callback<String> {

    final ApiRequests.UserCallback callback;

    AdConfigCallback(final ApiRequests.UserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The callback is called here with no null check, so a non-null one has to be supplied.
        callback.onUserId("");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            final AppAdConfig apiResponse = (AppAdConfig) ApiRequests.decodeObject(response.body(),AppAdConfig.class);
            if (apiResponse != null) {
                callback.onIdentity(apiResponse);
            } else {
                callback.onUserId("");
            }
        } else {
            callback.onUserId("");
        }
    }

}
