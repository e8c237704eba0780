/*
 * Builds two tables mapping enum ordinals to small case numbers for switch statements: q36
 * constants BYTE_STRING, MESSAGE and STRING map to 1, 2 and 3, and wd4.a constants MAP, VECTOR and
 * SCALAR map to 1, 2 and 3. All other ordinals stay 0. Each entry is set in its own try, so a
 * NoSuchFieldError for one missing constant leaves the other entries filled.
 */
package unnamed;

public abstract class ProtobufSwitchMaps {
    static final int[] $SwitchMap$com$google$protobuf$JavaType = new int[q36.values().length];
    static final int[] $SwitchMap$com$google$protobuf$FieldType$Collection;

    static {
        try {
            $SwitchMap$com$google$protobuf$JavaType[q36.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$JavaType[q36.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$JavaType[q36.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$protobuf$FieldType$Collection = new int[wd4.a.values().length];
        try {
            $SwitchMap$com$google$protobuf$FieldType$Collection[wd4.a.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$FieldType$Collection[wd4.a.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$protobuf$FieldType$Collection[wd4.a.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
