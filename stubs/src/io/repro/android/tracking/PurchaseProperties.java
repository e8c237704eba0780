// Stand-in for Repro's io.repro.android.tracking.PurchaseProperties (not served); the app passes
// it empty.
package io.repro.android.tracking;

public class PurchaseProperties {
}
