// Stand-in for Audience Network (not served as a jar): an ad.
package com.facebook.ads;

public interface Ad {
}
