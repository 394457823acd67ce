package common.startup;

/**
 * The step before the server-config request. Nothing needs waiting for, so it completes at once.
 */
public class StartupCheck {

    public interface Callback {
        void onComplete();
    }

    public void start(Callback callback) {
        callback.onComplete();
    }
}
