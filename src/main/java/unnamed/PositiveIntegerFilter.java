/*
 * Rejects any inserted text that is not all digits by returning "", and strips leading zeros from
 * digits typed at the start of the field.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PositiveIntegerFilter implements InputFilter {

    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int destStart,
            int destEnd
    ) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        // An empty source fails this pattern too, so it also yields "".
        boolean match = pattern.matcher(source).matches();
        if (match) {
            // Finds from the first nonzero digit to the end: "007" becomes "7", while "000" has no
            // match and becomes "".
            Pattern retryable = Pattern.compile("[1-9][0-9]*$");
            // leading zeros are only dropped from input at the start of the field
            if (destStart != 0) {
                return source;
            }
            Matcher matcher = retryable.matcher(source);
            MatcherMatch it = RegexHelpers.find(matcher, 0, source);
            if (it != null) {
                return it.matcher.group();
            }
        }
        return "";
    }

}
