package app.ui.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import core.shared.data.AppCache;
import engine.vpn.profile.VpnHolder;

/**
 * The one interstitial of the app. Every member does nothing (or reports "not shown") until
 * setup() has run.
 */
public class AdManager {

    /**
     * Told once whether the next load succeeded.
     */
    public interface AdCallback {
        void onResult(boolean success);
    }

    /**
     * Told once whether the ad was shown, after it closed.
     */
    public interface ShowCallback {
        void onFinished(boolean shown);
    }

    private static InterstitialAd interstitial;
    private static boolean loading = false;
    private static AdCallback loadCallback;
    private static ShowCallback showCallback;

    /**
     * Creates the interstitial with the first interstitial id of the saved ad config.
     */
    public static void setup() {
        interstitial = new InterstitialAd(VpnHolder.Companion.context());
        interstitial.setAdUnitId(AppCache.config().getInterstitial1Id());
        interstitial.setAdListener(new Listener());
        loading = false;
    }

    public static void load() {
        if (interstitial == null) {
            return;
        }
        loading = true;
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads only while an ad slot is on and nothing is ready or loading.
     */
    public static void preload() {
        if (!AppCache.isAdsEnabled() && !AppCache.isInterstitialEnabled()) {
            return;
        }
        if (!isAdReady() && !loading) {
            load();
        }
    }

    /**
     * Forgets a pending load, so the next preload starts a new one.
     */
    public static void reset() {
        loading = false;
        loadCallback = null;
    }

    public static boolean isAdReady() {
        return interstitial != null && interstitial.isLoaded();
    }

    public static void setCallback(AdCallback callback) {
        loadCallback = callback;
    }

    public static void show() {
        if (isAdReady()) {
            interstitial.show();
        }
    }

    /**
     * A ready ad reports true when it closes; otherwise false at once.
     */
    public static void show(ShowCallback callback) {
        if (isAdReady()) {
            showCallback = callback;
            interstitial.show();
        } else if (callback != null) {
            callback.onFinished(false);
        }
    }

    /**
     * Reports at once whether an ad was shown.
     */
    public static void show(AdCallback callback) {
        boolean shown = isAdReady();
        show();
        if (callback != null) {
            callback.onResult(shown);
        }
    }

    private static void loadFinished(boolean success) {
        loading = false;
        AdCallback callback = loadCallback;
        loadCallback = null;
        if (callback != null) {
            callback.onResult(success);
        }
    }

    private static class Listener extends AdListener {
        @Override
        public void onAdLoaded() {
            loadFinished(true);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            loadFinished(false);
        }

        @Override
        public void onAdClosed() {
            ShowCallback callback = showCallback;
            showCallback = null;
            if (callback != null) {
                callback.onFinished(true);
            }
        }
    }
}
