/*
 * Describes an enum kept as a bit field inside an int. The field width comes from the number of
 * entries. decodeEntry extracts those bits and matches them against each entry's number.
 */
package unnamed;

public final class EnumBitField extends IntrinsicOp {
    public final Numbered[] enumEntries;

    public EnumBitField(int i, Numbered[] enumEntryArr) {
        super(i, bitWidth(enumEntryArr), 0, (byte) 0);
        this.enumEntries = enumEntryArr;
    }

    // Number of bits needed to hold the highest entry index
    private static int bitWidth(Numbered[] enumEntryArr) {
        // The highest index is the length minus one. For five entries it is 4 (binary 100), so the
        // loop returns width 3. A single entry gives width 1.
        int length = enumEntryArr.length - 1;
        if (length == 0) {
            return 1;
        }
        for (int i = 31; i >= 0; i--) {
            if (((1 << i) & length) != 0) {
                return i + 1;
            }
        }
        MultiRoleHelper.throwIllegalStateFormatted(enumEntryArr.getClass(), "Empty enum: ");
        throw null;
    }

    public final Object decodeEntry(int i) {
        int mask = (1 << this.bitWidth) - 1;
        int offset = this.offset;
        // The mask is shifted up to the field's offset, the bits are kept, and the result is
        // shifted back down. With width 3 and offset 4, input 0x50 decodes to 5.
        int iIntValue = (i & mask << offset) >> offset;
        for (Numbered numbered : this.enumEntries) {
            if (numbered.getNumber() == iIntValue) {
                return numbered;
            }
        }
        // Null when no entry carries the decoded number.
        return null;
    }
}
