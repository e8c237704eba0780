/*
 * JSON tree decoder input that holds exactly one primitive value. The constructor pushes the
 * "primitive" tag, so the current element resolves to that value, and decodeElementIndex always
 * answers 0.
 */
package unnamed;

public final class PrimitiveTypeElement extends JsonTreeDecoderBase {
    public final JsonValueNode value;

    public PrimitiveTypeElement(JsonConverter jsonConverter, JsonValueNode value, String polymorphicDiscriminator) {
        super(jsonConverter, polymorphicDiscriminator);
        this.value = value;
        tagStack.add("primitive");
    }

    @Override
    public final JsonValueNode currentElement(String tag) {
        // The tag is compared by reference with ==, so it matches only the interned "primitive"
        // literal. A string with equal content but a different identity is rejected.
        if (tag == "primitive") {
            return value;
        }
        ErrorUtils.throwIllegalArgument("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final JsonValueNode getValue() {
        return value;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptorType descriptor) {
        return 0;
    }
}
