/*
 * Serializer for a value with no fields: encoding writes an empty structure, and decoding reads
 * one back as Unit.
 */
package unnamed;

import kotlin.Unit;

public final class EmptyObjectSerializer implements PayloadSerializer {
    public final vk6 descriptorLazy;

    public EmptyObjectSerializer() {
        DescriptorInitializer initializer = new DescriptorInitializer(this);
        // The descriptor is created through descriptorLazy and fetched again on each getDescriptor
        // call.
        descriptorLazy = l4d.A(jq6.PUBLICATION, initializer);
    }

    @Override
    public final Object deserialize(fl2 decoder) {
        SerialDescriptorType descriptor = getDescriptor();
        z02 composite = decoder.c(descriptor);
        int index = composite.w(getDescriptor());
        // Any index other than -1 is rejected with h7b carrying that index, so an input that holds
        // elements fails to decode.
        if (index != -1) {
            throw new h7b(FragmentEffectUtils.prefixed(index, "Unexpected index "));
        }
        composite.b(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptorType getDescriptor() {
        return (SerialDescriptorType) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(jo3 encoder, Object value) {
        // Throws NullPointerException if value is null; otherwise the value's contents are
        // ignored.
        value.getClass();
        encoder.c(getDescriptor()).b(getDescriptor());
    }
}
