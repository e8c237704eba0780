/*
 * Value object that describes a binary image by base address, size, name and an optional uuid,
 * with equality, hashing and a readable string over all four fields.
 */
package unnamed;

public final class BinaryImage extends BinaryImageBase {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, String name, long size, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BinaryImageBase) {
            BinaryImage other = (BinaryImage) ((BinaryImageBase) obj);
            // name must be non-null because equals is called on it; uuid may be null, and a null
            // uuid matches only another null uuid.
            if (baseAddress == other.baseAddress && size == other.size && name.equals(other.name)) {
                String str = this.uuid;
                String str2 = other.uuid;
                if (str == null) {
                    if (str2 == null) {
                        return true;
                    }
                } else if (str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long baseAddress = this.baseAddress;
        long size = this.size;
        // Each long is folded to an int by XOR of its high and low halves, then mixed in by XOR
        // and multiplication by 1000003. For baseAddress 1 the first step gives 1 ^ 1000003 =
        // 1000002, which is then multiplied by 1000003 with int overflow.
        int hash = (((int) (baseAddress ^ (baseAddress >>> 32))) ^ 1000003) * 1000003;
        return ((hash ^ ((int) ((size >>> 32) ^ size))) * 1000003 ^ this.name.hashCode()) * 1000003 ^ (this.uuid == null ? 0 : this.uuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        return StringConcat.r(sb, this.uuid, "}");
    }
}
