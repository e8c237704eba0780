/*
 * Immutable group of three int codes, capitalization, keyboard type and IME action, that compares,
 * hashes and prints by value. Sentinels mark unset values: -1 for capitalization and IME action,
 * and 0 for keyboard type. toTextFieldOptions turns these into fallbacks and builds an rr5 with
 * the caller's single-line flag.
 */
package unnamed;

public final class KeyboardOptions {
    /**
     * 127 has bits 4 and 8 set, so DEFAULT has capitalization -1, keyboard type 0 and IME action
     * -1, all three unset.
     */
    public static final KeyboardOptions DEFAULT = new KeyboardOptions(127);
    public final int capitalization;
    public final int imeAction;
    public final int keyboardType;

    public KeyboardOptions(int capitalization, int keyboardType, int imeAction) {
        this.capitalization = capitalization;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    public KeyboardOptions(int defaultsMask) {
        // Bit 4 picks keyboard type 0 over 8, and bit 8 picks IME action -1 over 3; capitalization
        // is always -1. Example: mask 4 alone gives (-1, 0, 3).
        this(-1, (defaultsMask & 4) != 0 ? 0 : 8, (defaultsMask & 8) != 0 ? -1 : 3);
    }

    // Copies the defaults with the given IME action; bit 4 of the mask keeps the default keyboard type.
    public static KeyboardOptions fromDefault(int imeAction, int defaultsMask) {
        KeyboardOptions defaults = KeyboardOptions.DEFAULT;
        int capitalization = defaults.capitalization;
        // Capitalization is always DEFAULT's -1, and without bit 4 the keyboard type becomes 1
        // rather than DEFAULT's 0.
        int keyboardType = (defaultsMask & 4) != 0 ? defaults.keyboardType : 1;
        return new KeyboardOptions(capitalization, keyboardType, imeAction);
    }

    public final rr5 toTextFieldOptions(boolean singleLine) {
        Object defaultOptions = rr5.g;
        int capitalization = this.capitalization;
        bg6 capitalizationValue = new bg6(capitalization);
        // For -1 the bg6 is dropped and the result resolves to 0; any other code resolves to the a
        // field of its bg6.
        if (capitalization == -1) {
            capitalizationValue = null;
        }
        int resolvedCapitalization = capitalizationValue != null ? capitalizationValue.a : 0;
        int keyboardType = this.keyboardType;
        dg6 keyboardTypeValue = new dg6(keyboardType);
        // Keyboard type 0 resolves to 1, and IME action -1 below also resolves to 1.
        if (keyboardType == 0) {
            keyboardTypeValue = null;
        }
        int resolvedKeyboardType = keyboardTypeValue != null ? keyboardTypeValue.a : 1;
        int imeAction = this.imeAction;
        qr5 imeActionValue = new qr5(imeAction);
        if (imeAction == -1) {
            imeActionValue = null;
        }
        int resolvedImeAction = imeActionValue != null ? imeActionValue.a : 1;
        // The third argument is always true and the last is always vn7.c; only singleLine and the
        // three resolved codes vary.
        return new rr5(singleLine, resolvedCapitalization, true, resolvedKeyboardType, resolvedImeAction, vn7.c);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions keyboardOptions = (KeyboardOptions) obj;
        if (this.capitalization == keyboardOptions.capitalization && this.keyboardType == keyboardOptions.keyboardType && this.imeAction == keyboardOptions.imeAction) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared and 29791 is 31 cubed, giving the three fields descending powers of
        // 31.
        int hash = Integer.hashCode(this.capitalization) * 961;
        int combined = HashCodes.combine(this.keyboardType, hash, 31);
        return HashCodes.combine(this.imeAction, combined, 29791);
    }

    @Override
    public final String toString() {
        // autoCorrectEnabled, platformImeOptions, showKeyboardOnFocus and hintLocales are printed
        // as fixed null text; no such fields are stored.
        return "KeyboardOptions(capitalization=" + bg6.a(this.capitalization) + ", autoCorrectEnabled=null, keyboardType="
                + dg6.a(this.keyboardType) + ", imeAction=" + qr5.a(this.imeAction)
                + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
