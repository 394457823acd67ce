// Stand-in for the ad network SDK (not served by any registry): initialisation does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        // nothing to set up: this stand-in never serves ads
    }
}
