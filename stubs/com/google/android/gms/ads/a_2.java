// Stand-in for Google Mobile Ads, which no registry here serves: the ad listener base.
package com.google.android.gms.ads;

/**
 * c() is called when an interstitial closes.
 */
public abstract class a_2 {

    public void c() {
    }
}
