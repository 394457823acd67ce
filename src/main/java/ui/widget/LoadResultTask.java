/*
 * Runnable that requests the user identity and passes the answer to a ResultCallback tied to this
 * task's activity.
 */
package ui.widget;

import app.api.ApiRequests;

final class LoadResultTask implements Runnable {

    final MainActivity activity;

    LoadResultTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApiRequests.fetchUserIdentity(new ResultCallback(this));
    }
}
