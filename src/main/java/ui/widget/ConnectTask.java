package ui.widget;

import core.checker.ServerChecker;

/**
 * Starts a server check, then continues into ServerCheckCallback when it is done.
 */
final class ConnectTask implements Runnable {
    final MainActivity outer;

    ConnectTask(MainActivity activity) {
        this.outer = activity;
    }

    @Override
    public final void run() {
        new ServerChecker().check(new ServerCheckCallback(this));
    }
}
