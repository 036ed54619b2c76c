// Stand-in for Crashlytics Answers (not served as a jar): the purchase event.
package com.crashlytics.android.answers;

/**
 * Offers none of the library's attribute setters.
 */
public class PurchaseEvent {
    @Override
    public String toString() {
        return "Purchase";
    }
}
