/*
 * Handles the user identity answer: both outcomes end the activity's request and set up ads, and
 * only the identity outcome first saves the returned ad configuration.
 */
package ui.widget;

import app.api.ApiRequests;
import core.shared.data.AppCache;
import app.model.AppAdConfig;

public final class ResultCallback implements ApiRequests.UserCallback {

    final LoadResultTask owner;

    ResultCallback(LoadResultTask task) {
        super();
        this.owner = task;
    }

    @Override
    public void onUserId(String error) {
        owner.activity.onRequestFinished();
        MainActivity.initAdsStatic(owner.activity);
    }

    @Override
    public void onIdentity(AppAdConfig result) {
        owner.activity.onRequestFinished();
        // Saved before ad setup runs, so the saved configuration is in place when initAdsStatic is
        // called.
        AppCache.saveAdConfig(result);
        MainActivity.initAdsStatic(owner.activity);
    }
}
