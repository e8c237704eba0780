/*
 * Holds a name, a string value and a ValueKind tag, all set once in the constructor.
 */
package unnamed;

public final class NamedValue {

    public final String name;
    public final String value;
    public final ValueKind type;

    public NamedValue(String name, String value, ValueKind type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

}
