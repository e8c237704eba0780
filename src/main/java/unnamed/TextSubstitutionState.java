/*
 * Holds a text with its source text, whether the substitution is currently shown, and an optional
 * cached layout. New instances start not showing and without a cache. Equality and hashing cover
 * all four fields, while toString prints only the cache and the flag.
 */
package unnamed;

public final class TextSubstitutionState {
    public LayoutCache layoutCache;
    public boolean showingSubstitution;
    public final String sourceText;
    public String text;

    public TextSubstitutionState(String sourceText, String text) {
        this.sourceText = sourceText;
        this.text = text;
        this.showingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionState)) {
            return false;
        }
        TextSubstitutionState other = (TextSubstitutionState) obj;
        // Fields are compared in order, and the first difference returns false.
        if (!Checks.areEqual(this.sourceText, other.sourceText)) {
            return false;
        }
        if (!Checks.areEqual(this.text, other.text)) {
            return false;
        }
        if (this.showingSubstitution != other.showingSubstitution) {
            return false;
        }
        return Checks.areEqual(this.layoutCache, other.layoutCache);
    }

    @Override
    public final int hashCode() {
        // sourceText must be non-null because hashCode is called on it directly; a null
        // layoutCache adds 0 to the hash.
        int hash = DataClassHelpers.hashWithBoolean(DataClassHelpers.hashWithString(this.sourceText.hashCode() * 31, 31, this.text), 31, this.showingSubstitution);
        LayoutCache cache = this.layoutCache;
        return hash + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSubstitution(layoutCache=");
        sb.append(this.layoutCache);
        sb.append(", isShowingSubstitution=");
        return DataClassHelpers.appendAndClose(sb, this.showingSubstitution, ')');
    }
}
