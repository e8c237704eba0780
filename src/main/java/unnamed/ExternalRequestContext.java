/*
 * Value object keyed by a nullable originAssociatedProductId.
 */
package unnamed;

public final class ExternalRequestContext extends RequestContextBase {
    public final Integer originAssociatedProductId;

    public ExternalRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RequestContextBase is cast to this class, and two instances are equal when both ids
        // are null or the ids are equal.
        if (obj instanceof RequestContextBase) {
            RequestContextBase other = (RequestContextBase) obj;
            Integer num = this.originAssociatedProductId;
            ExternalRequestContext externalRequestContext = (ExternalRequestContext) other;
            return num == null ? externalRequestContext.originAssociatedProductId == null : num.equals(externalRequestContext.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes to 0 ^ 1000003 = 1000003; a non-null id XORs its own hash with 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        // The printed prefix reads ExternalPRequestContext, not the class name.
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
