/*
 * Decodes hex text into bytes through one shared HexCodec and collects the output in a byte
 * stream. Any decoding failure is rewrapped as a HexDecodeException that keeps the original
 * exception as its cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class HexUtils {
    public static final HexCodec HEX_CODEC;

    static {
        HEX_CODEC = new HexCodec((byte) 0, 7);
    }

    public static byte[] decodeHex(String input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            HEX_CODEC.decodeHex(input, output);
        } catch (Exception e) {
            String message = HashCombiner.appendMessage(e, new StringBuilder("exception decoding Hex string: "));
            HexDecodeException exception = new HexDecodeException(message, 0);
            exception.underlyingCause = e;
            throw exception;
        }
        return output.toByteArray();
    }
}
