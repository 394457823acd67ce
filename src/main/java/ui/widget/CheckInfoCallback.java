/*
 * Handles the check-info reply for SplashActivity. Both outcomes go on to connectFirstServer, and
 * success first saves the location in AppCache. Neither does anything once onDestroy has cleared
 * the screen's context.
 */
package ui.widget;

import core.shared.data.AppCache;
import app.model.LocationInfo;
import app.api.ApiRequests;

class CheckInfoCallback implements ApiRequests.CheckInfoCallback {
    final SplashActivity activity;

    CheckInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (this.activity.context == null) {
            return;
        }
        this.activity.connectFirstServer();
    }

    @Override
    public void onLoaded(LocationInfo locationInfo) {
        if (this.activity.context == null) {
            return;
        }
        AppCache.saveLocation(locationInfo);
        this.activity.connectFirstServer();
    }
}
