/*
 * Coroutine continuation that also reports a fixed arity, and prints itself as a lambda when it
 * has no completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ArityContinuation extends Continuation2 implements ArityFunction
{
    private final int arity;
    
    public ArityContinuation(final int arity, final Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }
    
    @Override
    public String toString() {
        // With no completion set, the object is rendered through ReflectionHelper.factory instead
        // of the continuation's own text.
        if (this.getCompletion() == null) {
            return ReflectionHelper.factory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
