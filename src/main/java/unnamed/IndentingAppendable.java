/*
 * Wraps an Appendable and writes two spaces before the first character of each line.
 * nextCharacterIsFirstOnLine records whether the previous write ended with a newline. The
 * whole-sequence append goes through the range form.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean nextCharacterIsFirstOnLine = true;
    public final Appendable baseAppendable;

    public IndentingAppendable(Appendable baseAppendable) {
        this.baseAppendable = baseAppendable;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        boolean z = this.nextCharacterIsFirstOnLine;
        Appendable appendable = this.baseAppendable;
        if (z) {
            this.nextCharacterIsFirstOnLine = false;
            appendable.append("  ");
        }
        // Only a newline makes the next character start a new line; appending 'a', then '\n', then
        // 'b' yields two-space-indented a and b on separate lines.
        this.nextCharacterIsFirstOnLine = c == '\n';
        appendable.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        // Null is written as nothing rather than as text.
        if (charSequence == null) {
            charSequence = "";
        }
        // An empty range writes no indent and leaves the flag unchanged.
        boolean z = this.nextCharacterIsFirstOnLine && i < i2;
        Appendable appendable = this.baseAppendable;
        if (z) {
            this.nextCharacterIsFirstOnLine = false;
            appendable.append("  ");
        }
        if (i < i2) {
            // The flag follows the last character of the range.
            this.nextCharacterIsFirstOnLine = charSequence.length() > 0 && charSequence.charAt(i2 - 1) == '\n';
        }
        appendable.append(charSequence, i, i2);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }
}
