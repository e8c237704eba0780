/*
 * Records whether the device is rooted and reports the OS release and codename. equals, hashCode
 * and toString all read those two values live from Build.VERSION rather than storing them. The
 * constructor fails if either Build value is null.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean rooted;

    public OsData(boolean rooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            // NullChecks.fail is expected to throw; the throw null that follows only ends the path
            // for the compiler.
            NullChecks.fail("Null osRelease");
            throw null;
        }
        if (osCodeName == null) {
            NullChecks.fail("Null osCodeName");
            throw null;
        }
        this.rooted = rooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof OsData) {
                OsData other = (OsData) obj;
                String osRelease = Build.VERSION.RELEASE;
                if (osRelease.equals(osRelease)) {
                    String osCodeName = Build.VERSION.CODENAME;
                    if (osCodeName.equals(osCodeName) && this.rooted == other.rooted) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each part is folded in with the multiplier 1000003. The boolean then uses 1231 for true
        // and 1237 for false, the same values Boolean.hashCode uses.
        int hashCode = ((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003 ^ Build.VERSION.CODENAME.hashCode()) * 1000003;
        return (this.rooted ? 1231 : 1237) ^ hashCode;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish("}",
                new StringBuilder("OsData{osRelease=").append(Build.VERSION.RELEASE).append(", osCodeName=")
                .append(Build.VERSION.CODENAME).append(", isRooted="), this.rooted);
    }
}
