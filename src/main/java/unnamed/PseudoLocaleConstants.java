/*
 * Holds NONE as 0; the static block builds the en-XA and ar-XB pseudo-locales and discards them.
 */
package unnamed;

import java.util.Locale;

public abstract class PseudoLocaleConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
