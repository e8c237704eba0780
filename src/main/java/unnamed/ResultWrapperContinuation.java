/*
 * Resumption state for a paging fetch. When resumed, it stores the value, sets label's sign bit
 * and calls DirectMessageDataSource.fetchPage again with 0L and itself. It passes on the
 * suspension marker, or boxes any other result.
 */
package unnamed;

public final class ResultWrapperContinuation extends c92 {
    public Object result;
    public final DirectMessageDataSource dataSource;
    public int label;

    public ResultWrapperContinuation(DirectMessageDataSource dataSource, c92 completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object result = this.dataSource.fetchPage(0L, this);
        return (result == jb2.COROUTINE_SUSPENDED)
                ? jb2.COROUTINE_SUSPENDED
                : ResultBoxes.box(result);
    }
}
