package app.api;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Same handling as ActionCallback: onSuccess only when response.b() is true, otherwise onError,
 * and a null callback is ignored.
 */
final class ResultCallback implements d_2<Void> {

    final ApiRequests.SimpleCallback callback;

    ResultCallback(final ApiRequests.SimpleCallback callback) {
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
