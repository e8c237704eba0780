/*
 * Mutable text holder whose toString returns the text only for kind 2. Other kinds, including the
 * no-argument constructor's kind 0, fall back to Object's identity string.
 */
package unnamed;

public final class TextValue2 {
    public final int kind;
    public String text;

    public TextValue2(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return this.text;
            default:
                return super.toString();
        }
    }

    public TextValue2() {
        this.kind = 0;
    }
}
