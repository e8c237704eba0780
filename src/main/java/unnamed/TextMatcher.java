/*
 * Interface pairing a range test on a CharSequence with a result getter.
 */
package unnamed;

public interface TextMatcher {
    Object getResult();

    boolean matches(CharSequence query, int start, int end, gsc match);
}
