/*
 * Lookup tables from enum ordinals to small case numbers starting at 1. A switch can then branch
 * on table[mode.ordinal()]. Example: FALLBACK maps to 2 and LEGACY to 3. Any ordinal that is not
 * assigned stays 0.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[IdentifierSettings.Mode.values().length];
        iArr[IdentifierSettings.Mode.DISABLE_ID.ordinal()] = 1;
        iArr[IdentifierSettings.Mode.FALLBACK.ordinal()] = 2;
        iArr[IdentifierSettings.Mode.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[PrivacyOptions.Identifier.Mode.values().length];
        iArr2[PrivacyOptions.Identifier.Mode.DISABLE_ID.ordinal()] = 1;
        iArr2[PrivacyOptions.Identifier.Mode.ALLOW_ID.ordinal()] = 2;
        iArr2[PrivacyOptions.Identifier.Mode.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = iArr2;
    }
}
