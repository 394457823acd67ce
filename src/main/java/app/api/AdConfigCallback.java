package app.api;

import app.model.AppAdConfig;

import l.b_2;
import l.d_2;
import l.u;

/**
 * callback must be non-null, because every path calls it without a check.
 */
final class AdConfigCallback implements d_2<String> {

    final ApiRequests.UserCallback callback;

    AdConfigCallback(final ApiRequests.UserCallback callback) {
        this.callback = callback;
    }

    /**
     * Every path that yields no config reports onUserId with an empty string.
     */
    @Override
    public void a(b_2<String> call, Throwable t) {
        callback.onUserId("");
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            final AppAdConfig apiResponse = (AppAdConfig) ApiRequests.decodeObject(response.a(),AppAdConfig.class);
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
