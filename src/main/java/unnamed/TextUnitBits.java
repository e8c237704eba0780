package unnamed;

/**
 * Compose's packed TextUnit bits as the parcel reader builds them (the merged NoticeUiKt's packing,
 * which stays out): the unit type's tag in the high bits and the raw float bits in the low 32.
 */
public final class TextUnitBits {
    private TextUnitBits() {
    }

    /**
     * The mask is needed because floatToRawIntBits returns a signed int. Without it, -1.0f
     * (0xBF800000) would sign-extend to 0xFFFFFFFFBF800000 and overwrite the tag.
     */
    public static long packFloatBits(float f, long typeBits) {
        return typeBits | Float.floatToRawIntBits(f) & 0xffffffffL;
    }
}
