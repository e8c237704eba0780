/*
 * Base metadata entry whose string form is the name it was given at construction.
 */
package unnamed;

public abstract class NamedEntry3 implements MetadataEntry {
    public final String name;

    public NamedEntry3(String value) {
        this.name = value;
    }

    public String toString() {
        return this.name;
    }
}
