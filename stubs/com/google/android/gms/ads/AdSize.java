// Stand-in for the ad network SDK (not served by any registry): banner size; no ad is drawn, so it holds nothing.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
