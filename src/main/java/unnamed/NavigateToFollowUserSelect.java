/*
 * A navigation event carrying a FollowUsers value, with value semantics: two events are equal when
 * their followUsers are equal, the hash is that of followUsers, and toString shows it.
 */
package unnamed;

import tv.quasalia.service.data.FollowUsers;

public final class NavigateToFollowUserSelect implements NavigationEvent
{
    public final FollowUsers followUsers;
    
    public NavigateToFollowUserSelect(final FollowUsers followUsers) {
        this.followUsers = followUsers;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateToFollowUserSelect)) {
            return false;
        }
        final NavigateToFollowUserSelect navigateToFollowUserSelect = (NavigateToFollowUserSelect)o;
        return EqualityUtils.areEqual(this.followUsers, navigateToFollowUserSelect.followUsers);
    }
    
    @Override
    public final int hashCode() {
        // hashCode is called on followUsers directly, so hashing needs a non-null value.
        return this.followUsers.hashCode();
    }
    
    @Override
    public final String toString() {
        return "NavigateToFollowUserSelect(followUsers=" + this.followUsers + ")";
    }
}
