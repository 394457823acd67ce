/*
 * Passes the AppInfo body that Retrofit has already converted to onRepo, and reports any failure
 * through onRepoError. Each call into the callback is guarded, so a null callback silently drops
 * the result.
 */
package app.api;

import app.model.AppInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AppInfoCallback implements Callback<AppInfo> {

    final ApiRequests.RepoCallback callback;

    AppInfoCallback(final ApiRequests.RepoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<AppInfo> call, Throwable t) {
        // A transport failure, such as no connection, is reported the same way as an HTTP error.
        if (callback != null) {
            callback.onRepoError();
        }
    }

    /**
     * onRepo only gets a non-null body from response.body(). A null body is reported the same as isSuccessful()
     * being false.
     */
    @Override
    public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
        if (response.isSuccessful()) {
            final AppInfo apiResponse = response.body();
            if (callback != null && apiResponse != null) {
                callback.onRepo(apiResponse);
            } else if (callback != null) {
                callback.onRepoError();
            }
        } else {
            if (callback != null) {
                callback.onRepoError();
            }
        }
    }


}
