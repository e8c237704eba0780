/*
 * Base for dispatchers that sit in a coroutine context under ObjectPool.KEY: subclasses implement
 * dispatch, and the base supplies key lookup and removal, a default yield path that simply
 * dispatches, a dispatch-needed check and parallelism limiting.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher extends ContextElementBase implements CoroutineContextElement {
    public static final Key Key = new Key(ObjectPool.KEY, new ValueTransformer(1));

    public CoroutineDispatcher() {
        super(ObjectPool.KEY);
    }

    // Matches this dispatcher's own key, or a polymorphic key whose base key is this one.
    @Override
    public final CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        if (coroutineContextKey instanceof Key) {
            Key abstractKey = (Key) coroutineContextKey;
            CoroutineContextKey ownKey = this.key;
            // A mismatching key returns null before safeCast runs; after a match, safeCast can
            // still return null when this instance is not of the requested subtype, and get then
            // returns null too.
            if (ownKey != abstractKey && abstractKey.topmostKey != ownKey) {
                return null;
            }
            CoroutineContextElement element = (CoroutineContextElement) abstractKey.safeCast.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (ObjectPool.KEY == coroutineContextKey) {
            return this;
        }
        return null;
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        dispatch(coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Only BaseConfig instances report that no dispatch is needed; every other dispatcher asks
        // to be dispatched.
        return !(this instanceof BaseConfig);
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        ProgressKt.checkParallelism(i);
        return new ParallelismLimitedDispatcher(this, i);
    }

    /**
     * Mirrors get: when the key would find this element the result is EmptyContext, since a lone
     * element minus itself leaves nothing; any other key returns this unchanged.
     */
    @Override
    public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        CoroutineContext context = this;
        if (coroutineContextKey instanceof Key) {
            Key abstractKey = (Key) coroutineContextKey;
            CoroutineContextKey ownKey = this.key;
            if (ownKey != abstractKey && abstractKey.topmostKey != ownKey) {
                return this;
            }
            if ((CoroutineContextElement) abstractKey.safeCast.invoke(this) == null) {
                return context;
            }
        } else if (ObjectPool.KEY != coroutineContextKey) {
            return context;
        }
        context = EmptyContext.INSTANCE;
        return context;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + ComposeHelpers.hexAddress(this);
    }
}
