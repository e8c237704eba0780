/*
 * CompositionException subtype whose constructor passes both arguments to the parent.
 */
package unnamed;

public final class NamedEntry extends CompositionException {
    public NamedEntry(String str, int i) {
        super(str, i);
    }
}
