/*
 * Three avatar sizes, each pairing a size in dp with a padding in dp, where smaller sizes carry
 * larger padding.
 */
package unnamed;

public enum AvatarSize {
    Large(40.0f, 12.0f),
    Medium(36.0f, 15.0f),
    Small(28.0f, 19.0f);

    public final float sizeDp;
    public final float paddingDp;

    AvatarSize(float sizeDp, float paddingDp) {
        this.sizeDp = sizeDp;
        this.paddingDp = paddingDp;
    }
}
