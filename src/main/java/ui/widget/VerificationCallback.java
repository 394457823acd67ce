/*
 * Verification result handler: on error for server id 2 it puts back the key that
 * DelayedRequestTask cleared before sending; success does nothing.
 */
package ui.widget;

import app.api.ApiRequests;
import core.shared.data.AppCache;

public final class VerificationCallback implements ApiRequests.SimpleCallback {

    final DelayedRequestTask task;

    VerificationCallback(DelayedRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onError() {
        if (task.serverId == 2) {
            AppCache.setPendingKey(task.serverKey);
        }
    }

    @Override
    public void onSuccess() {
    }
}
