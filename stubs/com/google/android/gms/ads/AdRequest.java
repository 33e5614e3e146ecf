// Stand-in for the Google Mobile Ads request: the stand-in loads the same way for every request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
