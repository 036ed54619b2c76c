// Stand-in for Audience Network (not served as a jar): an ad's error.
package com.facebook.ads;

/**
 * Empty here: no error code or message, unlike the library.
 */
public class AdError {
}
