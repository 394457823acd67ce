package core.shared.view;

public class AdStateHelper {

    /**
     * Told when the ad state allows loading.
     */
    public interface AdStateCallback {
        void onReady();
    }
}
