// Stand-in for the ad network SDK (not served by any registry): a banner view that shows nothing and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // no ad is ever drawn, so the size is not kept
    }

    public void setAdUnitId(String adUnitId) {
        // no ad is ever fetched, so the unit is not kept
    }

    public void loadAd(AdRequest request) {
        // no listener is ever set, so the "no fill" answer reaches nobody
    }
}
