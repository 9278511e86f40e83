/*
 * Stand-in for Google Mobile Ads' AdRequest: an ad request with no targeting. No ad service is
 * reachable here, so nothing ever answers it with an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
