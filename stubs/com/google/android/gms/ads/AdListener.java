// Stand-in for Google Mobile Ads, which no registry here serves: the ad listener base.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Called when an interstitial closes.
     */
    public void onAdClosed() {
    }
}
