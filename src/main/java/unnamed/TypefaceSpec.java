/*
 * Holds a font name on top of a ModifierLocalReader built with argument 0.
 */
package unnamed;

public final class TypefaceSpec extends ModifierLocalReader {
    public final String fontName;

    public TypefaceSpec(String fontName) {
        super(0);
        this.fontName = fontName;
    }
}
