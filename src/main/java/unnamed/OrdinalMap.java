/*
 * Builds, once at class load, a lookup table from positions in EnumSupport.values(9) to the
 * numbers 1 to 9, published as ordinalMap.
 */
package unnamed;

public abstract class OrdinalMap {
    public static final int[] ordinalMap;
    static {
        // Entries past index 8 stay 0; an array shorter than 9 fails class initialisation with
        // ArrayIndexOutOfBoundsException, which these catches do not cover.
        int[] ordinals = new int[EnumSupport.values(9).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The order is not the identity: index 6 maps to 3, and indices 2 to 5 map to 4 to 7.
            ordinals[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = ordinals;
    }
}
