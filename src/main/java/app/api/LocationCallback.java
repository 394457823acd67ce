package app.api;

import app.model.LocationInfo;

import l.b_2;
import l.d_2;
import l.u;

final class LocationCallback implements d_2<LocationInfo> {

    final ApiRequests.LocationListener callback;

    LocationCallback(final ApiRequests.LocationListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<LocationInfo> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * onLoaded only gets a non-null body. A null body or b() being false gives onError.
     */
    @Override
    public void a(b_2<LocationInfo> call, u<LocationInfo> response) {
        if (response.b()) {
            final LocationInfo apiResponse = response.a();
            if (callback != null && apiResponse != null) {
                callback.onLoaded(apiResponse);
            } else if (callback != null) {
                callback.onError();
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

}
