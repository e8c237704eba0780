package unnamed;

import java.util.Map;

/**
 * Serializes MapWrapper as a map of string keys to JSON values. Both directions delegate to
 * PairedMapSerializer.
 */
public final class MapWrapperSerializer implements PayloadSerializer {
    public static final MapWrapperSerializer INSTANCE = new MapWrapperSerializer();
    public static final MapWrapperDescriptor descriptor = MapWrapperDescriptor.INSTANCE;

    @Override
    public Object deserialize(PayloadDecoder decoder) {
        MathUtils.checkDecoder(decoder);
        return new MapWrapper((Map) new PairedMapSerializer(StringValueSerializer.INSTANCE, JsonValueSerializer.INSTANCE, 1).deserialize(decoder));
    }

    @Override
    public SerialDescriptorType getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(PayloadEncoder encoder, Object obj) {
        MapWrapper mapWrapper = (MapWrapper) obj;
        // getClass throws NullPointerException when obj is null.
        mapWrapper.getClass();
        MathUtils.checkEncoder(encoder);
        new PairedMapSerializer(StringValueSerializer.INSTANCE, JsonValueSerializer.INSTANCE, 1).serialize(encoder, mapWrapper);
    }
}
