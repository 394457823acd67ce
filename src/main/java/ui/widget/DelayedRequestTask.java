package ui.widget;

import app.api.ApiRequests;
import common.lib.cache.AppCache;

final class DelayedRequestTask implements Runnable {

    final f.g.b.s config;
    final int serverId;
    final String serverKey;

    DelayedRequestTask(f.g.b.s serverConfig, int serverId, String key) {
        this.config = serverConfig;
        this.serverId = serverId;
        this.serverKey = key;
    }

    @Override
    public final void run() {
        // Cleared before the wait, so the key stays empty unless ConnectCallback puts it back on
        // error.
        AppCache.setPendingKey("");

        try {
            // Blocks this thread for config.a milliseconds; an interrupt skips the submission.
            Thread.sleep(config.a);

            ApiRequests.submitVerification(
                    String.valueOf(this.serverId),
                    this.serverKey,
                    new ConnectCallback(this)
            );
        } catch (Exception e) {
        }
    }
}
