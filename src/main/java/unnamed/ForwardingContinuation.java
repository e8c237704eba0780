/*
 * Continuation used when BufferedImageReaderWrapper.proceed suspends. invokeSuspend stores the
 * result, flags the label and calls proceed again with this object, so proceed resumes from its
 * saved state. cachedCollector and cachedOwner hold values across the suspension.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ForwardingContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final BufferedImageReaderWrapper owner;
    public RequestInterceptor cachedCollector;
    public BufferedImageReaderWrapper cachedOwner;

    public ForwardingContinuation(@NonNull final BufferedImageReaderWrapper owner, final Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        this.result = result;
        // Setting the sign bit of label follows the usual Kotlin coroutine convention, which tells
        // the re-entered proceed that this is its own continuation being resumed rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(null, this);
    }
}
