/*
 * Builds a map from type references to codec singletons once, at class initialization. It covers
 * String, the primitive types and their arrays, the unsigned value types, Unit and Void. Each key
 * is created through TypeFactory2's Companion and paired with its codec by put, and the finished
 * map is published in the static serializers field. Entries for types that may be absent at run
 * time are added inside their own try blocks, so a missing class drops only that one entry.
 */
package unnamed;

import kotlin.Unit;

public abstract class SerializerRegistry {
    static {
        // Mutable builder that collects every pair before build turns it into the map stored in
        // serializers.
        BuildableMap builder = new BuildableMap();
        Companion companion = TypeFactory2.Companion;
        TypeRef stringType = companion.createClassType(String.class);
        StringCodec stringCodec = StringCodec.INSTANCE;
        builder.put(stringType, stringCodec);
        // Keys use primitive class literals such as char.class, so this entry is keyed by the
        // primitive type and not by its java.lang wrapper class.
        TypeRef typeRef = companion.createClassType(char.class);
        CharCodec charCodec = CharCodec.INSTANCE;
        builder.put(typeRef, charCodec);
        TypeRef charArrayType = companion.createClassType(char[].class);
        CharArrayCodec charArrayCodec = CharArrayCodec.INSTANCE;
        builder.put(charArrayType, charArrayCodec);
        TypeRef typeRef2 = companion.createClassType(double.class);
        DoubleCodec doubleCodec = DoubleCodec.INSTANCE;
        builder.put(typeRef2, doubleCodec);
        TypeRef typeRef3 = companion.createClassType(double[].class);
        DoubleArrayCodec doubleArrayCodec = DoubleArrayCodec.INSTANCE;
        builder.put(typeRef3, doubleArrayCodec);
        TypeRef typeRef4 = companion.createClassType(float.class);
        FloatCodec floatCodec = FloatCodec.INSTANCE;
        builder.put(typeRef4, floatCodec);
        TypeRef typeRef5 = companion.createClassType(float[].class);
        FloatArrayCodec floatArrayCodec = FloatArrayCodec.INSTANCE;
        builder.put(typeRef5, floatArrayCodec);
        TypeRef typeRef6 = companion.createClassType(long.class);
        LongCodec longCodec = LongCodec.INSTANCE;
        builder.put(typeRef6, longCodec);
        TypeRef typeRef7 = companion.createClassType(long[].class);
        LongArrayCodec longArrayCodec = LongArrayCodec.INSTANCE;
        builder.put(typeRef7, longArrayCodec);
        // For long, int, short and byte the order is scalar type, then array type, then the
        // matching unsigned value type; char, double, float and boolean have no unsigned entry.
        TypeRef typeRef8 = companion.createClassType(ULongValue.class);
        ULongCodec uLongCodec = ULongCodec.INSTANCE;
        builder.put(typeRef8, uLongCodec);
        TypeRef typeRef9 = companion.createClassType(int.class);
        IntCodec intCodec = IntCodec.INSTANCE;
        builder.put(typeRef9, intCodec);
        TypeRef typeRef10 = companion.createClassType(int[].class);
        IntArrayCodec instance = IntArrayCodec.instance;
        builder.put(typeRef10, instance);
        TypeRef typeRef11 = companion.createClassType(UIntValue.class);
        UIntCodec uIntCodec = UIntCodec.INSTANCE;
        builder.put(typeRef11, uIntCodec);
        TypeRef typeRef12 = companion.createClassType(short.class);
        ShortCodec shortCodec = ShortCodec.INSTANCE;
        builder.put(typeRef12, shortCodec);
        TypeRef typeRef13 = companion.createClassType(short[].class);
        ShortArrayCodec shortArrayCodec = ShortArrayCodec.INSTANCE;
        builder.put(typeRef13, shortArrayCodec);
        TypeRef typeRef14 = companion.createClassType(UShortValue.class);
        UShortCodec uShortCodec = UShortCodec.INSTANCE;
        builder.put(typeRef14, uShortCodec);
        TypeRef typeRef15 = companion.createClassType(byte.class);
        ByteCodec byteCodec = ByteCodec.INSTANCE;
        builder.put(typeRef15, byteCodec);
        TypeRef typeRef16 = companion.createClassType(byte[].class);
        ByteArrayCodec byteArrayCodec = ByteArrayCodec.INSTANCE;
        builder.put(typeRef16, byteArrayCodec);
        TypeRef typeRef17 = companion.createClassType(UByteValue.class);
        UByteCodec uByteCodec = UByteCodec.INSTANCE;
        builder.put(typeRef17, uByteCodec);
        TypeRef typeRef18 = companion.createClassType(boolean.class);
        BooleanCodec booleanCodec = BooleanCodec.INSTANCE;
        builder.put(typeRef18, booleanCodec);
        TypeRef typeRef19 = companion.createClassType(boolean[].class);
        BooleanArrayAdapter booleanArrayAdapter = BooleanArrayAdapter.INSTANCE;
        builder.put(typeRef19, booleanArrayAdapter);
        TypeRef typeRef20 = companion.createClassType(Unit.class);
        UnitCodec unitCodec = UnitCodec.INSTANCE;
        builder.put(typeRef20, unitCodec);
        TypeRef typeRef21 = companion.createClassType(Void.class);
        VoidCodec voidCodec = VoidCodec.INSTANCE;
        builder.put(typeRef21, voidCodec);
        // The following types are optional and skipped when not available at runtime
        try {
            TypeRef typeRef22 = companion.createClassType(TimeDuration.class);
            // Reading this static field touches TimeDuration inside the try, so an error from
            // loading that class is caught by the handler below; the value read is not used.
            int marker = TimeDuration.initMarker;
            DurationCodec durationCodec = DurationCodec.INSTANCE;
            builder.put(typeRef22, durationCodec);
        } catch (NoClassDefFoundError e) {
        }
        // Each optional type has its own try. A NoClassDefFoundError therefore leaves every other
        // entry in place, including the later optional ones, and the empty catch simply adds
        // nothing for that type.
        try {
            TypeRef typeRef23 = companion.createClassType(ULongArrayValue.class);
            ULongArrayCodec uLongArrayCodec = ULongArrayCodec.INSTANCE;
            builder.put(typeRef23, uLongArrayCodec);
        } catch (NoClassDefFoundError e) {
        }
        try {
            TypeRef typeRef24 = companion.createClassType(UIntArrayValue.class);
            UIntArrayCodec uIntArrayCodec = UIntArrayCodec.INSTANCE;
            builder.put(typeRef24, uIntArrayCodec);
        } catch (NoClassDefFoundError e) {
        }
        try {
            TypeRef typeRef25 = companion.createClassType(UShortArrayValue.class);
            UShortArrayCodec uShortArrayCodec = UShortArrayCodec.INSTANCE;
            builder.put(typeRef25, uShortArrayCodec);
        } catch (NoClassDefFoundError e) {
        }
        try {
            TypeRef typeRef26 = companion.createClassType(UByteArrayValue.class);
            // Unsigned byte arrays are paired with ByteStringCodec's DEFAULT instance.
            ByteStringCodec byteStringCodec = ByteStringCodec.DEFAULT;
            builder.put(typeRef26, byteStringCodec);
        } catch (NoClassDefFoundError e) {
        }
        try {
            TypeRef typeRef27 = companion.createClassType(UuidValue.class);
            UuidCodec uuidCodec = UuidCodec.INSTANCE;
            builder.put(typeRef27, uuidCodec);
        } catch (NoClassDefFoundError e) {
        }
        // build runs only after every put, so serializers is assigned once, holding whichever
        // optional entries loaded, before other code can read it.
        serializers = builder.build();
    }

    /**
     * Declared after the static block but assigned inside it, which Java allows because the block
     * only writes the field.
     */
    public static final BuildableMap serializers;
}
