/*
 * Holds a UserIdHolder, exposed as delegate, under the WrapperInterface type.
 */
package unnamed;

public final class StateWrapper implements WrapperInterface {
    public final UserIdHolder delegate;

    public StateWrapper(UserIdHolder userIdHolder) {
        this.delegate = userIdHolder;
    }
}
