/*
 * Contract for writing a value out, reading it back and describing it.
 */
package unnamed;

public interface PayloadSerializer {
    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);

    SerialDescriptorType getDescriptor();
}
