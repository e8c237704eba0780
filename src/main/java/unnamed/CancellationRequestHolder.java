/*
 * Wraps a CancellationSource and prints its class name, identity hash and whether cancellation has
 * been requested; toString queries the source on each call, so the text reflects its current
 * state.
 */
package unnamed;

import java.util.Locale;

public final class CancellationRequestHolder {
    public final CancellationSource cancellationToken;

    public CancellationRequestHolder(CancellationSource cancellationToken) {
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]", new Object[]{CancellationRequestHolder.class.getName(), Integer.toHexString(hashCode()), Boolean.toString(this.cancellationToken.isCancellationRequested())});
    }
}
