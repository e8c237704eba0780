/*
 * Wraps a Function1 callback around a cached DragEvent2. The constructor's argument order picks
 * the kind: (cached, callback) gives kind 0 and (callback, cached) gives kind 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 forwards a new value only when it differs from the cached one;
 * kind 1 forwards the cached value's text.
 */
public final class FilteredCallback implements Function1 {
    
    public final int kind;
    public final DragEvent2 cached;
    public final Function1 callback;
    
    public FilteredCallback(Function1 callback, DragEvent2 cached) {
        this.kind = 1;
        this.callback = callback;
        this.cached = cached;
    }
    
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                DragEvent2 newValue = (DragEvent2) value;
                // Intrinsics.areEqual is a null-safe equality check, so a null new value is still
                // forwarded unless the cached value is also null.
                if (!Intrinsics.areEqual(this.cached, newValue)) {
                    this.callback.invoke(newValue);
                }
                
                return Unit.INSTANCE;
            }
            default:
                // The argument is ignored; the cached value's content text is passed on.
                this.callback.invoke(this.cached.content.text);
                return Unit.INSTANCE;
        }
    }
    
    public FilteredCallback(DragEvent2 cached, Function1 callback) {
        this.kind = 0;
        this.cached = cached;
        this.callback = callback;
    }
}
