// Stand-in for the ad network SDK (not served by any registry): a banner view that shows nothing; every load ends
// in onAdFailedToLoad(ERROR_CODE_NO_FILL), posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // no ad is ever drawn, so the size is not kept
    }

    public void setAdUnitId(String adUnitId) {
        // no ad is ever fetched, so the unit is not kept
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(listener);
    }
}
