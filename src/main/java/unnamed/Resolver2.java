/*
 * Accepts and exposes a ResolvedNode; resolveWith returns null by default.
 */
package unnamed;

public interface Resolver2 {
    void accept(ResolvedNode p0);

    ResolvedNode current();

    default ResolvedNode resolveWith(ResolvedNode nodeA, ResolvedNode nodeB, ResolvedNode nodeC) {
        return null;
    }
}
