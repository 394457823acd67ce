package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onSuccess only when response.isSuccessful() is true. A Throwable or isSuccessful() being false gives onError, and a
 * null callback ignores both.
 */
final class ActionCallback implements Callback<Void> {

    final ApiRequests.SimpleCallback callback;

    ActionCallback(final ApiRequests.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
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
