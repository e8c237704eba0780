/*
 * A closing-tag token whose text form wraps the tag name as </name>. When no tag name has been
 * set, it shows [unset] in place of the name.
 */
package unnamed;

public final class ClosingTagToken extends Tag2 {
    public ClosingTagToken(int start, TreeBuilder outer) {
        super(start, outer);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("</");
        String str = this.tagName;
        String str2 = "[unset]";
        if (str != null) {
            str2 = str;
        }
        return ApiUrlBuilder.concat(stringBuilder, str2, ">");
    }
}
