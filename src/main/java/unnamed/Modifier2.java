package unnamed;

public interface Modifier2 {

    // chaining with the empty companion keeps this modifier unchanged
    default Modifier2 then(Modifier2 other) {
        if (other == xi8.a) {
            return this;
        }
        // Any other modifier is nested after this one in a new nv1.
        return new nv1(this, other);
    }

    boolean any(nx4 predicate);

    Object foldIn(by4 operation, Object initial);
}
