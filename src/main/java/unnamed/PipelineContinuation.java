package unnamed;

public final class PipelineContinuation extends c92 {
    public LoadState savedState;
    public Object result;
    public int label;
    public final PagedSourceLoader loader;

    public PipelineContinuation(PagedSourceLoader pagedSourceLoader, c92 continuation) {
        super(continuation);
        this.loader = pagedSourceLoader;
    }

    /**
     * Each resume records the value and re-enters the loader's load with this same continuation
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the loader knows it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
