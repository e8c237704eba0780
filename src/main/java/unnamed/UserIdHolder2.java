/*
 * Immutable holder of one user id, extending the base id type.
 */
package unnamed;

public final class UserIdHolder2
extends BaseUserId {
    public final long userId;

    public UserIdHolder2(long userId) {
        this.userId = userId;
    }
}
