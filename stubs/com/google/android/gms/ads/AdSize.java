// Stand-in for Google Mobile Ads' AdSize (no registry here serves that SDK): a banner size that
// holds nothing, as the stand-in banner shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    /**
     * Ignores both arguments; the SDK works out an adaptive height from the given width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
