/*
 * Immutable pairing of a name with its EntryValue.
 */
package unnamed;

public final class NamedEntry2 {
    public final String name;
    public final EntryValue value;

    public NamedEntry2(String name, EntryValue value) {
        this.name = name;
        this.value = value;
    }
}
