/*
 * MainActivity listener: a loaded server leads to launchProfile, and a failed load calls
 * loadServers again to retry.
 */
package ui.widget;

public final class MainCallback implements MainActivity.Listener {
    final MainActivity outer;

    MainCallback(MainActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onServerLoaded() {
        this.outer.launchProfile();
    }

    @Override
    public void onServerLoadFailed() {
        this.outer.loadServers();
    }
}
