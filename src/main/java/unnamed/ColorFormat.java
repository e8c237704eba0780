/*
 * Three constants in the order UNKNOWN, DEFAULT, YUV, so their ordinals are 0, 1 and 2.
 */
package unnamed;

public enum ColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV;

    private ColorFormat() {
    }
}
