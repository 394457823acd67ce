/*
 * Decodes a raw string response into a UserInfo, stores it in AppCache and then signals onSuccess.
 * The callback gets no data, so it must read the user from the cache. A transport failure, an HTTP
 * error or a null decode calls onError and leaves the cache as it was.
 */
package app.api;

import core.shared.data.AppCache;
import app.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UserInfoCallback implements Callback<String> {

    final ApiRequests.SimpleCallback callback;

    UserInfoCallback(final ApiRequests.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            final UserInfo apiResponse = (UserInfo) ApiRequests.decodeObject(response.body(),UserInfo.class);
            if (apiResponse != null) {
                // The user is stored before onSuccess, so the caller finds the new user in the
                // cache when it is notified.
                AppCache.setUserInfo(apiResponse);
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onError();
                }
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
