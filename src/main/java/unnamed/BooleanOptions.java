/*
 * Holds two booleans and writes them into a Bundle tagged with type 3 under bda.a, using base-36
 * keys "1" and "2". The no-argument constructor leaves both false. The one-argument constructor
 * sets enabledFlag to true and stores its argument in flag. b() reports enabledFlag, and equals
 * and hashCode compare both fields.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanOptions extends bda {
    public static final String keyFirst;
    public static final String keySecond;
    public final boolean enabledFlag;
    public final boolean flag;

    static {
        int i = q3d.a;
        // Integer.toString in radix 36 turns 1 and 2 into the keys "1" and "2".
        keyFirst = Integer.toString(1, 36);
        keySecond = Integer.toString(2, 36);
    }

    public BooleanOptions() {
        this.enabledFlag = false;
        this.flag = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanOptions)) {
            return false;
        }
        BooleanOptions booleanOptions = (BooleanOptions) obj;
        return this.flag == booleanOptions.flag && this.enabledFlag == booleanOptions.enabledFlag;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledFlag), Boolean.valueOf(this.flag));
    }

    @Override
    public final boolean b() {
        return this.enabledFlag;
    }

    @Override
    public final Bundle c() {
        Bundle bundle = new Bundle();
        // The int 3 under bda.a marks the bundle's kind, so it is written before the two flags.
        bundle.putInt(bda.a, 3);
        bundle.putBoolean(keyFirst, this.enabledFlag);
        bundle.putBoolean(keySecond, this.flag);
        return bundle;
    }

    /**
     * Unlike the default constructor, enabledFlag is set to true whatever the argument is.
     */
    public BooleanOptions(boolean z) {
        this.enabledFlag = true;
        this.flag = z;
    }
}
