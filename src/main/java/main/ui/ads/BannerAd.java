/*
 * Wraps one Google Mobile Ads banner view that is created for an activity with a fixed size and ad
 * unit id.
 */
package main.ui.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner view that is added to a container and then loaded.
 */
public class BannerAd {

    private final AdView adView;

    public BannerAd(Activity activity, String unitId, AdSize size) {
        adView = new AdView(activity);
        // Size and unit id are set here, before any request, because the ads library needs both
        // before loadAd.
        adView.setAdSize(size);
        adView.setAdUnitId(unitId);
    }

    public void attachTo(LinearLayout container) {
        // A view can have only one parent, so adding the banner to a second container throws.
        container.addView(adView);
    }

    public void load() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
