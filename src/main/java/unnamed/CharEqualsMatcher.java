/*
 * Predicate that matches exactly one char, taking a boxed Character through apply and a raw char
 * through matches.
 */
package unnamed;

public final class CharEqualsMatcher implements MatchPredicate {

    public final char expected;

    public CharEqualsMatcher(char c) {
        this.expected = c;
    }

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    public final boolean matches(char c) {
        return c == this.expected;
    }

    @Override
    public final String toString() {
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        char c = this.expected;
        // Writes the character as a four-digit \\uXXXX escape.
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        sb.append(String.copyValueOf(cArr));
        sb.append("')");
        return sb.toString();
    }
}
