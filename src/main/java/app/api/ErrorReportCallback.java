/*
 * Handles the result of a bodyless request and reports failures both to the user and to the
 * caller. A transport failure logs its message and shows the network error toast before onError.
 * The context is kept only for these toasts, and the callback may be null.
 */
package app.api;

import android.content.Context;

import app.util.AppLog;
import app.util.ToastUtil;

import com.turbo.dovevpn.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ErrorReportCallback implements Callback<Void> {

    final ApiRequests.SimpleCallback callback;
    final Context context;
    ErrorReportCallback(final ApiRequests.SimpleCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // t.getMessage() can return null, which string concatenation writes out as "null".
        AppLog.logError("CC", "onFailure: " + t.getMessage());
        ToastUtil.showToastResSafe(context, R.string.error_network);
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Success shows no toast. When isSuccessful() is false, the API error toast shows before onError.
     */
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            ToastUtil.showToastResSafe(context, R.string.error_api);
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
