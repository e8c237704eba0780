/*
 * Value object wrapping a privacy context, reported alongside the constant zx1.EVENT_OVERRIDE as
 * productIdOrigin. Equality compares privacyContext, and hashCode mixes its hash with the
 * constant's hash using the 1000003 multiplier, so equal objects hash alike.
 */
package unnamed;

public final class ga0 extends ComplianceBase {

    public final dc0 privacyContext;
    public ga0(dc0 privacyContext) {
        super();
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ComplianceBase) {
            ga0 that = (ga0) ((ComplianceBase) o);
            return this.privacyContext.equals(that.privacyContext) && zx1.EVENT_OVERRIDE.equals(zx1.EVENT_OVERRIDE);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((1000003 * (1000003 ^ privacyContext.hashCode())) ^ zx1.EVENT_OVERRIDE.hashCode());
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + privacyContext + ", productIdOrigin=" + zx1.EVENT_OVERRIDE + "}";
    }
}
