package unnamed;

public abstract class JsonEscaper {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_FLAGS;

    static {
        int i = 0;
        final int length = 93;
        final String[] escapes = new String[length];
        int i2 = 0;
        while (i2 < 32) {
            String str2 = "\\u";
            String i5 = str2 + getHexDigit(i2 >> 12) + getHexDigit(i2 >> 8) + getHexDigit(i2 >> 4) + getHexDigit(i2);
            escapes[i2] = i5;
            i2++;
        }
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        final byte[] flags = new byte[length];
        while (i < 32) {
            flags[i] = 1;
            i++;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        ESCAPE_FLAGS = flags;
    }

    public static final char getHexDigit(int i) {
        int digit = i & 0xf;
        // Maps the low nibble to lowercase hex: 9 becomes 48+9, the digit '9', and 10 becomes
        // 87+10=97, the letter 'a'.
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }
        return (char) digit;
    }

    public static final void appendEscaped(StringBuilder stringBuilder, String string2) {
        // A null string throws NullPointerException here, before the opening quote is written.
        string2.getClass();
        stringBuilder.append('"');
        int length = string2.length();
        int i4 = 0;
        int i5 = 0;
        // i4 marks where the uncopied run starts. At each escaped char, the run before it is
        // copied, then the escape, and i4 moves past it. For a"b, index 1 appends a and \", i4
        // becomes 2, and b is copied after the loop. Chars at 93 or above are never escaped.
        while (i5 < length) {
            char charAt = string2.charAt(i5);
            String[] strArr2 = JsonEscaper.ESCAPES;
            if (charAt < strArr2.length && strArr2[charAt] != null) {
                stringBuilder.append(string2, i4, i5);
                stringBuilder.append(strArr2[charAt]);
                i4 = i5 + 1;
            }
            i5++;
        }
        // i4 is still 0 only when nothing was escaped, so the whole string is appended in one
        // call; an empty string yields just two quotes.
        if (i4 != 0) {
            stringBuilder.append(string2, i4, string2.length());
        } else {
            stringBuilder.append(string2);
        }
        stringBuilder.append('"');
    }
}
