/*
 * Resolves an em multiplier against a font size and returns a size in the font size's own unit. A
 * font size without a unit falls back to a 14 sp default, and an em font size is rejected because
 * em cannot be scaled relative to another em.
 */
package unnamed;

public abstract class TextUnits {

    /**
     * Fallback used when the font size carries no unit type.
     */
    public static final long DEFAULT_FONT_SIZE = NoticeUiKt.sp(14);

    public static final long resolveEm(long fontSize, long multiplier) {
        if (!TextUnitValues.isEm(multiplier)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + TextUnitValues.describe(multiplier) + ".");
        }
        if (!TextUnitValues.isEm(fontSize)) {
            // Bits 32 to 39 hold the unit type; a zero type here selects the default font size.
            long type = fontSize & 0xff00000000L;
            if (type == 0L) {
                float scale = TextUnitValues.getValue(multiplier);
                long defaultSize = DEFAULT_FONT_SIZE;
                NoticeUiKt.checkArithmetic(defaultSize);
                // Example: a 1.5em multiplier with no font size unit gives 14 × 1.5 = 21 in the
                // default's unit.
                return NoticeUiKt.pack(TextUnitValues.getValue(defaultSize) * scale, defaultSize & 0xff00000000L);
            }
            float scale = TextUnitValues.getValue(multiplier);
            NoticeUiKt.checkArithmetic(fontSize);
            // Example: 2em on a 16 sp font size gives 32, keeping the font size's unit bits.
            return NoticeUiKt.pack(TextUnitValues.getValue(fontSize) * scale, type);
        }
        ThrowHelper.fail("Cannot convert Em to Px when style.fontSize is Em (", TextUnitValues.describe(multiplier),
                "). Please declare the style.fontSize with Sp units instead.");
        return 0L;
    }
}
