/*
 * Token holding the parts of a doctype: a name, public and system identifiers, a pending system
 * identifier buffer and a quirks flag. reset() returns every part to empty, null or false so the
 * same instance can hold a new doctype.
 */
package unnamed;

public final class DoctypeToken extends Token {
    public final StringBuilder name = new StringBuilder();
    /**
     * This field is a String reset to null, while the StringBuilder fields are emptied in place.
     */
    public String publicIdentifier = null;
    public final StringBuilder systemIdentifier = new StringBuilder();
    public final StringBuilder pendingSystemIdentifier = new StringBuilder();
    public boolean forceQuirks = false;

    public DoctypeToken() {
        super(1, 3);
    }

    @Override // unnamed.Token
    public final void reset() {
        Token.clear(this.name);
        this.publicIdentifier = null;
        Token.clear(this.systemIdentifier);
        Token.clear(this.pendingSystemIdentifier);
        this.forceQuirks = false;
    }

    @Override
    public final String toString() {
        // Only the name appears in the text; the identifiers and forceQuirks are left out.
        return "<!doctype " + this.name.toString() + ">";
    }
}
