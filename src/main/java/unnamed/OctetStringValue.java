/*
 * Holds a DER OCTET STRING value over a byte array. matches compares contents with another
 * OctetStringValue, visit writes the tag, the length and the raw bytes, and kind reports the
 * encoded size. toString renders the bytes as hex after a "#".
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class OctetStringValue extends AbstractValue {

    public final byte[] data;

    public OctetStringValue(byte[] bytes) {
        if (bytes == null) {
            ErrorHelper.fail("string cannot be null");
            // The throw keeps construction from completing with null data even if fail returns.
            throw null;
        }
        data = bytes;
    }

    @Override
    public final boolean matches(AbstractValue other) {
        if (!(other instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue octetStringValue = (OctetStringValue) other;

        return l4d.areEqual(data, octetStringValue.data);
    }

    @Override
    public final void visit(DerWriter writer) {
        try {
            // Tag 4 is the universal OCTET STRING tag, and the length precedes the content as DER
            // requires.
            writer.writeTag(4);
            writer.writeLength(data.length);
            ((ByteArrayOutputStream) writer.out).write(data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int kind() {
        // The size is the length field plus one tag byte plus the content. If sizeOf gives 1 for a
        // 5-byte array, the result is 7.
        return LengthEncoder.sizeOf(data.length) + 1 + data.length;
    }

    @Override
    public final AbstractValue resolve() {
        return new OctetStringValue(data);
    }

    @Override
    public final int hashCode() {
        if (data == null) {
            return 0;
        }
        // The hash is seeded with length plus one and folded from the last byte to the first. For
        // {1} it gives 2 * 257 ^ 1 = 515; bytes are sign-extended before the xor.
        int i = data.length + 1;
        for (int j = data.length - 1; j >= 0; j--) {
            i = i * 257 ^ data[j];
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("#");
        int length = data.length;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            byte[] table = (byte[]) HexSupport.encoder.table;
            for (int i = 0; i < length; i++) {
                byte value = data[i];
                // Each byte yields two table entries, high nibble first, so the output is twice
                // the input length.
                stream.write(table[(value & 0xff) >>> 4]);
                stream.write(table[value & 0xf]);
            }
        } catch (Exception e) {
            String message = ExceptionMessages.describe(e, new StringBuilder("exception encoding Hex string: "));
            HexEncodingException exception = new HexEncodingException(message, 1);
            exception.underlying = e;
            throw exception;
        }
        byte[] bytes = stream.toByteArray();
        char[] chars = new char[bytes.length];
        for (int i = 0; i != chars.length; i++) {
            // Masking with 0xff widens each output byte to a char without sign extension.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return builder.append(new String(chars)).toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
