package ui.widget;

import core.checker.ServerChecker;
import app.api.ApiRequests;

final class ConnectCallback2 implements ServerChecker.Callback {
    final ConnectTask outer;

    ConnectCallback2(ConnectTask task) {
        this.outer = task;
    }

    /**
     * Once the server check finishes, request the pro unit configuration.
     */
    @Override
    public final void onDone() {
        ApiRequests.fetchProUnit(new ServerSelectListener(this));
    }
}
