package core.checker;

/**
 * The step before the pro-unit request. Nothing needs checking, so it is done at once.
 */
public class ServerChecker {

    public interface Callback {
        void onDone();
    }

    public void check(Callback callback) {
        callback.onDone();
    }
}
