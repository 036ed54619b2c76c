// Stand-in for the in-app billing library (not served as a jar): a completed purchase.
package com.anjlab.android.iab.v3;

/**
 * Carries no purchase data, unlike the library's class.
 */
public class TransactionDetails {
}
