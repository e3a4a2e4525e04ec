/*
 * Only onAdLoaded exists here, as an empty callback, unlike the SDK's listener, which has more
 * callbacks.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (the ads SDK is not served). */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
