/*
 * A protobuf field set backed by a SmallSortedMap, with a static helper that writes one field
 * value. writeField makes one call with the field number and either the group markers or the
 * type's b value, then encodes the value according to the type's ordinal. makeImmutable freezes
 * every nested message value and wraps the map's backing maps as unmodifiable; its flag makes
 * repeat calls return at once. Equality and hashing are those of the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetMessage {
    public static final int DEFAULT_FLAGS;
    /**
     * Set at the end of makeImmutable; once it is true, further makeImmutable calls return
     * immediately.
     */
    public boolean immutable;
    public final SmallSortedMap fields;

    static {
        DEFAULT_FLAGS = 0;
        new FieldSetMessage(0);
    }

    public FieldSetMessage() {
        this.fields = SmallSortedMap.g();
    }

    /**
     * Builds an empty set that is frozen straight away.
     */
    public FieldSetMessage(int n2) {
        SmallSortedMap map = SmallSortedMap.g();
        this.fields = map;
        this.makeImmutable();
        this.makeImmutable();
    }

    public static void writeField(CodedOutputStream output, FieldType fieldType, int n2, Object object) {
        // Protobuf wire types 3 and 4 are start-group and end-group; the group message is written
        // between them with nothing written ahead of it.
        if (fieldType == FieldType.GROUP) {
            AbstractMessageLite message = (AbstractMessageLite)object;
            output.B(n2, 3);
            message.b(output);
            output.B(n2, 4);
            return;
        }
        output.B(n2, fieldType.b);
        switch (fieldType.ordinal()) {
            // Ordinals with no case here write nothing after the first call.
            default: {
                return;
            }
            case 17: {
                // ZigZag encoding for signed 64-bit values
                long longValue = (Long)object;
                // Example: -1 becomes (-1 >> 63) ^ (-1 << 1) = -1 ^ -2 = 1, and 2 becomes 0 ^ 4 =
                // 4, so small magnitudes of either sign stay small.
                output.F(longValue >> 63 ^ longValue << 1);
                return;
            }
            case 16: {
                // ZigZag encoding for signed 32-bit values
                int intValue = (Integer)object;
                // In 32 bits: -3 becomes -1 ^ -6 = 5, and 3 becomes 0 ^ 6 = 6.
                output.D(intValue >> 31 ^ intValue << 1);
                return;
            }
            case 15: {
                output.u((Long)object);
                return;
            }
            case 14: {
                output.s((Integer)object);
                return;
            }
            case 13: {
                output.w((Integer)object);
                return;
            }
            case 12: {
                output.D((Integer)object);
                return;
            }
            case 11: {
                // Bytes can arrive as a ByteString or a raw array; the array's length goes first
                // so a reader knows where its contents end.
                if (object instanceof ByteString) {
                    output.q((ByteString)object);
                    return;
                }
                byte[] bytes = (byte[])object;
                int length = bytes.length;
                output.D(length);
                output.n(bytes, 0, length);
                return;
            }
            case 10: {
                AbstractMessageLite message = (AbstractMessageLite)object;
                // Unlike case 9, a value taken from the message through a(null) is written before
                // the message body itself.
                output.D(((GeneratedMessageLite)message).a(null));
                message.b(output);
                return;
            }
            case 9: {
                ((AbstractMessageLite)object).b(output);
                return;
            }
            case 8: {
                // String fields also accept a ByteString, which is passed on as it is; otherwise
                // the String is written.
                if (object instanceof ByteString) {
                    output.q((ByteString)object);
                    return;
                }
                output.A((String)object);
                return;
            }
            case 7: {
                // Booleans are a single byte: 1 for true and 0 for false.
                output.m((byte)(((Boolean)object).booleanValue() ? 1 : 0));
                return;
            }
            case 6: {
                output.s((Integer)object);
                return;
            }
            case 5: {
                output.u((Long)object);
                return;
            }
            case 4: {
                output.w((Integer)object);
                return;
            }
            case 3: {
                output.F((Long)object);
                return;
            }
            case 2: {
                output.F((Long)object);
                return;
            }
            case 1: {
                // Floats and doubles are written as their raw IEEE 754 bit patterns, so NaN
                // payloads are kept unchanged.
                output.s(Float.floatToRawIntBits((Float)object));
                return;
            }
            case 0: {
                output.u(Double.doubleToRawLongBits((Double)object));
                return;
            }
        }
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SmallSortedMap map = this.fields;
        int n2 = map.a.size();
        for (int i2 = 0; i2 < n2; ++i2) {
            Map.Entry entry = map.c(i2);
            // Only GeneratedMessageLite values are frozen; each goes through the schema that
            // Protobuf.c returns for its class, and then h() is called on it.
            if (!(entry.getValue() instanceof GeneratedMessageLite)) continue;
            GeneratedMessageLite value = (GeneratedMessageLite)entry.getValue();
            value.getClass();
            Protobuf protobuf = Protobuf.c;
            protobuf.getClass();
            protobuf.a(value.getClass()).makeImmutable(value);
            value.h();
        }
        if (!map.c) {
            if (map.a.size() > 0) {
                map.c(0).getKey().getClass();
                MultiRoleHelper.throwClassCastException();
                return;
            }
            Iterator iterator = map.e().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry)iterator.next()).getKey().getClass();
                MultiRoleHelper.throwClassCastException();
                return;
            }
        }
        if (!map.c) {
            // An empty backing map becomes the shared EMPTY_MAP and any other becomes an
            // unmodifiable view; setting c to true keeps this wrapping from running twice.
            map.b = map.b.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.b);
            map.e = map.e.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.e);
            map.c = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        FieldSetMessage fieldSetMessage = new FieldSetMessage();
        SmallSortedMap map = this.fields;
        if (map.a.size() <= 0) {
            Iterator iterator = map.e().iterator();
            if (!iterator.hasNext()) {
                // An empty source yields a new, empty set that is still mutable.
                return fieldSetMessage;
            }
            Map.Entry entry = (Map.Entry)iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            MultiRoleHelper.throwClassCastException();
            return null;
        }
        Map.Entry entry = map.c(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        MultiRoleHelper.throwClassCastException();
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldSetMessage)) return false;
        FieldSetMessage other = (FieldSetMessage)object;
        return this.fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
