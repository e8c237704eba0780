/*
 * Collects the fields of an hb0 one at a time and builds it only when every required field has
 * been set.
 */
package unnamed;

public final class StackFrameBuilder {

    public long pc;

    public String symbol;

    public String file;

    public long offset;

    public int importance;

    // Bit 1: pc set, bit 2: offset set, bit 4: importance set
    public byte setFlags;

    public final hb0 build() {
        String str;
        // setFlags equal to 7 means all three bits are set; symbol must also be non-null, while
        // file may stay null.
        if (this.setFlags == 7 && (str = this.symbol) != null) {
            return new hb0(this.pc, str, this.file, this.offset, this.importance);
        }
        // For example, setFlags 5 with symbol null throws with the message "Missing required
        // properties: symbol offset".
        StringBuilder sb = new StringBuilder();
        if ((this.setFlags & 1) == 0) {
            sb.append(" pc");
        }
        if (this.symbol == null) {
            sb.append(" symbol");
        }
        if ((this.setFlags & 2) == 0) {
            sb.append(" offset");
        }
        if ((this.setFlags & 4) == 0) {
            sb.append(" importance");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
