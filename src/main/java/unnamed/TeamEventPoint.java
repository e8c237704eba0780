/*
 * An immutable TimeSource whose time is the fixed point given at construction. Two instances are
 * equal exactly when their points match, and the hash follows Long.hashCode of that point.
 */
package unnamed;


public final class TeamEventPoint
extends TimeSource {
    public final long point;

    public TeamEventPoint(long point) {
        this.point = point;
    }

    @Override
    public long getTime() {
        return this.point;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TeamEventPoint)) return false;
        TeamEventPoint other = (TeamEventPoint)object;
        return this.point == other.point;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.point);
    }

    @Override
    public String toString() {
        return ContextStringJoiner.join(this.point, "TeamEvent(point=", ")");
    }
}
