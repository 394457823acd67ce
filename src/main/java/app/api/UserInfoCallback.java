package app.api;

import app.data.AppCache;
import app.model.UserInfo;

import l.b_2;
import l.d_2;
import l.u;

final class UserInfoCallback implements d_2<String> {

    final ApiRequests.SimpleCallback callback;

    UserInfoCallback(final ApiRequests.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * The decoded user is cached before onSuccess, even when callback is null. A body that does
     * not decode gives onError and leaves the cache untouched.
     */
    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            final UserInfo apiResponse = (UserInfo) ApiRequests.decodeObject(response.a(),UserInfo.class);
            if (apiResponse != null) {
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
