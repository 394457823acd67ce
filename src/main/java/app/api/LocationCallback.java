/*
 * Delivers the LocationInfo body that Retrofit has already parsed to onLoaded, and maps a
 * transport failure, an HTTP error or an empty body to onError. A null callback is allowed,
 * because each call into it is checked first.
 */
package app.api;

import app.model.LocationInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LocationCallback implements Callback<LocationInfo> {

    final ApiRequests.CheckInfoCallback callback;

    LocationCallback(final ApiRequests.CheckInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<LocationInfo> call, Throwable t) {
        // No response exists on this path, so the failure is reported without any detail.
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * onLoaded only gets a non-null body. A null body or isSuccessful() being false gives onError.
     */
    @Override
    public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
        if (response.isSuccessful()) {
            final LocationInfo apiResponse = response.body();
            if (callback != null && apiResponse != null) {
                callback.onLoaded(apiResponse);
            } else if (callback != null) {
                callback.onError();
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
