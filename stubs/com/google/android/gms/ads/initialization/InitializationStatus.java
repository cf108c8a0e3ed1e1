// Stand-in for Google Mobile Ads' InitializationStatus (no registry here serves that SDK).
package com.google.android.gms.ads.initialization;

/**
 * Has no methods, unlike the SDK's, which reports each adapter's status.
 */
public interface InitializationStatus {
}
