/*
 * Supplies a SchemaFactory whose create2 ignores the session and builds a UriModelLoader from the
 * stored context with the argument 1.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements SchemaFactory {
    public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();
    public Context context;

    public ContextBoundFactory(Context context, boolean z) {
        this.context = context;
    }

    @Override // unnamed.SchemaFactory
    public ValueResolver create2(RoomSession roomSession) {
        return new UriModelLoader(this.context, 1);
    }

    public ContextBoundFactory() {
    }
}
