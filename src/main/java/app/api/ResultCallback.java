package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same handling as ActionCallback: onSuccess only when response.isSuccessful() is true, otherwise onError,
 * and a null callback is ignored.
 */
final class ResultCallback implements Callback<Void> {

    final ApiRequests.SimpleCallback callback;

    ResultCallback(final ApiRequests.SimpleCallback callback) {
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
