/*
 * Immutable record tying an input class and an output class to the ResourceDecoder2 that converts
 * between them.
 */
package unnamed;

public final class TypeConverterEntry {
    public final Class inputClass;
    public final ResourceDecoder2 converter;
    public final Class outputClass;

    public TypeConverterEntry(Class inputClass, Class outputClass, ResourceDecoder2 converter) {
        this.inputClass = inputClass;
        this.outputClass = outputClass;
        this.converter = converter;
    }
}
