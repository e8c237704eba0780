/*
 * Turns focusability, a secure-flag policy and a layout-limits switch into an integer window-flag
 * mask, and records whether the policy is Inherit. The three option fields are always true. equals
 * and hashCode both work on the mask, the Inherit flag and the three options.
 */
package unnamed;

public final class WindowFlags {
    public final int flags;
    public final boolean isEnabled;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    public WindowFlags(boolean isFocusable, WindowSecurePolicy secureFlagPolicy, boolean layoutWithinLimits) {
        PlatformInfo platformInfo = PlatformDefaults.CURRENT;
        int newFlags;
        // FLAG_WATCH_OUTSIDE_TOUCH, plus FLAG_NOT_FOCUSABLE when not focusable
        if (!isFocusable) {
            newFlags = 262152;
        } else {
            newFlags = 262144;
        }
        if (secureFlagPolicy == WindowSecurePolicy.SecureOn) {
            // Bit 0x2000 is added only for SecureOn; Inherit and any other policy leave it clear.
            newFlags |= 0x2000;
        }
        // isEnabled ends up true only for Inherit, never for SecureOn.
        boolean inherits = secureFlagPolicy == WindowSecurePolicy.Inherit;
        // FLAG_LAYOUT_NO_LIMITS
        int finalFlags = !layoutWithinLimits ? newFlags | 0x200 : newFlags;
        this.flags = finalFlags;
        this.isEnabled = inherits;
        this.firstOption = true;
        this.secondOption = true;
        this.thirdOption = true;
    }

    public WindowFlags(boolean z, int i) {
        // Bit 0 of i forces a non-focusable window whatever z is, the policy is always Inherit,
        // and limits stay on. So (true, 1) yields flags 262152 and isEnabled true.
        this((i & 1) != 0 ? false : z, WindowSecurePolicy.Inherit, true);
    }

    @Override
    public final int hashCode() {
        int result = HashSupport.addBoolean(HashSupport.addBoolean(HashSupport.addBoolean(HashSupport.addBoolean(this.flags * 31, 31, this.isEnabled), 31, this.firstOption), 31, this.secondOption), 31, this.thirdOption);
        // Boolean.hashCode(false) is the constant 1237, so adding it shifts every hash by the same
        // amount.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowFlags)) {
            return false;
        }
        WindowFlags that = (WindowFlags) other;
        return this.flags == that.flags && this.isEnabled == that.isEnabled && this.firstOption == that.firstOption && this.secondOption == that.secondOption && this.thirdOption == that.thirdOption;
    }
}
