/*
 * Maps classes to encoders in two tables: built-in encoders for String, Boolean and Date,
 * installed by the constructor, and encoders the caller registers. Each write to one table removes
 * the same class from the other, so a class is held in at most one table at a time.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry2 implements EncoderRegistry {
    public static final FallbackEncoder defaultEncoder = new FallbackEncoder(0);
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap userEncoders = new HashMap();
    public final HashMap builtinEncoders = new HashMap();
    public final FallbackEncoder fallbackEncoder = defaultEncoder;
    public boolean ignoreNullValues = false;

    public EncoderRegistry2() {
        this.builtinEncoders.put(String.class, STRING_ENCODER);
        // Each built-in put is paired with a remove from the user table, which keeps the two
        // tables disjoint.
        this.userEncoders.remove(String.class);
        this.builtinEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.userEncoders.remove(Boolean.class);
        this.builtinEncoders.put(Date.class, DATE_ENCODER);
        this.userEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.userEncoders.put(cls, objectEncoder);
        this.builtinEncoders.remove(cls);
        return this;
    }
}
