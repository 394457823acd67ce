/*
 * When the server check started by ConnectTask finishes, this requests the pro unit and passes the
 * reply to ServerSelectListener.
 */
package ui.widget;

import core.checker.ServerChecker;
import app.api.ApiRequests;

final class ServerCheckCallback implements ServerChecker.Callback {
    final ConnectTask outer;

    ServerCheckCallback(ConnectTask task) {
        this.outer = task;
    }

    @Override
    public final void onDone() {
        ApiRequests.fetchProUnit(new ServerSelectListener(this));
    }
}
