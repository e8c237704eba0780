/*
 * Start-tag token that, on reset, also clears its attributes and prints itself in markup form.
 */
package unnamed;

public final class StartTagToken extends Tag2 {
    public StartTagToken(int i, TreeBuilder treeBuilder) {
        super(i, treeBuilder);
    }

    @Override
    public final Tag2 reset() {
        super.reset();
        this.attributes = null;
        return this;
    }

    @Override
    public final void clear() {
        reset();
    }

    @Override
    public final String toString() {
        String str = this.selfClosing ? "/>" : ">";
        boolean hasAttributes = hasAttributes();
        String str2 = this.tagName;
        // With attributes, the result looks like <a href=...>. Otherwise only the name and the end
        // mark are printed, so an unnamed self-closing tag gives <[unset]/>.
        if (hasAttributes && this.attributes.size > 0) {
            return "<" + (str2 != null ? str2 : "[unset]") + " " + this.attributes.toString() + str;
        }
        return ApiUrlBuilder.appendAndBuild(new StringBuilder("<"), str2 != null ? str2 : "[unset]", str);
    }
}
