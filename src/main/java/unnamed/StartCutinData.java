/*
 * Immutable value pairing two users' names and profile image URLs, with a fixed priority. equals
 * compares all four fields with null-safe checks. toString renders each field by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StartCutinData implements Prioritized {
    public final String leftUserName;
    public final String leftUserProfileImageUrl;
    public final String rightUserName;
    public final String rightUserProfileImageUrl;

    public StartCutinData(String leftUserName, String leftUserProfileImageUrl, String rightUserName, String rightUserProfileImageUrl) {
        this.leftUserName = leftUserName;
        this.leftUserProfileImageUrl = leftUserProfileImageUrl;
        this.rightUserName = rightUserName;
        this.rightUserProfileImageUrl = rightUserProfileImageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StartCutinData)) {
            return false;
        } else {
            StartCutinData data = (StartCutinData) other;
            if (!Intrinsics.areEqual(this.leftUserName, data.leftUserName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.leftUserProfileImageUrl, data.leftUserProfileImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rightUserName, data.rightUserName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.rightUserProfileImageUrl, data.rightUserProfileImageUrl);
            }
        }
    }

    @Override
    public int getPriority() {
        // Same constant for every instance.
        return 2;
    }

    @Override
    public int hashCode() {
        // leftUserName is hashed directly, so it must be non-null here; either URL may be null and
        // then contributes 0.
        int result = this.leftUserName.hashCode();
        String url = this.leftUserProfileImageUrl;
        int rightUrlHash = 0;
        int leftUrlHash;
        if (url == null) {
            leftUrlHash = 0;
        } else {
            leftUrlHash = url.hashCode();
        }

        result = FragmentEffectUtils.combineStringHash((result * 31 + leftUrlHash) * 31, 31, this.rightUserName);
        url = this.rightUserProfileImageUrl;
        if (url != null) {
            rightUrlHash = url.hashCode();
        }

        return result + rightUrlHash;
    }

    @Override
    public String toString() {
        // Example: names a and b with no URLs give "StartCutin(leftUserName=a,
        // leftUserProfileImageUrl=null, rightUserName=b, rightUserProfileImageUrl=null)".
        StringBuilder builder = new StringBuilder("StartCutin(");
        StringBuilder part = new StringBuilder("leftUserName=");
        part.append(this.leftUserName);
        part.append(", leftUserProfileImageUrl=");
        part.append(this.leftUserProfileImageUrl);
        part.append(", rightUserName=");
        // The first labels are built in part and appended to builder. After this line, part refers
        // to builder, and the remaining fields are appended there.
        part = builder.append(part.toString());
        part.append(this.rightUserName);
        part.append(", rightUserProfileImageUrl=");
        part.append(this.rightUserProfileImageUrl);
        part.append(')');
        return part.toString();
    }
}
