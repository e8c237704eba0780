/*
 * Navigation event that carries the id of a user whose profile should be shown. Equality and
 * hashing depend only on the id. toString wraps the id with the prefix "ShowUserProfile(userId="
 * and the suffix ")".
 */
package unnamed;

public final class ShowUserProfile
implements NavigationEvent {
    public final long id;

    public ShowUserProfile(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowUserProfile)) {
            return false;
        }
        ShowUserProfile other = (ShowUserProfile) object;
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return StringJoining.wrap(id, "ShowUserProfile(userId=", ")");
    }
}
