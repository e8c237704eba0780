/*
 * Holds an app's package name, version strings and process details in final fields, with value
 * equality, hashing and a readable string. The device manufacturer is not stored: hashCode and
 * toString read Build.MANUFACTURER each time they run.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final o0a currentProcessDetails;
    public final ArrayList appProcessDetails;

    public AndroidApplicationInfo(String str, String str2, String str3, o0a o0aVar, ArrayList arrayList) {
        this.packageName = str;
        this.versionName = str2;
        this.appBuildVersion = str3;
        this.currentProcessDetails = o0aVar;
        this.appProcessDetails = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidApplicationInfo)) {
            return false;
        }
        AndroidApplicationInfo other = (AndroidApplicationInfo) obj;
        // packageName, currentProcessDetails and appProcessDetails are called directly, so they
        // must be non-null here. The two version strings may be null because Intrinsics.areEqual
        // treats two nulls as equal.
        if (!this.packageName.equals(other.packageName)
                || !Intrinsics.areEqual(this.versionName, other.versionName)
                || !Intrinsics.areEqual(
                        this.appBuildVersion,
                        other.appBuildVersion)
                || !Intrinsics.areEqual(
                        Build.MANUFACTURER,
                        Build.MANUFACTURER)
                || !this.currentProcessDetails.equals(other.currentProcessDetails)
                || !this.appProcessDetails.equals(other.appProcessDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from packageName's hash times 31 and folds in versionName, appBuildVersion and
        // Build.MANUFACTURER in that order, using 31 at each step. Any change to this order
        // changes every hash value.
        int combined = FragmentEffectUtils.combineStringHash(
                FragmentEffectUtils.combineStringHash(
                        FragmentEffectUtils.combineStringHash(
                                this.packageName.hashCode() * 31,
                                31,
                                this.versionName),
                        31,
                        this.appBuildVersion),
                31,
                Build.MANUFACTURER);
        // Ends the chain as (combined + currentProcessDetails hash) * 31 + appProcessDetails hash.
        // The ArrayList hash depends on element order, so the same details in a different order
        // hash differently.
        return this.appProcessDetails.hashCode()
                + (this.currentProcessDetails.hashCode() + combined) * 31;
    }

    @Override
    public final String toString() {
        // deviceManufacturer is printed from Build, not from a field.
        return "AndroidApplicationInfo(packageName="
                + this.packageName
                + ", versionName="
                + this.versionName
                + ", appBuildVersion="
                + this.appBuildVersion
                + ", deviceManufacturer="
                + Build.MANUFACTURER
                + ", currentProcessDetails="
                + this.currentProcessDetails
                + ", appProcessDetails="
                + this.appProcessDetails
                + ")";
    }
}
