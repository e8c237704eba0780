package unnamed;

/**
 * Finds segment boundaries in a text (TypedHolder2's word segments over a break iterator): each
 * method returns the next or previous start or end offset from the given one, or -1 when there is
 * none.
 */
public interface TextNavigator {
    int previousStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
