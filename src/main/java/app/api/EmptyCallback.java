/*
 * Retrofit callback for bodyless requests that ignores both the response and any failure, so
 * results are discarded.
 */
package app.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyCallback implements Callback<Void> {

    EmptyCallback() {
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }

}
