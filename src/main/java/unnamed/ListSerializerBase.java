/*
 * Decodes a collection by filling a mutable builder element by element, then finishing it.
 * Subclasses supply the builder operations and per-element reading. decodeValue drives the loop,
 * and deserialize just calls it.
 */
package unnamed;

import java.util.Iterator;

public abstract class ListSerializerBase implements PayloadSerializer {
    @Override // unnamed.PayloadSerializer
    public Object deserialize(ValueDecoder decoder) {
        return decodeValue(decoder);
    }

    public abstract Iterator collectionIterator(Object obj);

    public abstract int collectionSize(Object obj);

    public abstract Object createBuilder();

    public final Object decodeValue(ValueDecoder decoder) {
        Object createBuilder = createBuilder();
        // startIndex offsets every decoded index, so elements are placed after any the builder
        // already holds. With startIndex 3, decoded index 0 is stored at 3.
        int startIndex = startIndex(createBuilder);
        StructureDecoder beginStructure = decoder.beginStructure(getDescriptor());
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            // -1 from decodeElementIndex ends the structure. An empty input hits it at once and
            // builds an empty result.
            if (decodeElementIndex == -1) {
                break;
            }
            readElement(beginStructure, startIndex + decodeElementIndex, createBuilder);
        }
        // endStructure runs only after the loop, before build turns the builder into the final
        // value.
        beginStructure.endStructure(getDescriptor());
        return build(createBuilder);
    }

    public abstract void readElement(StructureDecoder structureDecoder, int i, Object obj);

    public abstract int startIndex(Object obj);

    public abstract Object toBuilder(Object obj);

    public abstract Object build(Object obj);
}
