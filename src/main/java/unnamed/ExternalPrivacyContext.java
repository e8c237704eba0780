/*
 * Value object wrapping one ExternalRequestContext; equality, hash and text are all derived from
 * that request alone.
 */
package unnamed;

public final class ExternalPrivacyContext extends ExternalContext {
    public final ExternalRequestContext request;

    public ExternalPrivacyContext(ExternalRequestContext prequest) {
        this.request = prequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExternalContext)) {
            return false;
        }
        return this.request.equals(((ExternalPrivacyContext) ((ExternalContext) other)).request);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the request's hash, keeping equal objects, which equals judges by
        // request only, at equal hashes.
        return this.request.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.request + "}";
    }
}
