/*
 * Matches an element that has the normalized attribute key and whose value the pattern finds
 * anywhere in; cost reports a fixed 8.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexAttributeMatcher extends SelectorEvaluator {
    public final Pattern pattern;
    public final String key;

    public RegexAttributeMatcher(String key, Pattern pattern) {
        this.key = KeyNormalizer.normalize(key);
        this.pattern = pattern;
    }

    @Override
    public final boolean matches(Element2 root, Element2 cr) {
        // find() accepts partial matches, so pattern ab matches value xaby.
        return cr.hasAttribute(this.key) && this.pattern.matcher(cr.attribute(this.key)).find();
    }

    @Override
    public final int cost() {
        return 8;
    }

    @Override
    public final String toString() {
        String obj2 = this.pattern.toString();
        return ApiUrlBuilder.concat("[", this.key, "~=", obj2, "]");
    }
}
