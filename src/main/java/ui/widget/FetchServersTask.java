/*
 * Runnable that runs the startup check and, through ServerLoadListener, goes on to load server
 * configuration. It keeps the activity and a listener that later callbacks reach through their
 * owner fields.
 */
package ui.widget;

import common.startup.StartupCheck;

final class FetchServersTask implements Runnable {

    final MainActivity activity;
    final MainActivity.Listener listener;

    FetchServersTask(MainActivity activity, MainActivity.Listener mainListener) {
        this.activity = activity;
        this.listener = mainListener;
    }

    @Override
    public final void run() {
        new StartupCheck().start(new ServerLoadListener(this));
    }
}
