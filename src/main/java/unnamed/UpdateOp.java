/*
 * Mutable record of one list change: a type code, a start position, a count and an optional
 * payload; toString labels codes 1, 2, 4 and 8 as add, rm, up and mv.
 */
package unnamed;

public final class UpdateOp {
    public int opType;
    public int positionStart;
    public Object payload;
    public int itemCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOp)) {
            return false;
        }
        UpdateOp updateOp = (UpdateOp) obj;
        int i = this.opType;
        if (i != updateOp.opType) {
            return false;
        }
        // A single-step move equals the move in the opposite direction.
        if (i == 8 && Math.abs(this.itemCount - this.positionStart) == 1 && this.itemCount == updateOp.positionStart && this.positionStart == updateOp.itemCount) {
            return true;
        }
        if (this.itemCount != updateOp.itemCount || this.positionStart != updateOp.positionStart) {
            return false;
        }
        // Payloads compare with equals, and two null payloads match.
        Object obj2 = this.payload;
        if (obj2 != null) {
            if (!obj2.equals(updateOp.payload)) {
                return false;
            }
        } else if (updateOp.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // payload is left out, so ops that differ only in payload share a hash; type 1, start 2,
        // count 3 gives (1*31+2)*31+3 = 1026.
        return (((this.opType * 31) + this.positionStart) * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is the identity hash in hex followed by text such as [add,s:2c:3,p:null]; type
        // codes other than 1, 2, 4 and 8 print ??.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int i = this.opType;
        String str3 = i != 1 ? i != 2 ? i != 4 ? i != 8 ? "??" : "mv" : "up" : "rm" : "add";
        sb.append(str3);
        sb.append(",s:");
        sb.append(this.positionStart);
        sb.append("c:");
        sb.append(this.itemCount);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
