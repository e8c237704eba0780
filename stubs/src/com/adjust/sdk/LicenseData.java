// Stand-in for Adjust's LicenseData (com.adjust.sdk), which the served adjust-android lacks (it
// ships in the unserved adjust-android-signature): the licence-verification payload, passed along
// only as a type.
package com.adjust.sdk;

public class LicenseData {
    public final String data;

    public LicenseData(String data) {
        this.data = data;
    }
}
