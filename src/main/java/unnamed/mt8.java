package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.Collections;

/**
 * The element builder of a polymorphic serializer's descriptor (DeferredInvoker kind 19 passes it
 * as kind 14): a "type" string element and a contextual "value" element named after the base class.
 */
public final class mt8 implements Function1<ClassSerialDescriptorBuilder, Unit> {
    private final Object target;
    private final int kind;

    public mt8(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        PolymorphicSerializer serializer = (PolymorphicSerializer) target;
        builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
        SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
        builder.element("value", value, Collections.emptyList(), false);
        return Unit.INSTANCE;
    }
}
