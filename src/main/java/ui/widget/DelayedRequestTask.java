package ui.widget;

import app.api.ApiRequests;
import core.shared.data.AppCache;

final class DelayedRequestTask implements Runnable {

    final int delay;
    final int serverId;
    final String serverKey;

    DelayedRequestTask(int delay, int serverId, String key) {
        this.delay = delay;
        this.serverId = serverId;
        this.serverKey = key;
    }

    @Override
    public final void run() {
        // Cleared before the wait, so the key stays empty unless VerificationCallback puts it back on
        // error.
        AppCache.setPendingKey("");

        try {
            // Blocks this thread for delay milliseconds; an interrupt skips the submission.
            Thread.sleep(delay);

            ApiRequests.submitVerification(
                    String.valueOf(this.serverId),
                    this.serverKey,
                    new VerificationCallback(this)
            );
        } catch (Exception e) {
        }
    }
}
