/*
 * Protocol buffer enum of three write modes, with wire numbers 0, 1 and 2.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum WriteMode implements Internal.EnumLite {
    NO_WRITE(0),
    TRY_WRITE(1),
    WRITE_OR_ERROR(2);

    public final int value;

    private WriteMode(int number) {
        this.value = number;
    }

    /**
     * Maps a wire number back to its constant; any number other than 0, 1 or 2 returns null
     * instead of throwing.
     */
    public static WriteMode forNumber(int number) {
        if (number == 0) {
            return NO_WRITE;
        }
        if (number == 1) {
            return TRY_WRITE;
        }
        if (number != 2) {
            return null;
        }
        return WRITE_OR_ERROR;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
