/*
 * Text watcher that strips every leading zero from the edited text after each change; the other
 * two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LeadingZeroRemover implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String leadingZeros;
        // A null editable or a null toString is treated as empty text, which has nothing to strip.
        String str = "";
        if (editable != null) {
            String string = editable.toString();
            if (string != null) {
                str = string;
            }
        }
        Pattern pattern = Pattern.compile("^0+");
        pattern.getClass();
        Matcher matcher = pattern.matcher(str);
        matcher.getClass();
        MatcherMatch matchResult = RegexHelpers.find(matcher, 0, str);
        if (matchResult == null || (leadingZeros = matchResult.matcher.group()) == null || leadingZeros.length() == 0 || editable == null) {
            return;
        }
        // E.g. "0070" loses two characters and becomes "70", and "000" is emptied; the delete
        // triggers this callback again, which then finds no leading zero and stops.
        editable.delete(0, leadingZeros.length());
    }
}
