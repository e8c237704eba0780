/*
 * Reads fields that a message does not declare, following the protobuf wire format, and stores
 * each one in a yuc keyed by its full tag. getUnknownFields gives a message its own yuc before
 * anything is added to it. parseUnknownField decodes the value for the tag the reader has just
 * read, and calls itself for groups.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldUtil {
    public static yuc getUnknownFields(Object target) {
        y05 message = (y05) target;
        yuc unknownFields = message.unknownFields;
        // yuc.f is one static instance, so replacing it here keeps fields added for this message
        // out of that shared object.
        if (unknownFields == yuc.f) {
            unknownFields = new yuc(0, new int[8], new Object[8], true);
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    public static boolean parseUnknownField(int depth, vn1 reader, Object fields) throws IOException {
        int tag = reader.b;
        xyd input = (xyd) reader.e;
        // The low three bits of a tag are the wire type and the rest are the field number, so tag
        // 26 gives field 3 with wire type 2. Each branch stores its value under (fieldNumber << 3)
        // | wireType, which rebuilds the same tag.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            reader.E(0);
            long value = input.t();
            ((yuc) fields).c(fieldNumber << 3, Long.valueOf(value));
            return true;
        }
        if (wireType == 1) {
            reader.E(1);
            long value = input.q();
            ((yuc) fields).c((fieldNumber << 3) | 1, Long.valueOf(value));
            return true;
        }
        if (wireType == 2) {
            v31 bytes = reader.m();
            ((yuc) fields).c((fieldNumber << 3) | 2, bytes);
            return true;
        }
        if (wireType == 5) {
            reader.E(5);
            int value = input.p();
            ((yuc) fields).c((fieldNumber << 3) | 5, Integer.valueOf(value));
            return true;
        }
        if (wireType == 3) {
            yuc group = new yuc(0, new int[8], new Object[8], true);
            int endGroupTag = (fieldNumber << 3) | 4;
            int nextDepth = depth + 1;
            // Each nested group adds one level of depth; reaching 100 throws instead of recursing
            // further.
            if (nextDepth >= 100) {
                throw new x06("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // Reads tags until the reader gives Integer.MAX_VALUE or a nested call returns false;
            // the tag then left in reader.b must be this group's end tag, e.g. 44 for field 5.
            do {
                int nextTag = reader.g();
                if (nextTag == Integer.MAX_VALUE) {
                    break;
                }
            } while (parseUnknownField(nextDepth, reader, group));
            int lastTag = reader.b;
            if (endGroupTag != lastTag) {
                throw new x06("Protocol message end-group tag did not match expected tag.");
            }
            if (group.e) {
                group.e = false;
            }
            ((yuc) fields).c((fieldNumber << 3) | 3, group);
            return true;
        }
        // Wire types 6 and 7 have no meaning in this format and throw.
        if (wireType != 4) {
            throw x06.b();
        }
        // End-group tag: stop reading the enclosing group
        return false;
    }
}
