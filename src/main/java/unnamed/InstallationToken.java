/*
 * Immutable pair of an installation id and its auth token with value equality: two instances are
 * equal when both fields match, and null fields are compared null-safely.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InstallationToken {
    public final String authToken;
    public final String fid;

    public InstallationToken(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationToken)) {
            return false;
        }
        InstallationToken installationToken = (InstallationToken) obj;
        if (!Intrinsics.areEqual(this.fid, installationToken.fid)) {
            return false;
        }
        return Intrinsics.areEqual(this.authToken, installationToken.authToken);
    }

    @Override
    public final int hashCode() {
        String s = this.fid;
        // A null field counts as 0, so with fid null the hash is just the token's hash.
        int hashCode = ((s == null ? 0 : s.hashCode()) * 31) + (this.authToken != null ? this.authToken.hashCode() : 0);
        return hashCode;
    }

    @Override
    public final String toString() {
        // The output includes the full auth token value.
        return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ')';
    }
}
