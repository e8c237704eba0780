/*
 * Orders Comparable values from greatest to least as a serializable singleton whose reverse is the
 * natural ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends Ordering implements Serializable {

    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();
    private static final long serialVersionUID = 0;

    public ReverseNaturalOrdering() {
        super(0);
    }

    @Override
    public final Ordering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    public final int compare(Object o1, Object o2) {
        Comparable left = (Comparable) o1;
        Comparable right = (Comparable) o2;
        left.getClass();
        if (left == right) {
            return 0;
        }
        // The arguments are swapped, so compare(1, 2) becomes 2.compareTo(1); the positive result
        // puts 2 first. A null first argument throws.
        return right.compareTo(left);
    }

    private Object readResolve() {
        return INSTANCE;
    }

    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
