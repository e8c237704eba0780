/*
 * Holds suspension state for CacheHolder.cacheBackgroundImage: resuming stores the result, sets
 * the top bit of label and calls that method again with this object and two null arguments.
 */
package unnamed;

import java.io.File;

public final class FileSuspendWork extends Continuation2 {
    public File file;
    public Object result;
    public int label;
    public final CacheHolder owner;

    public FileSuspendWork(CacheHolder cacheHolder, Continuation2 continuation) {
        super(continuation);
        this.owner = cacheHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return CacheHolder.cacheBackgroundImage(this.owner, null, null, this);
    }
}
