/*
 * Options value made of two booleans, isDefault and flag, which c() packs into a Bundle under
 * base-36 keys and which equals and hashCode compare. The no-argument constructor leaves both
 * false; the one-argument constructor sets isDefault to true and stores the given flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanFlagsOptions extends bda {
    public static final String FIELD_FLAG_A;
    public static final String FIELD_FLAG_B;
    public final boolean isDefault;
    public final boolean flag;

    static {
        int ignored = q3d.a;
        // Integer.toString(n, 36) gives "1" and "2" here, which are short Bundle keys.
        FIELD_FLAG_A = Integer.toString(1, 36);
        FIELD_FLAG_B = Integer.toString(2, 36);
    }

    public BooleanFlagsOptions() {
        this.isDefault = false;
        this.flag = false;
    }

    public BooleanFlagsOptions(boolean flag) {
        this.isDefault = true;
        this.flag = flag;
    }

    @Override
    public final boolean b() {
        return this.isDefault;
    }

    @Override
    public final Bundle c() {
        Bundle bundle = new Bundle();
        // The Bundle holds 0 under the shared key bda.a, then isDefault and flag under the two
        // field keys.
        bundle.putInt(bda.a, 0);
        bundle.putBoolean(FIELD_FLAG_A, this.isDefault);
        bundle.putBoolean(FIELD_FLAG_B, this.flag);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BooleanFlagsOptions) {
            BooleanFlagsOptions other = (BooleanFlagsOptions) obj;
            return this.flag == other.flag && this.isDefault == other.isDefault;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal options always hash alike.
        return Objects.hash(Boolean.valueOf(this.isDefault), Boolean.valueOf(this.flag));
    }
}
