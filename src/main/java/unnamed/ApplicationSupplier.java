package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * A value read from the application when first needed (the lazy values of GiftViewModel2).
 * Kind 0: the signed-in user's id (null when nobody is signed in), which the gift panel's initial
 * event finder checks against each configured event's ignored users.
 */
public final class ApplicationSupplier implements Function0 {
    public final Application app;
    public final int kind;

    public ApplicationSupplier(Application app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AuthTokenStore session = AuthTokenStore.get(app);
                return session != null ? Long.valueOf(session.userId) : null;
            }
            default:
                throw new IllegalArgumentException("no application supplier of kind " + kind);
        }
    }
}
