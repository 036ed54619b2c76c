// Stand-in for Crashlytics (not served as a jar): crash reporting has no server here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Has none of the library's reporting methods here.
 */
public class Crashlytics extends Kit {
}
