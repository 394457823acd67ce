package app.api;

import app.model.AppInfo;

import l.b_2;
import l.d_2;
import l.u;

final class AppInfoCallback implements d_2<AppInfo> {

    final ApiRequests.RepoCallback callback;

    AppInfoCallback(final ApiRequests.RepoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<AppInfo> call, Throwable t) {
        if (callback != null) {
            callback.onRepoError();
        }
    }

    /**
     * onRepo only gets a non-null body from response.a(). A null body is reported the same as b()
     * being false.
     */
    @Override
    public void a(b_2<AppInfo> call, u<AppInfo> response) {
        if (response.b()) {
            final AppInfo apiResponse = response.a();
            if (callback != null && apiResponse != null) {
                callback.onRepo(apiResponse);
            } else if (callback != null) {
                callback.onRepoError();
            }
        } else {
            if (callback != null) {
                callback.onRepoError();
            }
        }
    }


}
