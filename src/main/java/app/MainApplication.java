package app;

import android.app.Application;

import engine.vpn.profile.VpnHolder;

/**
 * Gives the static helpers the app context before any screen starts.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VpnHolder.Companion.setAppContext(this);
    }
}
