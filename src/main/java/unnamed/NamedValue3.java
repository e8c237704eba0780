/*
 * Debug text for a named value whose type code picks how it prints: 900 as an int, 901 as a float,
 * 902 as an eight-digit hex color, 903 as null, and any other code as "????".
 */
package unnamed;

public final class NamedValue3 {
    public String name;
    public int type;
    public float floatValue;
    public int intValue;

    @Override
    public final String toString() {
        String prefix = StringBuilderUtils.appendWithChar(new StringBuilder(), this.name, ':');
        switch (this.type) {
            default: {
                return prefix.concat("????");
            }
            case 900: {
                return StringBuilderUtils.builderOf(prefix).append(this.intValue).toString();
            }
            case 901: {
                return StringBuilderUtils.builderOf(prefix).append(this.floatValue).toString();
            }
            case 902: {
                // Color value as eight hex digits
                String padded = "00000000" + Integer.toHexString(this.intValue);
                return prefix.concat("#".concat(padded.substring(padded.length() - 8)));
            }
            case 903: 
        }
        return prefix.concat("null");
    }
}
