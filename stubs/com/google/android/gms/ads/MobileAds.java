// Stand-in for Google Mobile Ads' MobileAds (no registry here serves that SDK): initialising
// does nothing, and the completion listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Never calls the listener, unlike the SDK, which calls it once initialisation completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
