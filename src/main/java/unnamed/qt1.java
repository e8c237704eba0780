package unnamed;

/**
 * Row and column counts. Two instances are equal when both ints match.
 */
public final class qt1 {
    public final int a;
    public final int b;

    public qt1(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof qt1)) {
            return false;
        }
        qt1 qt = (qt1) o;
        int a = qt.a;
        if (this.a != a) {
            return false;
        }
        return b == qt.b;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself. For example, a=2 and b=3 give 2*31+3 = 65.
        int i = Integer.hashCode(a) * 31;
        return Integer.hashCode(b) + i;
    }

    @Override
    public final String toString() {
        return d71.r(new StringBuilder("CollectionInfo(rowCount=").append(a).append(", columnCount="), b, ')');
    }
}
