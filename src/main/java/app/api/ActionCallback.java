package app.api;

import l.b_2;
import l.d_2;
import l.u;

/**
 * onSuccess only when response.b() is true. A Throwable or b() being false gives onError, and a
 * null callback ignores both.
 */
final class ActionCallback implements d_2<Void> {

    final ApiRequests.SimpleCallback callback;

    ActionCallback(final ApiRequests.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<Void> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void a(b_2<Void> call, u<Void> response) {
        if (response.b()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
