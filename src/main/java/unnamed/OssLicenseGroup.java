/*
 * Value object pairing a group id with its list of license items. Equality and hashing cover both
 * fields, and the text form is labelled OssLicenseGroupUiModel.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OssLicenseGroup {
    public final String groupId;
    public final ArrayList licenseItems;

    public OssLicenseGroup(String str, ArrayList arrayList) {
        this.groupId = str;
        this.licenseItems = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof OssLicenseGroup) && Intrinsics.areEqual(this.groupId, ((OssLicenseGroup) obj).groupId) && this.licenseItems.equals(((OssLicenseGroup) obj).licenseItems)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * groupId hash + list hash. The list hash depends on element order and
        // contents, which matches the list equality used in equals.
        return this.licenseItems.hashCode() + (this.groupId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OssLicenseGroupUiModel(groupId=" + this.groupId + ", licenseItems=" + this.licenseItems + ")";
    }
}
