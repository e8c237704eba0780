/*
 * Describes a JSON object to the serialization layer as a map. Its keys use the JsonKeySerializer
 * descriptor and its values the JsonValueSerializer descriptor. Element lookups go through a
 * LinkedHashMap MapDescriptor, while this class reports its own serial name and MAP kind.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public final class JsonObjectDescriptor implements TypeDescriptor {

    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    /**
     * Built once per instance in the constructor. Element index and element descriptor queries are
     * forwarded to it.
     */
    public final MapDescriptor delegate;

    public JsonObjectDescriptor() {
        PayloadSerializer keySerializer = JsonKeySerializer.INSTANCE;
        PayloadSerializer valueSerializer = JsonValueSerializer.INSTANCE;
        TypeDescriptor keyDescriptor = keySerializer.getDescriptor();
        TypeDescriptor valueDescriptor = valueSerializer.getDescriptor();
        delegate = new MapDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        // Fixed at two elements, each named by its index as a string. For example, index 1 gives
        // "1".
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate is still called, but its result is discarded. This descriptor reports no
        // element annotations, and isElementOptional always answers false the same way.
        delegate.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeKind getKind() {
        return TypeKinds.MAP;
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isElementOptional(int index) {
        delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
