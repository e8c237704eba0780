/*
 * Supplies component instances to a dependency container, choosing one of three factories by kind.
 * Kind 0 builds an instance from the app context, the app options, a provider for one service, a
 * set of lazy dependencies and an executor picked by the stored key; kind 1 and every other value
 * delegate to the messaging and remote config registrars, passing the stored key and the
 * container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentRegistrar implements InstanceResolver {
    public final int kind;
    /**
     * Key handed to the delegating registrars, and used by kind 0 to select the executor.
     */
    public final ClassKey provider;

    public FirebaseComponentRegistrar(ClassKey classKey, int kind) {
        this.kind = kind;
        this.provider = classKey;
    }

    @Override
    public final Object resolve(DependencyScope container) {
        switch (this.kind) {
            case 0:
                return new ComponentInstance((Context) container.get(Context.class), ((FirebaseAppHolder) container.get(FirebaseAppHolder.class)).getOptions(), container.getProvider(ClassKey.of(ProvidedService.class)), container.getSet(LazyDependency.class), (Executor) container.getExecutor(this.provider));
            case 1:
                return FirebaseMessagingRegistrar.a(this.provider, container);
            default:
                return RemoteConfigRegistrar.a(this.provider, container);
        }
    }
}
