package unnamed;

public abstract class NamedEntry implements MetadataEntry {
    public final String name;

    public NamedEntry(String value) {
        this.name = value;
    }

    /**
     * Returns the name exactly as given, null included.
     */
    public String toString() {
        return this.name;
    }
}
