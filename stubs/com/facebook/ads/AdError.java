// Stand-in for the Facebook Audience Network error; the stand-in's loads never fail.
package com.facebook.ads;

public interface AdError {
    String getErrorMessage();
}
