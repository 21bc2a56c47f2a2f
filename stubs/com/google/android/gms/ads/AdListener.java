// Stand-in for the ad service's listener (not rebuilt here): the app overrides onAdLoaded.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the ad SDK's listener also has callbacks such as onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
