package unnamed;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged initializer of a {@link LazyValue}; kind picks what it builds. Kind 28
 * (SocialLoginActivity.callbackManagerLazy) is the Facebook callback manager that the login
 * callback is registered in and that activity results are handed to. Other kinds (UnreadBadge's
 * 17 ...) are added by their callers.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                return CallbackManager.Factory.create();
            default:
                throw new IllegalStateException("LazyInitializer kind " + kind);
        }
    }
}
