/*
 * Holds left, right, start and end margins, and maps start and end onto left and right according
 * to isRtl. Integer.MIN_VALUE marks an unset value, which leaves the matching side as it was.
 */
package unnamed;

public final class RelativeMargins {
    public int left;
    public int right;
    public int start;
    public int end;
    public int top;
    public int bottom;
    public boolean isRtl;
    public boolean hasRelative;

    /**
     * isRtl must be set before this call, because the mapping happens only here. For example, with
     * isRtl true, setRelative(8, MIN_VALUE) sets right to 8 and leaves left unchanged.
     */
    public final void setRelative(int startValue, int endValue) {
        this.start = startValue;
        this.end = endValue;
        this.hasRelative = true;
        // In right-to-left layouts, end becomes left and start becomes right.
        if (this.isRtl) {
            if (endValue != Integer.MIN_VALUE) {
                this.left = endValue;
            }
            int currentStart = this.start;
            if (currentStart != Integer.MIN_VALUE) {
                this.right = currentStart;
                return;
            }
            return;
        }
        if (startValue != Integer.MIN_VALUE) {
            this.left = startValue;
        }
        if (endValue != Integer.MIN_VALUE) {
            this.right = endValue;
        }
    }
}
