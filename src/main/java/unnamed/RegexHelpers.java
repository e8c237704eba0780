package unnamed;

import java.util.regex.Matcher;

/**
 * Regex helpers under the name the compiled Java calls (Kotlin's kotlin.text findNext).
 */
public final class RegexHelpers {
    private RegexHelpers() {
    }

    /** The next match of matcher in input from index from, or null when there is none. */
    public static MatcherMatch find(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatcherMatch(matcher, input);
    }
}
