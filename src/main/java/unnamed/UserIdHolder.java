/*
 * Immutable holder of a single long id, implementing WrapperInterface.
 */
package unnamed;

public final class UserIdHolder implements WrapperInterface {
    public final long id;

    public UserIdHolder(long id) {
        this.id = id;
    }
}
