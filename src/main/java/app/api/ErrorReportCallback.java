package app.api;

import android.content.Context;

import app.util.AppLog;
import app.util.ToastUtil;

import com.turbo.dovevpn.R;

import l.b_2;
import l.d_2;
import l.u;

final class ErrorReportCallback implements d_2<Void> {

    final ApiRequests.SimpleCallback callback;
    final Context context;
    ErrorReportCallback(final ApiRequests.SimpleCallback callback, final Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Logs the Throwable message under tag CC and shows the network error toast, then calls
     * onError.
     */
    @Override
    public void a(b_2<Void> call, Throwable t) {
        AppLog.logError("CC", "onFailure: " + t.getMessage());
        ToastUtil.showToastResSafe(context, R.string.error_network);
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Success shows no toast. When b() is false, the API error toast shows before onError.
     */
    @Override
    public void a(b_2<Void> call, u<Void> response) {
        if (response.b()) {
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
