package unnamed;

import java.util.regex.Matcher;

/**
 * One match found by RegexHelpers.find: the matcher, positioned on the match, and its input.
 */
public final class MatcherMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
