/*
 * Value object that wraps one integer pointer-icon type. Equality, hashing and the text form all
 * come from that single field.
 */
package unnamed;

public final class AndroidPointerIcon implements DefaultSettings2 {
    public final int type;

    public AndroidPointerIcon(int i) {
        this.type = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // Equality needs the exact same runtime class and an equal type. A null argument gives a
        // null class and so returns false.
        return AndroidPointerIcon.class.equals(cls) && this.type == ((AndroidPointerIcon) obj).type;
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return ExceptionsKt.appendIntAndClose(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
