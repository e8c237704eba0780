/*
 * A key equal by type and name. name must be non-null, since equals and hashCode dereference it.
 * The hash is hashOf(type) + 31 × name's hash.
 */
package unnamed;

public final class CacheKey4 {
    public String name;
    public int type;

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(object0 instanceof CacheKey4) {
            return this.type == ((CacheKey4)object0).type && this.name.equals(((CacheKey4)object0).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(this.type) + this.name.hashCode() * 0x1F;
    }
}
