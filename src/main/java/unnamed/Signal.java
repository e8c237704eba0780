/*
 * A value object of a name, a code and a numeric address, compared and hashed on all three.
 */
package unnamed;

public final class Signal extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignalBase) {
            Signal other = (Signal) obj;
            if (this.name.equals(other.name) && this.code.equals(other.code) && this.address == other.address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the name and code hashes with the odd constant 1000003, then XORs in the address
        // folded from 64 to 32 bits (high half XOR low half), so an address of 0x100000001
        // contributes 0.
        int hashCode = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long j = this.address;
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    /**
     * Prints Signal{name=..., code=..., address=...}; HashCombiner.finishWithLong appends the
     * address and the closing brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("Signal{name=");
        builder.append(this.name);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", address=");
        return HashCombiner.finishWithLong(this.address, "}", builder);
    }
}
