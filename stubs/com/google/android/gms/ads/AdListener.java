// Stand-in for Google Mobile Ads' AdListener (no registry here serves that SDK): the callbacks
// the app overrides; the stand-in never calls them, as no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
