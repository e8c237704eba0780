/*
 * Builds an encodable value for a key in one of two forms chosen by kind. The no-argument
 * constructor sets kind 0, where toValue builds a sequence holding the key's x and y coordinates
 * as fixed-width octet strings when algorithmId matches either of two known OIDs, followed by
 * encodedParams as raw octets when present. The two-argument constructor sets kind 1, stores the
 * key pair and wraps a copy of the given bytes in an OctetStringValue, which toValue then returns
 * as is.
 */
package unnamed;

public final class SignatureBuilder extends EncodableObject implements SignatureConstants {
    public final int kind;
    public Object algorithmId;
    public Object encodedParams;
    public KeyPairData keyPair;

    public SignatureBuilder() {
        this.kind = 0;
    }

    @Override
    public final AbstractValue toValue() {
        switch (this.kind) {
            case 0:
                // Each coordinate is written as a fixed-length big-endian octet string
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(1);
                // algorithmId must be an ObjectIdentifierValue or the cast throws; keyPair is read
                // only when one of the two OIDs matches.
                if (((ObjectIdentifierValue) this.algorithmId).equals(SignatureConstants.KEY_ALGORITHM_OID)) {
                    BigIntValue bigIntValue = this.keyPair.x;
                    // Width is the field size in bits rounded up to whole bytes: 256 bits gives
                    // (256 + 7) / 8 = 32, and 521 bits gives 66.
                    int size = (bigIntValue.getFieldSize() + 7) / 8;
                    byte[] byteArray = bigIntValue.toBigInteger().toByteArray();
                    // toByteArray is two's complement and can carry an extra leading sign byte,
                    // e.g. 33 bytes for a 32-byte field; keeping only the last size bytes drops
                    // it.
                    if (size < byteArray.length) {
                        byte[] trimmed = new byte[size];
                        System.arraycopy(byteArray, byteArray.length - size, trimmed, 0, trimmed.length);
                        byteArray = trimmed;
                    } else if (size > byteArray.length) {
                        // A shorter array, e.g. 31 bytes when the top byte of the value is zero,
                        // is left-padded with zeros so the number keeps its magnitude at the fixed
                        // width.
                        byte[] padded = new byte[size];
                        System.arraycopy(byteArray, 0, padded, padded.length - byteArray.length, byteArray.length);
                        byteArray = padded;
                    }
                    multiTypeHolder.addItem(new OctetStringValue(byteArray));
                    BigIntValue bigIntValue2 = this.keyPair.y;
                    int size2 = (bigIntValue2.getFieldSize() + 7) / 8;
                    byte[] byteArray2 = bigIntValue2.toBigInteger().toByteArray();
                    if (size2 < byteArray2.length) {
                        byte[] trimmed = new byte[size2];
                        System.arraycopy(byteArray2, byteArray2.length - size2, trimmed, 0, trimmed.length);
                        byteArray2 = trimmed;
                    } else if (size2 > byteArray2.length) {
                        byte[] padded = new byte[size2];
                        System.arraycopy(byteArray2, 0, padded, padded.length - byteArray2.length, byteArray2.length);
                        byteArray2 = padded;
                    }
                    multiTypeHolder.addItem(new OctetStringValue(byteArray2));
                } else if (((ObjectIdentifierValue) this.algorithmId).equals(SignatureConstants.ALT_KEY_ALGORITHM_OID)) {
                    // The second OID gets the same x-then-y encoding; when neither OID matches, no
                    // coordinates are added and the sequence holds at most the parameters.
                    BigIntValue bigIntValue3 = this.keyPair.x;
                    int size3 = (bigIntValue3.getFieldSize() + 7) / 8;
                    byte[] byteArray3 = bigIntValue3.toBigInteger().toByteArray();
                    if (size3 < byteArray3.length) {
                        byte[] trimmed = new byte[size3];
                        System.arraycopy(byteArray3, byteArray3.length - size3, trimmed, 0, trimmed.length);
                        byteArray3 = trimmed;
                    } else if (size3 > byteArray3.length) {
                        byte[] padded = new byte[size3];
                        System.arraycopy(byteArray3, 0, padded, padded.length - byteArray3.length, byteArray3.length);
                        byteArray3 = padded;
                    }
                    multiTypeHolder.addItem(new OctetStringValue(byteArray3));
                    BigIntValue bigIntValue4 = this.keyPair.y;
                    int size4 = (bigIntValue4.getFieldSize() + 7) / 8;
                    byte[] byteArray4 = bigIntValue4.toBigInteger().toByteArray();
                    if (size4 < byteArray4.length) {
                        byte[] trimmed = new byte[size4];
                        System.arraycopy(byteArray4, byteArray4.length - size4, trimmed, 0, trimmed.length);
                        byteArray4 = trimmed;
                    } else if (size4 > byteArray4.length) {
                        byte[] padded = new byte[size4];
                        System.arraycopy(byteArray4, 0, padded, padded.length - byteArray4.length, byteArray4.length);
                        byteArray4 = padded;
                    }
                    multiTypeHolder.addItem(new OctetStringValue(byteArray4));
                }
                // In kind 0, encodedParams is read as a raw byte array, whereas kind 1 stores an
                // OctetStringValue in it.
                byte[] params = (byte[]) this.encodedParams;
                if (params != null) {
                    multiTypeHolder.addItem(new DerOctets(params));
                }
                return new ItemSequence(multiTypeHolder);
            default:
                // Kind 1 returns the OctetStringValue built in the constructor.
                return (OctetStringValue) this.encodedParams;
        }
    }

    public SignatureBuilder(KeyPairData keyPairData, byte[] bytes) {
        this.kind = 1;
        this.keyPair = keyPairData;
        byte[] copy;
        // A null input stays null inside the OctetStringValue; otherwise the array is copied, so
        // later changes the caller makes to its array don't reach this object.
        if (bytes == null) {
            copy = null;
        } else {
            copy = new byte[bytes.length];
            System.arraycopy(bytes, 0, copy, 0, bytes.length);
        }
        this.encodedParams = new OctetStringValue(copy);
    }
}
