/*
 * Holds the saved result, step label and locals of a suspended call, and on resume re-enters
 * ComposeState.runSuspend with itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SuspendState extends Continuation2
{
    public Object result;
    public int label;
    public Serializable values;
    public Iterator iterator;

    public SuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets only the top bit and leaves the lower step bits intact.
        this.label |= 0x80000000;
        return ComposeState.runSuspend(null, null, this);
    }
}
